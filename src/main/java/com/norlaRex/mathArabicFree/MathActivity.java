/*
 * Main menu that starts each quiz screen and preloads the sound set. onCreate loads a banner ad,
 * shows a blocking progress dialog, and runs LoadSound, whose onPostExecute dismisses the dialog
 * once sounds are registered. click maps each menu button id to an activity, passing GREATER or
 * ADDITION as false for the smaller and subtraction modes. The back key is intercepted to show an
 * upgrade dialog instead of leaving directly.
 */
package com.norlaRex.mathArabicFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MathActivity extends Activity implements CommonVariable {

	private SoundManager soundManager;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		final AdView mAdView = findViewById(R.id.adView);

		// The banner is made visible only after it has loaded.
		mAdView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
		});

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		progressDialog = ProgressDialog.show(this, "Loading Sounds",
				"Loading sounds, please wait...", true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// load sound control
		soundManager = new SoundManager();
		soundManager.initSounds(getBaseContext());
		LoadSound task = new LoadSound();

		task.execute("");

	}

	public void click(View v) {
		switch (v.getId()) {
		// Each case plays sound 200 before starting its screen. The bigger and addition cases send
		// no extra, so those screens fall back to their default of true.
		case R.id.learn:
			soundManager.playSound(200);
			Intent aIntent = new Intent(this, Numbers.class);
			startActivity(aIntent);
			break;
		case R.id.count:
			soundManager.playSound(200);
			Intent cIntent = new Intent(this, MultipleChoice.class);
			startActivity(cIntent);
			break;
		case R.id.bigger:
			soundManager.playSound(200);
			Intent fIntent = new Intent(this, GreaterSmaller.class);
			startActivity(fIntent);
			break;
		case R.id.smaller:
			soundManager.playSound(200);
			fIntent = new Intent(this, GreaterSmaller.class);
			fIntent.putExtra("GREATER", false);
			startActivity(fIntent);
			break;
		case R.id.addition:
			soundManager.playSound(200);
			fIntent = new Intent(this, AdditionSubtraction.class);
			startActivity(fIntent);
			break;
		case R.id.subtraction:
			soundManager.playSound(200);
			fIntent = new Intent(this, AdditionSubtraction.class);
			fIntent.putExtra("ADDITION", false);
			startActivity(fIntent);
			break;

		}

	}

	/**
	 * Builds the same upgrade dialog whatever the id. Buy opens the store page of a separate
	 * package through a market URI, and Cancel finishes this activity, which is how the back key
	 * leaves the menu.
	 */
	protected Dialog onCreateDialog(int id) {
		LayoutInflater aLayoutInflater = LayoutInflater.from(MathActivity.this);
		View textProMessage = aLayoutInflater.inflate(R.layout.pro_message,
				null);

		return new AlertDialog.Builder(MathActivity.this)
				.setIcon(R.drawable.icon).setTitle("Get the Full Version")
				.setView(textProMessage)
				.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent myIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id="
										+ "com.norlaRex.mathArabic"));
						startActivity(myIntent);

					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								MathActivity.this.finish();
							}
						}).create();

	}

	/**
	 * Back opens dialog 0 and returns true to consume the key; other keys keep the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(0);

			return true;

		}

		return super.onKeyDown(keyCode, msg);

	}

	/**
	 * Registers each entry of sounds under id 200 plus its index, off the main thread; for example
	 * sounds[2] becomes 202.
	 */
	private class LoadSound extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {

			try {
				// The static buttonSounds flag skips registration when it is already set, such as
				// when the menu is created again in the same process.
				if (!SoundManager.buttonSounds) {

					for (int i = 0; i < sounds.length; i++) {

						soundManager.addSound((i + 200), sounds[i]);

					}
					SoundManager.buttonSounds = true;
				}

			} catch (Exception e) {

			}
			// Returning normally, even after a swallowed exception, lets onPostExecute run and
			// dismiss the progress dialog.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

		}
	}
}
