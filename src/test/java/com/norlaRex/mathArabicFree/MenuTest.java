/*
 * Checks the main menu through the Launch helpers: each choice must play the click and start its
 * screen with the right GREATER and ADDITION extras, the back key must open a dialog that either
 * opens a view intent or finishes the menu, the numbers screen must show the numerals 1 to 10 in
 * one shared typeface, and banners must become visible once their ad reports loaded. The sound
 * pool is static, so every screen's sounds are recorded in one shadow and each check clears it
 * first.
 */
package com.norlaRex.mathArabicFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Reads the private static mSoundPool of SoundManager by reflection; QuizTest uses it as well
	 * to check the right and wrong sounds.
	 */
	static ShadowSoundPool sounds() {
		SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "mSoundPool");
		return shadowOf(pool);
	}

	@Test
	public void eachChoicePlaysTheTapAndStartsItsScreen() throws Exception {
		MathActivity menu = Launch.startMenu();
		// startMenu gives up after 500 rounds of 10 ms, so a dialog still showing here means the
		// sounds never finished loading.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		int[] buttons = { R.id.learn, R.id.count, R.id.bigger, R.id.smaller, R.id.addition, R.id.subtraction };
		Class<?>[] screens = { Numbers.class, MultipleChoice.class, GreaterSmaller.class, GreaterSmaller.class,
				AdditionSubtraction.class, AdditionSubtraction.class };
		for (int i = 0; i < buttons.length; i++) {
			// Without this, the click from the previous choice would satisfy the next check.
			sounds().clearPlayed();
			menu.findViewById(buttons[i]).performClick();
			assertTrue(sounds().wasResourcePlayed(R.raw.click));
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The default of true makes a missing extra read as true, so only smaller (i = 3) must
			// set GREATER false and only subtraction (i = 5) must set ADDITION false; for example,
			// learn at i = 0 passes whether or not it sends either extra.
			assertEquals(i != 3, started.getBooleanExtra("GREATER", true));
			assertEquals(i != 5, started.getBooleanExtra("ADDITION", true));
		}
	}

	@Test
	public void backOffersTheFullVersion() throws Exception {
		MathActivity menu = Launch.startMenu();
		// A return of true means the activity handled the key instead of passing it on.
		assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the button click posted before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent buy = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("market://details?id=com.norlaRex.mathArabic", buy.getDataString());
		// The positive button must leave the menu open; only the negative button finishes it.
		assertFalse(menu.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void numbersScreenShowsOneToTenInTheAppFont() throws Exception {
		Activity numbers = Launch.open(R.id.learn);
		int[] views = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight,
				R.id.nine, R.id.ten };
		Typeface font = ((TextView) numbers.findViewById(R.id.one)).getTypeface();
		// The numerals must be drawn in their own font, and the assertSame below requires all ten
		// views to share that one instance.
		assertNotEquals(Typeface.DEFAULT, font);
		for (int i = 0; i < views.length; i++) {
			TextView view = numbers.findViewById(views[i]);
			// Numerals are stored by value, so view i shows numbers[i + 1]; for example, R.id.ten
			// at i = 9 must read numbers[10].
			assertEquals(numbers.getString(CommonVariable.numbers[i + 1]), view.getText().toString());
			assertSame(font, view.getTypeface());
		}
	}

	@Test
	public void bannersShowOnceTheirAdLoads() throws Exception {
		MathActivity menu = Launch.startMenu();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
		menu.findViewById(R.id.learn).performClick();
		Activity numbers = Launch.start(shadowOf(menu).getNextStartedActivity());
		// Runs any posted load callbacks, so the banner's listener has had its chance to show it
		// before visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, numbers.findViewById(R.id.adView).getVisibility());
	}
}
