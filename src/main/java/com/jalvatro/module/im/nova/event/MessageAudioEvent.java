/*
 * Audio event tagged by the nested Event enum. It can carry a file path or an int voice value,
 * chosen by which constructor overload is called. The unused field stays null or 0. Both setters
 * allow changing either value after construction.
 */
package com.jalvatro.module.im.nova.event;

public class MessageAudioEvent extends BaseEvent {
    private Event mEvent;
    private String absolutePath;
    private int voiceValue;

    public MessageAudioEvent(Event event) {
        super(event);
        this.mEvent = event;
    }

    public MessageAudioEvent(Event event, String absolutePath) {
        super(event);
        this.mEvent = event;
        this.absolutePath = absolutePath;
    }

    /**
     * A call with an int sets voiceValue and leaves absolutePath null, so getAbsolutePath returns
     * null for events built this way.
     */
    public MessageAudioEvent(Event event, int voiceValue) {
        super(event);
        this.mEvent = event;
        this.voiceValue = voiceValue;
    }

    @Override
    public Event getEvent() {
        return mEvent;
    }


    public int getVoiceValue() {
        return voiceValue;
    }

    public void setVoiceValue(int voiceValue) {
        this.voiceValue = voiceValue;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public enum Event {
        HIDDEN_AUDIO_PROMPT,
        UPDATE_AUDIO_MODE,
        RECORD_STOP, //结束录音
        RECORD_TOO_LONG,//录音时间过长
        ADUJUST_AUDIO_MAX_VOLUME;
    }
}
