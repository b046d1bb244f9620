/*
 * Plays a chat voice message when its bubble is clicked, fetching the audio first when no
 * non-empty local file exists. The static isPlaying and currentListener fields are shared by every
 * instance, so a click on any bubble first stops whatever is playing. ChatActivity's
 * playingMessageId records which message is playing, so clicking that same bubble again only stops
 * it. playFile sends audio to the speaker or the earpiece according to the chat options, then
 * starts playback and the icon animation; for received messages it also sends a read receipt (not
 * in group chats) and clears the unread marker. stopPlaying undoes all of this and refreshes the
 * adapter.
 */
package com.belvitix.customer.biz.hx;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.taltedex.amutil.FileUtils;
import com.belvitix.customer.util.Utils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;

import java.io.File;

/**
 * 播放语音的点击事件
 */
public class VoicePlayClickListener implements View.OnClickListener {
    // 是否正在播放语音，以及正在播放的listener
    public static boolean isPlaying = false;
    /**
     * Set in playFile just before playback starts. onClick calls stopPlaying on it whenever
     * isPlaying is true, so it must be non-null whenever isPlaying is true.
     */
    public static VoicePlayClickListener currentListener = null;
    // 动画
    private AnimationDrawable animation = null;
    /**
     * A new player is created on each playFile call. The completion callback sets it back to null
     * after releasing it, so stopPlaying skips stop and release.
     */
    MediaPlayer mediaPlayer = null;
    // 语音按钮
    ImageView voiceIcon;
    // 未读的icon
    ImageView unreadIcon;
    // 播放消息对象
    EMMessage message;
    FileMessageBody messageBody;
    BaseAdapter adapter;
    Activity activity;

    /**
     * ChatType.GroupChat 群聊
     */
    private EMMessage.ChatType chatType;

    /**
     * The body is cast to FileMessageBody, so the message must carry a file body such as a voice
     * body. The chat type is read once here and later decides whether a read receipt is sent.
     */
    public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv_read_status, BaseAdapter adapter,
            Activity activity, String username) {
        this.message = message;
        messageBody = (FileMessageBody) message.getBody();
        this.unreadIcon = iv_read_status;
        this.adapter = adapter;
        this.voiceIcon = v;
        this.activity = activity;
        this.chatType = message.getChatType();
    }

    public void stopPlaying() {
        // The animation field is set only in startAnimation, so this method may run only after
        // playback has begun.
        animation.stop();
        // 恢复图片
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        ((ChatActivity)activity).playingMessageId = null;
        // The list is refreshed so each row redraws its icon from the cleared playing state.
        adapter.notifyDataSetChanged();
    }

    public void playFile(String filePath) {
        // A missing file returns silently: no toast, and playingMessageId is not changed.
        if (!(new File(filePath).exists())) {
            return;
        }
        ((ChatActivity)activity).playingMessageId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        // With the speaker option on, audio uses normal mode, the speakerphone and the ring
        // stream. Otherwise it uses in-call mode with the speakerphone off and the voice-call
        // stream, which plays through the earpiece.
        if (EMChatManager.getInstance().getChatOptions().getUseSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }

        try {
            mediaPlayer.setDataSource(filePath);
            // prepare runs synchronously. If the source is bad, it throws here, before isPlaying
            // is set, so the catch below cleans up.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released and cleared before stopPlaying so that stopPlaying
                    // does not stop or release a freed player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlaying();
                }

            });
            // isPlaying is set before start, so an exception after this point does not trigger the
            // cleanup in the catch below.
            isPlaying = true;
            currentListener = this;
            mediaPlayer.start();
            startAnimation();
            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    // isAcked is set before the receipt call and reset if the call throws, so a
                    // failed receipt is retried on the next play.
                    if (!message.isAcked) {
                        message.isAcked = true;
                        // 群聊消息不发送已读回执
                        if (chatType != EMMessage.ChatType.GroupChat)
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(),
                                    message.getMsgId());
                    }
                } catch (Exception e) {
                    message.isAcked = false;
                }
                // The unread marker is cleared only when it is currently visible, and the message
                // is then marked as listened in the chat manager.
                if (!message.isListened() && unreadIcon != null && unreadIcon.getVisibility() == View.VISIBLE) {
                    // 隐藏自己未播放这条语音消息的标志
                    unreadIcon.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }

            }
        } catch (Exception e) {
            // Cleanup runs only when the failure came before playback started, as tracked by the
            // isPlaying flag.
            if (!isPlaying) {
                mediaPlayer.release();
                mediaPlayer = null;
                ((ChatActivity)activity).playingMessageId = null;
                Utils.showToast(activity, "语音播放失败");
            }
        }
    }

    // show the voice playing animation
    private void startAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.anim.voice_to_icon);
        }
        // The resource set just above must be an animation-list drawable, because getDrawable is
        // cast to AnimationDrawable.
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }

    @Override
    public void onClick(View v) {
        // A click on the bubble that is playing acts as a toggle and only stops it. A click on any
        // other bubble stops the current one and then goes on to play.
        if (isPlaying) {
            if (((ChatActivity)activity).playingMessageId != null
                    && ((ChatActivity)activity).playingMessageId.equals(message.getMsgId())) {
                currentListener.stopPlaying();
                return;
            }
            currentListener.stopPlaying();
        }

        if (message.direct == EMMessage.Direct.SEND) {
            String localUrl = messageBody.getLocalUrl();
            // For sent messages, the recorded file is played if it is non-empty; otherwise it is
            // fetched again.
            if (!FileUtils.isNonEmptyFile(localUrl)) {
                downloadVoice(EMMessage.Direct.SEND);
            } else {
                playFile(messageBody.getLocalUrl());
            }

        } else {
            // 播放接收到的语音
            if (message.status == EMMessage.Status.SUCCESS) {
                String localUrl = messageBody.getLocalUrl();
                if (FileUtils.isNonEmptyFile(localUrl)) {// exist
                    playFile(messageBody.getLocalUrl());
                } else {
                    downloadVoice(EMMessage.Direct.RECEIVE);
                }

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                // For in-progress downloads the user is only told to wait. Any status other than
                // success, in-progress or fail does nothing.
                Toast.makeText(activity, "正在下载语音，稍后点击", 0).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                downloadVoice(EMMessage.Direct.RECEIVE);
            }

        }
    }

    /**
     * Runs the fetch off the UI thread, then on the UI thread refreshes the adapter. Playback does
     * not start afterwards; the user must click again, as the toast says.
     */
    private void downloadVoice(final EMMessage.Direct direct) {
        Utils.showToast(activity, "正在下载语音，稍后点击");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EMChatManager.getInstance().asyncFetchMessage(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                finishSend(result);
            }

            protected void finishSend(Void result) {
                super.onPostExecute(result);

                // Only sent messages are forced to SUCCESS here; the status of a received message
                // is left as the chat manager sets it.
                if (EMMessage.Direct.SEND == direct) {
                    message.status = EMMessage.Status.SUCCESS;
                }

                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

}
