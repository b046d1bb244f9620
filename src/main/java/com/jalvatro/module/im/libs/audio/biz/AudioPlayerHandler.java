package com.jalvatro.module.im.libs.audio.biz;

import android.media.MediaPlayer;

import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.nova.event.MessageAudioEvent;

/**
 * Plays one voice message at a time. When playback stops (it ended, was stopped or failed) it
 * posts RECORD_STOP with the file's path, so the message list stops that row's animation.
 */
public class AudioPlayerHandler {

    private static AudioPlayerHandler instance = null;

    private MediaPlayer mediaPlayer = null;
    private String currentPlayPath = null;

    private AudioPlayerHandler() {
    }

    public static synchronized AudioPlayerHandler getInstance() {
        if (instance == null) {
            instance = new AudioPlayerHandler();
        }
        return instance;
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && currentPlayPath != null;
    }

    /** Stops whatever plays now, then plays the file at path. */
    public synchronized void startPlay(String path) {
        stopPlayer();
        currentPlayPath = path;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayer();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPlayer();
                    return true;
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    public synchronized void stopPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        String path = currentPlayPath;
        mediaPlayer = null;
        currentPlayPath = null;
        try {
            player.stop();
        } catch (Exception e) {
            // not started yet
        }
        player.release();
        IMMGEvent.getInstance().post(new MessageAudioEvent(MessageAudioEvent.Event.RECORD_STOP, path));
    }
}
