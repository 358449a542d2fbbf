/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.sound;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Records the music and effects asked for, with the music volume; nothing is mixed. */
public class AudioManager {

    private static int backgroundMusic;
    private static float backgroundVolume = 1f;
    private static final List<Integer> effects = new ArrayList<>();

    public static void playBackgroundMusic(int resId) {
        backgroundMusic = resId;
        Log.i("AudioManager", "music " + resId);
    }

    public static void playEffect(int resId) {
        effects.add(resId);
        Log.i("AudioManager", "effect " + resId);
    }

    public static void setBackgroundVolume(float volume) {
        backgroundVolume = volume;
    }

    public static int getBackgroundMusic() {
        return backgroundMusic;
    }

    public static float getBackgroundVolume() {
        return backgroundVolume;
    }

    public static List<Integer> getEffects() {
        return effects;
    }
}
