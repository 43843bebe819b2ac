/*
 * Runs a counting quiz: a row of identical pictures is shown and the player taps the numeral
 * matching how many there are. questionLoad rebuilds the content view each time, draws a shuffled
 * list of 1..10 that picks both the picture and the wrong options, and lays out four numeral
 * choices. A wrong tap only plays a sound, while the correct tap plays another, may show an
 * interstitial, and calls questionLoad again. onCreate builds the first question before creating
 * the interstitial. The interstitial's listener keeps the static adLoad flag in step and requests
 * a new ad after each one closes.
 */
package com.norlaRex.mathArabicFree;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MultipleChoice extends Activity implements CommonVariable {
	/**
	 * Static, so the count carries across instances of this screen until an interstitial is shown.
	 */
	private static int questionCount = 0;
	static boolean adLoad = false;
	private LayoutInflater mLayoutInflater = null;
	private Typeface font;
	private TableLayout tLayoutQ;
	private TableLayout tLayoutA;
	private TableRow tRow;
	private Random rn;
	private SoundManager soundManager;
	private InterstitialAd interstitial = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		font = Typeface.createFromAsset(getAssets(), "MAJALLAB.TTF");
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// load sound control

		soundManager = new SoundManager();
		soundManager.initSounds(getBaseContext());

		questionLoad();

		// Ad Stuff
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.AD_ID));

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			public void onAdLoaded() {
				adLoad = true;
			}

			public void onAdFailedToLoad(int error) {

			}

			@Override
			public void onAdClosed() {
				adLoad = false;
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}

		});
	}

	public void displayInterstitial() {

		if (interstitial.isLoaded() && interstitial != null) {
			interstitial.show();
		}
	}

	private void questionLoad() {
		setContentView(R.layout.multiple_choice);
		questionCount++;
		mLayoutInflater = getLayoutInflater();
		tLayoutQ = findViewById(R.id.tablelayoutquestion);
		tLayoutA = findViewById(R.id.tablelayoutanser);
		ArrayList<Integer> sNumbers = new ArrayList<Integer>();

		// fill numbers 1..10
		for (int i = 0; i < 10; i++) {
			sNumbers.add(i + 1);
		}

		// randomly choose a thumb
		Collections.shuffle(sNumbers);
		// The first shuffled value, 1..10, becomes a 0..9 index into thumbs.
		int thumbuse = sNumbers.get(0) - 1;
		Log.d("quizlog", "thumb:" + thumbuse);

		// randomly choose answare
		rn = new Random();
		// The picture count is 3..9, and the correct answer's slot is 0..3.
		int answer = rn.nextInt(7) + 3;
		int answerposition = rn.nextInt(4);

		Log.d("quizlog", "ans:" + answer + "pos:" + answerposition);

		// view the pictures and set the question
		tRow = new TableRow(this);

		tRow.setBackgroundColor(Color.TRANSPARENT);
		for (int i = 0; i < answer; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(CommonVariable.thumbs[thumbuse]);
			imageView.setPadding(5, 30, 5, 0);
			tRow.addView(imageView);

		}
		tLayoutQ.addView(tRow);
		Log.d("quizlog", "image load done");

		int count = 0;
		tRow = new TableRow(this);

		tRow.setBackgroundColor(Color.TRANSPARENT);
		tRow.setPadding(0, 0, 0, 2);
		tRow.removeAllViews();
		// Shuffled values before answerposition that differ from the answer become wrong options.
		// If the answer is among them it is skipped, so the correct choice lands earlier than
		// answerposition.
		for (int i = 0; i < answerposition; i++) {

			if (sNumbers.get(i) != answer) {

				if (count == 3)
					break;

				View optionLayout = mLayoutInflater.inflate(R.layout.letter_item,
						null);
				TextView optionText = optionLayout
						.findViewById(R.id.number);
				optionText.setTypeface(font);
				optionText.setText(numbers[sNumbers.get(i)]);
				optionText.setClickable(true);
				optionText.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						soundManager.playSound(203);

					}
				});
				tRow.addView(optionLayout);
				count++;
			}

		}
		View answerLayout = mLayoutInflater.inflate(R.layout.letter_item, null);
		TextView answerText = answerLayout
				.findViewById(R.id.number);
		answerText.setTypeface(font);
		answerText.setText(numbers[answer]);
		answerText.setClickable(true);
		// The correct tap resets the counter and shows the ad when more than four questions have
		// been loaded and one is ready, then plays sound 202 and builds the next question.
		answerText.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (questionCount > 4 && adLoad) {
					questionCount = 0;
					displayInterstitial();
				}

				soundManager.playSound(202);

				questionLoad();

			}
		});
		tRow.addView(answerLayout);

		// Starting after answerposition, so the entry at that index is never used as a wrong
		// option, add values other than the answer until three wrong options exist; the list of
		// ten always has enough. Example: list 4, 8, 6, 2 with answer 6 and answerposition 2 gives
		// the row 4, 8, 6, 2.
		for (int i = answerposition + 1; i < 10; i++) {

			if (sNumbers.get(i) != answer) {

				if (count == 3)
					break;

				View optionLayout = mLayoutInflater.inflate(R.layout.letter_item,
						null);
				TextView optionText = optionLayout
						.findViewById(R.id.number);
				optionText.setTypeface(font);
				optionText.setText(numbers[sNumbers.get(i)]);
				optionText.setClickable(true);
				optionText.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						soundManager.playSound(203);

					}
				});
				tRow.addView(optionLayout);
				count++;
			}

		}

		tLayoutA.addView(tRow);

	}
}
