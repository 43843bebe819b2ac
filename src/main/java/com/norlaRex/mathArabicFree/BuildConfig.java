package com.norlaRex.mathArabicFree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
