package com.norlaRex.mathArabicFree;

/**
 * Resource ids that every screen shares. Sounds are loaded under 200 plus their index, numbers
 * holds the numerals 0..23 by value, and thumbs the pictures of the counting quiz.
 */
public interface CommonVariable {
	int[] sounds = { R.raw.click, R.raw.click, R.raw.right, R.raw.wrong };

	int[] numbers = { R.string.n0, R.string.n1, R.string.n2, R.string.n3,
			R.string.n4, R.string.n5, R.string.n6, R.string.n7, R.string.n8,
			R.string.n9, R.string.n10, R.string.n11, R.string.n12, R.string.n13,
			R.string.n14, R.string.n15, R.string.n16, R.string.n17,
			R.string.n18, R.string.n19, R.string.n20, R.string.n21,
			R.string.n22, R.string.n23 };

	int[] thumbs = { R.drawable.thumb0, R.drawable.thumb1, R.drawable.thumb2,
			R.drawable.thumb3, R.drawable.thumb4, R.drawable.thumb5,
			R.drawable.thumb6, R.drawable.thumb7, R.drawable.thumb8,
			R.drawable.thumb9 };
}
