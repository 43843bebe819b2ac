/*
 * Holds the values 1..20 in a list that can be shuffled, and finds the largest or smallest of its
 * first four entries.
 */
package com.norlaRex.mathArabicFree;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class MakeGreaterOrSmallerNumbers {
	ArrayList<Integer> sNumbers = new ArrayList<Integer>();
	/**
	 * Sentinels outside 1..20, so the first compared entry always replaces them; a getter called
	 * before its make method returns the sentinel.
	 */
	int max = -9999;
	int min = 9999;

	MakeGreaterOrSmallerNumbers() {
		for (int i = 0; i < 20; i++) {
			sNumbers.add(i + 1);
		}
	}

	public void shuffle() {
		Collections.shuffle(sNumbers);
	}

	/**
	 * Reads only the first four entries, so call shuffle first to get a random set.
	 */
	void makeMax() {
		for (int i = 0; i < 4; i++) {
			Log.d("quizlog", String.valueOf(sNumbers.get(i)));
			if (sNumbers.get(i) > max) {
				max = sNumbers.get(i);
			}
		}
	}

	void makeMin() {
		for (int i = 0; i < 4; i++) {

			if (sNumbers.get(i) < min) {
				min = sNumbers.get(i);
			}
		}
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public ArrayList<Integer> getIntList() {
		return sNumbers;
	}

}
