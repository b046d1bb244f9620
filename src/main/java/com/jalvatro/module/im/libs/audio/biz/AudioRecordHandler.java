package com.jalvatro.module.im.libs.audio.biz;

import android.media.MediaRecorder;

import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.task.TaskCallback;
import com.jalvatro.module.im.nova.event.MessageAudioEvent;

/**
 * Records one voice message into a file while isRecording is true; run it on its own thread.
 * While recording it posts the microphone's max volume (ADUJUST_AUDIO_MAX_VOLUME) and, at the
 * 60 second limit, RECORD_TOO_LONG. When recording ends the callback gets the file path. If the
 * microphone cannot be opened, DataModel's audio authority is set to false.
 */
public class AudioRecordHandler implements Runnable {

    /** Longest recording, in seconds. */
    public static final float MAX_RECORD_TIME = 60f;
    private static final long VOLUME_INTERVAL_MS = 100;

    private final String fileName;
    private final TaskCallback callback;
    private volatile boolean isRecording = false;
    private volatile float recordTime = 0;

    public AudioRecordHandler(String fileName, TaskCallback callback) {
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaRecorder recorder = new MediaRecorder();
        long start;
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(fileName);
            recorder.prepare();
            recorder.start();
            start = System.currentTimeMillis();
            DataModel.getInstance().setAudioAuthorityOk(true);
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            DataModel.getInstance().setAudioAuthorityOk(false);
            isRecording = false;
            return;
        }

        boolean tooLongPosted = false;
        while (isRecording) {
            try {
                Thread.sleep(VOLUME_INTERVAL_MS);
            } catch (InterruptedException e) {
                break;
            }
            recordTime = (System.currentTimeMillis() - start) / 1000f;
            int volume = 0;
            try {
                volume = recorder.getMaxAmplitude();
            } catch (Exception e) {
                // recorder stopped under us
            }
            IMMGEvent.getInstance().post(new MessageAudioEvent(MessageAudioEvent.Event.ADUJUST_AUDIO_MAX_VOLUME, volume));
            if (recordTime >= MAX_RECORD_TIME && !tooLongPosted) {
                tooLongPosted = true;
                IMMGEvent.getInstance().post(new MessageAudioEvent(MessageAudioEvent.Event.RECORD_TOO_LONG));
            }
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop right after start throws: nothing usable was recorded
            e.printStackTrace();
        }
        recorder.release();
        if (callback != null) {
            callback.callback(fileName);
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    /** Seconds recorded so far. */
    public float getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(float recordTime) {
        this.recordTime = recordTime;
    }
}
