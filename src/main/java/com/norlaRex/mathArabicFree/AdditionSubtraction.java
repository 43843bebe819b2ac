/*
 * Runs an endless arithmetic drill of one question at a time, either addition or subtraction
 * depending on the ADDITION extra, which defaults to true. onCreate sets up the font and sounds,
 * builds the first question through questionLoad, then starts loading an interstitial ad. Each
 * questionLoad call replaces the whole content view, picks two operands, writes the question, and
 * lays out one correct and three wrong options in a row. A wrong tap only plays a sound, while the
 * correct tap plays another sound and calls questionLoad again. The static questionCount and
 * adLoad values decide when the ad appears on a correct tap.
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
import java.util.Collections;
import java.util.Random;

public class AdditionSubtraction extends Activity implements CommonVariable {
	/**
	 * Static, so it is shared by every instance of this screen; it counts questions loaded since
	 * the last interstitial and is reset to zero when one is shown.
	 */
	private static int questionCount = 0;
	static boolean adLoad = false;
	private LayoutInflater mLayoutInflater = null;
	private Typeface font;
	private TableLayout tLayoutA;
	private TableRow tRow;
	private Random rn;
	private SoundManager soundManager;

	/**
	 * Distances from the correct answer used for wrong options. The indexes are the shuffled
	 * values 1..10, so only indexes 1..7 are reached, giving -2, -3, -4, 1, 2, 3 and 4.
	 */
	private Integer[] answerOffset = { -1, -2, -3, -4, 1, 2, 3, 4 };
	private boolean addition = false;
	private InterstitialAd interstitial = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addition = this.getIntent().getBooleanExtra("ADDITION", true);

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
		// onAdLoaded sets adLoad, which the correct-answer handler checks; onAdClosed clears it
		// and requests a fresh ad so a later round can show one.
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
		// Replacing the content view discards the previous question's row, so each call starts
		// from an empty answer table.
		setContentView(R.layout.addition);
		questionCount++;
		rn = new Random();
		int number1;
		// Addition operands are 0..9, so sums are 0..18; subtraction operands are 0..19.
		if (addition) {
			number1 = rn.nextInt(10);
		} else {
			number1 = rn.nextInt(20);
		}

		mLayoutInflater = getLayoutInflater();
		tLayoutA = findViewById(R.id.tablelayoutanser);
		ArrayList<Integer> sNumbers = new ArrayList<Integer>();

		// fill numbers 1..10
		for (int i = 0; i < 10; i++) {
			sNumbers.add(i + 1);
		}

		// shuffle numbers
		Collections.shuffle(sNumbers);

		// find number 2
		int number2;
		if (addition) {
			number2 = rn.nextInt(10);
		} else {
			number2 = rn.nextInt(20);
			Log.d("quizlog", "1:" + number1 + "     2:" + number2);
			// Re-roll until the operands differ, so after the swap below the difference is at
			// least 1.
			while (number1 == number2) {
				number2 = rn.nextInt(20);
				Log.d("quizlog", "1:" + number1 + "     2:" + number2);
			}

		}

		// find ans
		int ans;
		if (addition) {
			ans = number1 + number2;
		} else {
			// Swap so the larger operand comes first and the result is never negative; for example
			// 4 and 11 become 11 - 4 = 7.
			if (number1 < number2) {
				int temp = number1;
				number1 = number2;
				number2 = temp;
			}
			ans = number1 - number2;
		}

		// set question
		TextView tv = findViewById(R.id.textQuestion);
		tv.setTypeface(font);
		if (addition) {
			tv.setText(getString(numbers[number1]) + " + "
					+ getString(numbers[number2]) + " = ?");
		} else {
			tv.setText(getString(numbers[number1]) + " - "
					+ getString(numbers[number2]) + " = ?");
		}

		// set answer
		int answerposition = rn.nextInt(4);
		int count = 0;
		int[] wrongAnswers = new int[3];

		// Collect three wrong answers. Each shuffled value below 8 selects an offset, and results
		// below zero are skipped. Four reachable offsets are positive, so three are always found,
		// and all differ from ans and from each other. With ans 3 and shuffled 5, 9, 2, 1 this
		// gives 5, 0 and 1.
		for (int i = 0; i < sNumbers.size(); i++) {

			if (sNumbers.get(i) < answerOffset.length) {

				if (answerOffset[sNumbers.get(i)] + ans > -1) {
					wrongAnswers[count] = answerOffset[sNumbers.get(i)] + ans;
					count++;
				}

				if (count > 2)
					break;
			}
		}

		count = 0;
		tRow = new TableRow(this);

		tRow.setBackgroundColor(Color.TRANSPARENT);
		tRow.setPadding(0, 0, 0, 2);
		tRow.removeAllViews();

		// Place wrong answers before the correct one until answerposition slots are filled. count
		// carries into the loop after it, so the row ends with four options and the correct one at
		// index answerposition; for answerposition 2 the row is wrong 0, wrong 1, answer, wrong 2.
		for (int i = 0; i < answerposition && count != 3; i++, count++) {
			View optionLayout = mLayoutInflater.inflate(R.layout.letter_item,
					null);
			TextView optionText = optionLayout
					.findViewById(R.id.number);
			optionText.setTypeface(font);
			optionText.setText(getString(numbers[wrongAnswers[count]]));
			optionText.setClickable(true);
			optionText.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					// Wrong taps only play sound 203, which MathActivity's loader registers as 200
					// plus its index into sounds; the question stays on screen.
					soundManager.playSound(203);

				}
			});
			tRow.addView(optionLayout);

		}
		View answerLayout = mLayoutInflater.inflate(R.layout.letter_item, null);
		TextView answerText = answerLayout
				.findViewById(R.id.number);
		answerText.setTypeface(font);
		answerText.setText(numbers[ans]);
		answerText.setClickable(true);
		// Only the correct option advances. It shows the ad when more than four questions have
		// been loaded and one is ready, then plays sound 202 and rebuilds the screen with a new
		// question.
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

		for (int i = answerposition + 1; i < 4 && count != 3; i++, count++) {
			View optionLayout = mLayoutInflater.inflate(R.layout.letter_item,
					null);
			TextView optionText = optionLayout
					.findViewById(R.id.number);
			optionText.setTypeface(font);
			optionText.setText(numbers[wrongAnswers[count]]);
			optionText.setClickable(true);
			optionText.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					soundManager.playSound(203);

				}
			});
			tRow.addView(optionLayout);

		}

		tLayoutA.addView(tRow);
	}
}
