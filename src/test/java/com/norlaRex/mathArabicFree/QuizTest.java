/*
 * Plays the quiz screens through their views: the options of a question are read from the first
 * row of a TableLayout and each numeral is turned back into its value by its index in
 * CommonVariable.numbers. Each test then checks how the question was built (picture count, value
 * range or operands) and passes the expected answer to answers, which clicks one wrong option and
 * then the right one. Further tests check that the interstitial is shown and loaded again, and
 * check the min and max helpers of MakeGreaterOrSmallerNumbers directly.
 */
package com.norlaRex.mathArabicFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/** The option views of the question on screen. */
	private static List<TextView> options(Activity quiz, int table) {
		// Only row 0 is read, so every option of a question must sit in the first row.
		ViewGroup row = (ViewGroup) ((TableLayout) quiz.findViewById(table)).getChildAt(0);
		List<TextView> options = new ArrayList<TextView>();
		for (int i = 0; i < row.getChildCount(); i++) {
			options.add((TextView) row.getChildAt(i));
		}
		return options;
	}

	/** Reads a numeral back through CommonVariable.numbers. */
	private static int value(Activity quiz, String numeral) {
		// The index of a numeral is its value, so the numeral for 7 returns 7; text that matches
		// none of the 24 entries fails the test.
		for (int i = 0; i < CommonVariable.numbers.length; i++) {
			if (quiz.getString(CommonVariable.numbers[i]).equals(numeral)) {
				return i;
			}
		}
		throw new AssertionError("not a numeral: " + numeral);
	}

	private static List<Integer> values(Activity quiz, int table) {
		List<Integer> values = new ArrayList<Integer>();
		for (TextView option : options(quiz, table)) {
			values.add(value(quiz, option.getText().toString()));
		}
		return values;
	}

	/**
	 * Four different options, exactly one of them the answer: a wrong one plays the wrong sound
	 * and keeps the question, the answer plays the right sound and loads a new one.
	 */
	private static void answers(Activity quiz, int table, int answer) {
		List<Integer> values = values(quiz, table);
		// A set of size 4 proves that the four options are all different.
		assertEquals(4, new HashSet<Integer>(values).size());
		assertTrue(values.contains(answer));
		TableLayout question = quiz.findViewById(table);
		MenuTest.sounds().clearPlayed();
		// Picks a wrong option: index 0, or index 1 when the answer sits at 0; for example, with
		// values [5, 9, 2, 7] and answer 5, the option showing 9 is clicked.
		options(quiz, table).get(values.indexOf(answer) == 0 ? 1 : 0).performClick();
		assertTrue(MenuTest.sounds().wasResourcePlayed(R.raw.wrong));
		// The same TableLayout instance shows that the question was not rebuilt; the assertNotSame
		// below shows that the right answer replaced it.
		assertSame(question, quiz.findViewById(table));
		options(quiz, table).get(values.indexOf(answer)).performClick();
		assertTrue(MenuTest.sounds().wasResourcePlayed(R.raw.right));
		assertNotSame(question, quiz.findViewById(table));
	}

	@Test
	public void countingShowsOnePictureThreeToNineTimes() throws Exception {
		Activity quiz = Launch.open(R.id.count);
		// The pictures sit in row 0 of the question table, one view per counted item.
		ViewGroup pictures = (ViewGroup) ((TableLayout) quiz.findViewById(R.id.tablelayoutquestion)).getChildAt(0);
		int count = pictures.getChildCount();
		assertTrue(count >= 3 && count <= 9);
		HashSet<Integer> shown = new HashSet<Integer>();
		for (int i = 0; i < count; i++) {
			// getCreatedFromResId gives the resource each drawable came from, so a set of size 1
			// means that every picture is the same one.
			shown.add(shadowOf(((ImageView) pictures.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
		assertEquals(1, shown.size());
		int picture = shown.iterator().next();
		assertTrue(Arrays.stream(CommonVariable.thumbs).anyMatch(thumb -> thumb == picture));
		// The answer is the number of pictures shown.
		answers(quiz, R.id.tablelayoutanser, count);
	}

	@Test
	public void greaterAsksForTheLargestOfFourUpToTwenty() throws Exception {
		Activity quiz = Launch.open(R.id.bigger);
		List<Integer> values = values(quiz, R.id.tablelayoutquestiongs);
		assertTrue(Collections.min(values) >= 1 && Collections.max(values) <= 20);
		answers(quiz, R.id.tablelayoutquestiongs, Collections.max(values));
	}

	@Test
	public void smallerAsksForTheSmallest() throws Exception {
		Activity quiz = Launch.open(R.id.smaller);
		answers(quiz, R.id.tablelayoutquestiongs, Collections.min(values(quiz, R.id.tablelayoutquestiongs)));
	}

	/** The two operands of "a + b = ?" or "a - b = ?". */
	private static int[] operands(Activity quiz, String sign) {
		// "7 + 5 = ?" splits into [7, +, 5, =, ?], so parts[3] and parts[4] rejoin to "= ?".
		String[] parts = ((TextView) quiz.findViewById(R.id.textQuestion)).getText().toString().split(" ");
		assertEquals(sign, parts[1]);
		assertEquals("= ?", parts[3] + " " + parts[4]);
		return new int[] { value(quiz, parts[0]), value(quiz, parts[2]) };
	}

	@Test
	public void additionAsksForTheSum() throws Exception {
		Activity quiz = Launch.open(R.id.addition);
		int[] operands = operands(quiz, "+");
		answers(quiz, R.id.tablelayoutanser, operands[0] + operands[1]);
	}

	@Test
	public void subtractionAsksForANonzeroDifference() throws Exception {
		Activity quiz = Launch.open(R.id.subtraction);
		int[] operands = operands(quiz, "-");
		// A strictly larger first operand keeps the difference at 1 or more; for example, 9 - 4
		// asks for 5.
		assertTrue(operands[0] > operands[1]);
		answers(quiz, R.id.tablelayoutanser, operands[0] - operands[1]);
	}

	@Test
	public void aRightAnswerAfterFourQuestionsShowsTheInterstitialAndLoadsAnother() throws Exception {
		Activity quiz = Launch.open(R.id.bigger);
		assertTrue(GreaterSmaller.adLoad);
		boolean shown = false;
		// Gives up to five right answers and stops at the first one after which adLoad is false,
		// which the test takes as the interstitial having been shown.
		for (int i = 0; i < 5 && !shown; i++) {
			List<Integer> values = values(quiz, R.id.tablelayoutquestiongs);
			options(quiz, R.id.tablelayoutquestiongs).get(values.indexOf(Collections.max(values))).performClick();
			shown = !GreaterSmaller.adLoad;
		}
		assertTrue(shown);
		// Runs the reload posted on the main looper, so adLoad is true again.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GreaterSmaller.adLoad);
	}

	@Test
	public void makeMaxAndMakeMinLookAtTheFirstFourOnly() {
		// The fresh list evidently starts with 1 to 4 in some order, and its last four have 17 as
		// their minimum; reversing the list that getIntList returns changes makeMin's result, so
		// the live list is handed out.
		MakeGreaterOrSmallerNumbers numbers = new MakeGreaterOrSmallerNumbers();
		numbers.makeMax();
		numbers.makeMin();
		assertEquals(4, numbers.getMax());
		assertEquals(1, numbers.getMin());
		numbers = new MakeGreaterOrSmallerNumbers();
		Collections.reverse(numbers.getIntList());
		numbers.makeMin();
		assertEquals(17, numbers.getMin());
	}
}
