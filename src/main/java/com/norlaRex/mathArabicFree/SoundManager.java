/*
 * Plays short sound effects from one SoundPool and index map that are static, so every instance
 * shares them. initSounds must be called first, because addSound needs the context and playSound
 * needs the audio manager.
 */
package com.norlaRex.mathArabicFree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundManager {

	public static boolean buttonSounds = false;
	private static SoundPool mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	private static HashMap<Integer, Integer> mSoundPoolMap = new HashMap<Integer, Integer>();
	private AudioManager mAudioManager;
	private Context mContext;

	public void initSounds(Context theContext) {
		mContext = theContext;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index, int SoundID) {
		// The map stores the id returned by load under the caller's index, and a duplicate index
		// overwrites the earlier entry.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, SoundID, 1));
	}

	public void playSound(int index) {
		Log.d("SoundManager", "play: " + index);
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The volume is scaled to the 0 to 1 range, for example a level of 5 with a maximum of 15
		// gives about 0.33.
		streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// An index that was never added gives null from the map, and unboxing it throws a
		// NullPointerException.
		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	}

	public void stopSound(int index) {
		Log.d("SoundManager", "stop: " + index);
		mSoundPool.stop(mSoundPoolMap.get(index));
	}
}
