/*
 * Shows the numbers screen: it inflates the layout, starts loading a banner ad that becomes
 * visible only once an ad arrives, and applies one bundled font to ten number labels.
 */
package com.norlaRex.mathArabicFree;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Numbers extends Activity implements CommonVariable {

	private Typeface font;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numbers);
		final AdView mAdView = this.findViewById(R.id.adView);
		// The listener is attached before loadAd so the loaded callback cannot be missed;
		// visibility changes only on success, so a failed load leaves the view as the layout set
		// it.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(AdView.VISIBLE);
			}
		});
		mAdView.loadAd(new AdRequest.Builder().build());
		// The typeface is created once from the app's assets and the same instance is shared by
		// all ten labels below.
		font = Typeface.createFromAsset(getAssets(), "MAJALLAB.TTF");
		// Each id must exist in the numbers layout, otherwise findViewById returns null and the
		// setTypeface call throws.
		TextView txtView = findViewById(R.id.one);
		txtView.setTypeface(font);
		TextView txtView1 = findViewById(R.id.two);
		txtView1.setTypeface(font);
		TextView txtView2 = findViewById(R.id.three);
		txtView2.setTypeface(font);
		TextView txtView3 = findViewById(R.id.four);
		txtView3.setTypeface(font);
		TextView txtView4 = findViewById(R.id.five);
		txtView4.setTypeface(font);
		TextView txtView5 = findViewById(R.id.six);
		txtView5.setTypeface(font);
		TextView txtView6 = findViewById(R.id.seven);
		txtView6.setTypeface(font);
		TextView txtView7 = findViewById(R.id.eight);
		txtView7.setTypeface(font);
		TextView txtView8 = findViewById(R.id.nine);
		txtView8.setTypeface(font);
		TextView txtView9 = findViewById(R.id.ten);
		txtView9.setTypeface(font);
	}

}
