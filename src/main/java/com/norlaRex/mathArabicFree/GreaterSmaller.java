/*
 * Asks the player to pick the largest of four numbers, or the smallest when the GREATER extra is
 * false. MakeGreaterOrSmallerNumbers supplies a shuffled list of 1..20; its first four entries are
 * the options, and their maximum or minimum is the answer. questionLoad rebuilds the content view
 * and the row of options each time. A wrong tap plays a sound, while the correct tap plays another
 * and loads the next question. Interstitial ads are loaded in onCreate and shown from the
 * correct-answer handler, paced by the static questionCount and adLoad.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class GreaterSmaller extends Activity implements CommonVariable {
	private static int questionCount = 0;
	static boolean adLoad = false;
	private LayoutInflater mLayoutInflater = null;
	private Typeface font;
	private TableLayout tLayoutQ;
	private TableRow tRow;
	private SoundManager soundManager;
	private boolean greater;
	private Random rn;
	/**
	 * The value being asked for. It is one of the first four list entries, so each of the other
	 * three becomes a wrong option.
	 */
	private int ans;
	private InterstitialAd interstitial = null;

	MakeGreaterOrSmallerNumbers mk;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// load sound control

		soundManager = new SoundManager();
		soundManager.initSounds(getBaseContext());

		greater = this.getIntent().getBooleanExtra("GREATER", true);

		font = Typeface.createFromAsset(getAssets(), "MAJALLAB.TTF");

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

	void questionLoad() {

		setContentView(R.layout.smallergreater);
		questionCount++;

		// A fresh generator per question resets the min and max sentinels. shuffle must run before
		// makeMax or makeMin because they read only the first four entries.
		mk = new MakeGreaterOrSmallerNumbers();
		mk.shuffle();
		if (greater) {
			mk.makeMax();
			ans = mk.getMax();
		} else {
			mk.makeMin();
			ans = mk.getMin();
		}

		mLayoutInflater = getLayoutInflater();
		tLayoutQ = findViewById(R.id.tablelayoutquestiongs);
		rn = new Random();

		// answerposition is 1..3 and splits the first four entries between the two loops, with the
		// answer placed between them.
		int answerposition = rn.nextInt(3) + 1;
		Log.d("quizlog", String.valueOf(answerposition) + "answerposition");

		ArrayList<Integer> sNumbers = mk.getIntList();

		tRow = new TableRow(this);
		tRow.setBackgroundColor(Color.TRANSPARENT);
		tRow.setPadding(0, 0, 0, 2);
		tRow.removeAllViews();
		int count = 0;
		// Entries before answerposition that are not the answer become options. For example, list
		// 7, 15, 3, 12 in greater mode with answerposition 3 gives 7 and 3 here, then 15, then 12
		// from the later loop.
		for (int i = 0; i < answerposition; i++) {

			Log.d("quizlog", String.valueOf(sNumbers.get(i)));

			if (count == 3)
				break;

			if (ans != sNumbers.get(i)) {
				View optionLayout = mLayoutInflater.inflate(
						R.layout.letter_item, null);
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
		View answerLayout = mLayoutInflater
				.inflate(R.layout.letter_item, null);
		TextView answerText = answerLayout
				.findViewById(R.id.number);
		answerText.setTypeface(font);
		answerText.setText(numbers[ans]);
		answerText.setClickable(true);
		// The correct tap shows the interstitial and resets the counter when more than four
		// questions have been loaded and an ad is ready, then plays sound 202 and rebuilds the
		// screen.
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

		// The remaining first-four entries other than the answer follow it, so together both loops
		// add exactly three wrong options. If the answer sits at index 0 and answerposition is 1,
		// the first loop adds nothing and the answer is shown first.
		for (int i = answerposition; i < 4 && count != 3; i++) {
			if (ans != sNumbers.get(i)) {
				View optionLayout = mLayoutInflater.inflate(
						R.layout.letter_item, null);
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

		tLayoutQ.addView(tRow);

	}
}
