/*
 * Holds shared audio playback state for chat messages in one instance: the path of the audio now
 * playing and a map from audio path to its AnimationDrawable. Callers read and replace both
 * through plain getters and setters.
 */
package com.jalvatro.module.im.ui.tools;

import android.graphics.drawable.AnimationDrawable;

import java.util.HashMap;

public class MessageAudioManager {

    private static MessageAudioManager mMessageAudioManager = null;

    private MessageAudioManager() {
        audioPathAnimMap = new HashMap<>();
        playingPath = "";
    }

    /**
     * Creates the instance on the first call that finds the field null, then returns that same
     * one.
     */
    public static MessageAudioManager getInstance() {
        if (mMessageAudioManager == null) {
            synchronized (MessageAudioManager.class) {
                mMessageAudioManager = new MessageAudioManager();
            }
        }
        return mMessageAudioManager;
    }

    /**
     * Keyed by audio path. setAudioPathAnimMap swaps in a whole new map rather than merging into
     * this one.
     */
    private volatile HashMap<String, AnimationDrawable> audioPathAnimMap;

    private String playingPath;

    public String getPlayingPath() {
        return playingPath;
    }

    public void setPlayingPath(String path) {
        playingPath = path;
    }

    public HashMap<String, AnimationDrawable> getAudioPathAnimMap() {
        return audioPathAnimMap;
    }

    public void setAudioPathAnimMap(HashMap<String, AnimationDrawable> audioPathAnimMap) {
        this.audioPathAnimMap = audioPathAnimMap;
    }
}
