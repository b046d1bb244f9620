/*
 * Builds the chat input bar under a message screen. The bar has a text box, a hold-to-talk record
 * button, an emoji grid and a "more" panel, and the two panels share the space below the text box
 * with the soft keyboard. Clicks and focus changes decide which of these is shown and switch the
 * activity window between adjust-resize and adjust-nothing. The flags isShowEmoView,
 * isShowPanelView, isShowSoftKeyBoard and isPannelDown record what is open. Every send (text,
 * voice, sticker or GIF) goes through sendGoodsFromDetailPage, which may first create a session,
 * then moves to the UI thread and dispatches on a type code. setCurrentActivity must run before
 * the bar is used, and initSoftInputMethod registers a receiver that unregisterKeyBoardReceiver
 * must later remove.
 */
package com.jalvatro.module.im.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.entity.LoginUser;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.domain.IMEmotionMessage;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.task.TaskCallback;
import com.jalvatro.module.im.libs.audio.biz.AudioPlayerHandler;
import com.jalvatro.module.im.libs.audio.biz.AudioRecordHandler;
import com.jalvatro.module.im.libs.emoji.EmojiView;
import com.jalvatro.module.im.libs.emoji.model.EmojiItem;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.libs.sp.IMSharedPreferences;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.utils.CommonUtil;
import com.jalvatro.module.im.ui.utils.ScreenUtil;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;
import com.taltedex.amutil.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The bar is the listener for its own children. Text changes, clicks, focus changes, touches on
 * the record button and emoji-grid events all arrive at this object and are routed by view id.
 */
public class IMMessageBottomBarView extends LinearLayout implements  TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, EmojiView.EventListener {
    private static final String TAG = "IMMessageBottomBarView";

    /**
     * Host screen, set through setCurrentActivity. Most panel toggles return early while it is
     * null. The send, scroll and photo paths dereference it directly, so they require it to be
     * set.
     */
    MessageActivity mActivity = null;
    private View rootView = null;

    /**
     * Preference file holding the id of the last recent photo offered as a suggestion, so the same
     * photo is offered only once.
     */
    private static final String LAST_MAY_SEND_IMAGE_SP_NAME = "last_maybe_send_config.ini";

    private RelativeLayout mBottomLayout = null;
    CustomEditView mMessageEdit = null;

    private TextView mSendBtn = null;
    private Button mRecordAudioBtn = null;
    private ImageView mKeyboardInputImg = null;
    private ImageView mAudioInputImg = null;
    private ImageView mAddMoreBtn = null;
    private ImageView mAddEmoBtn = null;
    /**
     * Recording overlay. It is dismissed and set to null after each use and rebuilt by
     * initSoundVolumeDlg when next needed. That rebuild also rebinds the three overlay fields
     * below to the new dialog's views.
     */
    Dialog mSoundVolumeDialog = null;
    private ImageView mSoundVolumeImg = null;
    private RelativeLayout mSoundVolumeLayout = null;
    private TextView mSoundVolumeText = null;
    EmojiView mEmoGridView = null;
    IMMessageBottomMorePanelView mMessageMorePanelView = null;

    private InputMethodManager inputManager = null;

    /**
     * Thread running the current AudioRecordHandler; a new one is started on each press of the
     * record button.
     */
    private Thread mAudioRecorderThread = null;

    /**
     * File path for the current recording, fetched on each press and read by sendAudio when the
     * voice message is built.
     */
    private String mAudioSavePath = "";

    /**
     * Set true on ACTION_UP only when the take is long enough to send. The recorder's completion
     * callback checks it, so a cancelled or too-short take ends without sending.
     */
    boolean mAudioReday = false;

    /**
     * Path of the image to send: either the suggested recent photo or a photo taken through the
     * more panel. getTakePhotoSavePath returns it.
     */
    private String mTakePhotoSavePath = "";

    /**
     * Small popup offering the most recent photo, shown after the more button is pressed and
     * dismissed on tap or after 15 seconds.
     */
    PopupWindow mShortCutPopupWindow;

    /**
     * True after pannelDown has hidden the keyboard and both panels, so pannelBottomDown does not
     * repeat the work. showAddMore, showEmoje and focus on the text box clear it.
     */
    boolean isPannelDown = false;
    private boolean isShowSoftKeyBoard = false;
    /**
     * isShowPanelView and isShowEmoView record which panel the last button press opened. A second
     * press of the same button toggles the soft keyboard instead of reopening the panel.
     */
    boolean isShowPanelView = false;
    boolean isShowEmoView = false;

    /**
     * Soft keyboard height in pixels for the current input method. It is measured by
     * setKeyboardPannel and loaded from preferences keyed by the input method id. Zero means
     * unknown; when it is positive, both panels are sized to it.
     */
    int keyboardHeight = 0;

    /**
     * Posts work to the main thread from the recorder callback and the popup timer, both of which
     * run on other threads.
     */
    Handler mUiHandler = new Handler(Looper.getMainLooper());
    AudioRecordHandler mAudioRecorderInstance = null;

    /**
     * Touch Y at ACTION_DOWN (downY) and at the latest ACTION_MOVE (moveY). A drag upward of more
     * than 200 between them cancels the recording.
     */
    private float moveY = 0;
    /**
     * mAudioLen is the length in seconds of the last recording. onRecordVoiceEnd stores it and the
     * SEND_VOICE branch reads it, because the send may run later from a session-creation callback.
     */
    private float downY, mAudioLen;

    //切换输入法的广播
    private SwitchInputMethodReceiver mInputMethodReceiver;
    /**
     * Id of the active input method from Settings.Secure. It is used as the preference key for
     * each keyboard's stored height, and SwitchInputMethodReceiver rewrites it.
     */
    String mCurrentInputMethod;
    private static final String DEFAULT_INPUT_METHOD = "default_inputmethod";
    private static final String KEYBOARD_SP_NAME = "keyboard_config.ini";

    /**
     * Soft input modes for the activity window. Adjust-nothing is used while the emoji grid or
     * more panel fills the keyboard area. Adjust-resize is used when only the keyboard is involved,
     * so the window shrinks above it.
     */
    private static final int SOFT_KEYBOARD_MODE_HAS_PANET = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    private static final int SOFT_KEYBOARD_MODE_NO_PANET = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    /**
     * Sticker or GIF picked in the grid. It is held here because sendGoodsFromDetailPage may send
     * it later, from the session-creation callback.
     */
    private EmojiItem mEmojiItemBeSend;

    /**
     * Focus handler installed last in initView on the text box; View keeps only one focus
     * listener, so this is the one in effect.
     */
    private View.OnFocusChangeListener msgEditOnFocusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            if (null == mActivity) {
                return;
            }
            if (hasFocus) {
                // With a panel open and a known keyboard height, adjust-nothing keeps the window
                // from resizing, so the keyboard covers the panel area in place. Otherwise both
                // panels close and the window resizes above the keyboard.
                if (((mEmoGridView.getVisibility() == View.VISIBLE) || (mMessageMorePanelView.getVisibility() == View.VISIBLE)) && (keyboardHeight > 0)) {
                    mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_HAS_PANET);
                } else {
                    isPannelDown = false;
                    // Without a known height the panel flags reset, so the next button press opens
                    // its panel instead of toggling the keyboard.
                    if (keyboardHeight <= 0) {
                        isShowPanelView = false;
                        isShowEmoView = false;
                    }
                    mEmoGridView.setVisibility(View.GONE);
                    mMessageMorePanelView.setVisibility(GONE);
                    mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_NO_PANET);
                }
                scrollToBottomListItem();
            }
        }
    };

    /**
     * Type codes passed through sendGoodsFromDetailPage and sendMessage(int) to pick what
     * sendMessageUnUiThread sends.
     */
    private static final int SEND_VOICE = 999;
    private static final int SEND_EMOTION = 998;
    private static final int SEND_GIF = 997;
    private static final int SEND_TEXT = 1000;
    /**
     * Guards sendMessage against starting a second text send while one is running. Every return
     * path resets it.
     */
    private boolean isSendMsg = false;

    public IMMessageBottomBarView(Context context) {
        super(context);
        initView();
    }

    public IMMessageBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMMessageBottomBarView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Inflates the bar layout, finds its views and wires every listener to this object. The
     * overlay dialog is built ahead of the first record press.
     */
    private void initView() {
        LayoutInflater li = LayoutInflater.from(getContext());
        rootView = li.inflate(R.layout.im_activity_message_bottom_bar, null);

        mSendBtn = (TextView)rootView.findViewById(R.id.send_message_btn);
        mRecordAudioBtn = (Button)rootView.findViewById(R.id.record_voice_btn);
        mAudioInputImg = (ImageView)rootView.findViewById(R.id.voice_btn);
        mMessageEdit = (CustomEditView)rootView.findViewById(R.id.message_text);
        mKeyboardInputImg = (ImageView)rootView.findViewById(R.id.show_keyboard_btn);
        mAddMoreBtn = (ImageView)rootView.findViewById(R.id.show_add_photo_btn);
        mAddEmoBtn = (ImageView)rootView.findViewById(R.id.show_emo_btn);
        mBottomLayout = (RelativeLayout)rootView.findViewById(R.id.pannel_container);
        mEmoGridView = (EmojiView)rootView.findViewById(R.id.emo_gridview);
        mMessageMorePanelView = (IMMessageBottomMorePanelView)rootView.findViewById(R.id.im_message_more_panel);
        inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        mAddMoreBtn.setOnClickListener(this);
        mAddEmoBtn.setOnClickListener(this);
        mKeyboardInputImg.setOnClickListener(this);
        mAudioInputImg.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mMessageEdit.setOnClickListener(this);
        mMessageEdit.addTextChangedListener(this);
        mMessageEdit.setOnFocusChangeListener(this);
        mRecordAudioBtn.setOnTouchListener(this);
        mEmoGridView.setEventListener(this);

        // Adds a second text watcher that enforces the length limit, next to this object's own
        // watcher.
        initMessageEdit();
        mMessageEdit.setOnFocusChangeListener(msgEditOnFocusChangeListener);

        // Returning true consumes every touch on the panel container, so taps on empty panel space
        // do not reach the views beneath it.
        mBottomLayout.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });

        initSoundVolumeDlg();
        // Adds the inflated tree only while this layout has no children. The three-argument
        // constructor delegates to the two-argument one, so initView runs once per instance.
        if (getChildCount() == 0) {
            this.addView(rootView);
        }
    }

    /**
     * Returns the trimmed text, so whitespace-only input counts as empty in sendMessage.
     */
    public String getMessageEditText() {
        return mMessageEdit.getText().toString().trim();
    }

    /**
     * text must not be null; the cursor is placed after the last character.
     */
    public void setMessageEditText(CharSequence text) {
        if (mMessageEdit != null) {
            mMessageEdit.setText(text);
            mMessageEdit.setSelection(text.length());
        }
    }

    private void initMessageEdit() {
        if (mMessageEdit != null) {
            // Length limit on the text box. After each edit, exceedLen is the current length minus
            // MAX_SEND_TEXT_LENGTH. When it is positive, that many characters ending at the cursor
            // are deleted. For example, with a limit of L and L+3 characters typed with the cursor
            // at the end, the range from L to L+3 is removed. The setText call fires this watcher
            // again, but the text is then within the limit, so that second pass changes nothing.
            // Exceptions, such as a negative delete index, are printed and swallowed.
            mMessageEdit.addTextChangedListener(new TextWatcher(){
                private CharSequence temp;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    this.temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int editStart = mMessageEdit.getSelectionStart();
                        int editEnd = mMessageEdit.getSelectionEnd();
                        int exceedLen = temp.length() - SysConstant.Other.MAX_SEND_TEXT_LENGTH;
                        if (exceedLen > 0) {
                            ToastUtils.showToast(getContext(), getResources().getString(R.string.message_too_long));
                            s.delete(editStart-exceedLen, editEnd);
                            mMessageEdit.setText(s);
                            mMessageEdit.setSelection(s.length());
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change re-runs the send-button logic, so the button swap follows the text live.
        onTextChangedAction(s);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scrollToBottomListItem();

            if (mEmoGridView.getVisibility() == View.VISIBLE) {
                mEmoGridView.setVisibility(View.GONE);
            }

            if (mMessageMorePanelView.getVisibility() == View.VISIBLE) {
                mMessageMorePanelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-empty text shows the send button. Empty text restores the more button and also clears
     * the saved draft stored for this session under the key im_edit_text_ plus the session id.
     */
    private void onTextChangedAction(CharSequence s) {
        if (s.length() > 0) {
            onTextAdd();
        } else {
            onTextRemove();
            if ((mActivity != null) && (mActivity.mSessionInfo != null)) {
                IMSharedPreferences.saveStringExtra(mActivity,
                        "im_msg_edit_str_save_name",
                        "im_edit_text_" + mActivity.mSessionInfo.getSessionId(),
                        "");
            }
        }
    }

    /**
     * Swaps the more button for the send button and re-anchors the emoji button to the left of
     * send. The layout rules change in place; the visibility changes in this method request a new
     * layout, which applies them.
     */
    private void onTextAdd() {
        mSendBtn.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mMessageEdit.getLayoutParams();
        lp.addRule(RelativeLayout.LEFT_OF, R.id.show_emo_btn);
        lp = (RelativeLayout.LayoutParams)mAddEmoBtn.getLayoutParams();
        lp.addRule(RelativeLayout.LEFT_OF, R.id.send_message_btn);
        mAddMoreBtn.setVisibility(GONE);
    }

    /**
     * Reverse of onTextAdd: the emoji button is re-anchored left of the more button and the send
     * button is removed from the layout.
     */
    private void onTextRemove() {
        mAddMoreBtn.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mMessageEdit.getLayoutParams();
        lp.addRule(RelativeLayout.LEFT_OF, R.id.show_emo_btn);
        lp = (RelativeLayout.LayoutParams)mAddEmoBtn.getLayoutParams();
        lp.addRule(RelativeLayout.LEFT_OF, R.id.show_add_photo_btn);
        mSendBtn.setVisibility(GONE);
    }

    /**
     * The container is made focusable first, so focus has somewhere to go when the text box gives
     * it up.
     */
    private void clearEditTextFocus() {
        mBottomLayout.setFocusable(true);
        mBottomLayout.setFocusableInTouchMode(true);
        mMessageEdit.clearFocus();
    }

    /**
     * Every touch scrolls the message list to the bottom. Returning false lets the button keep its
     * normal press handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            int id = view.getId();
            scrollToBottomListItem();
            if (id == R.id.record_voice_btn) {
                touchVoice(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs hold-to-talk in three phases. ACTION_DOWN starts recording, ACTION_MOVE shows whether
     * the take will be cancelled, and ACTION_UP stops recording and decides whether to send.
     */
    private boolean touchVoice(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Playback is stopped first so recording and playback never overlap.
            if (AudioPlayerHandler.getInstance().isPlaying()) {
                AudioPlayerHandler.getInstance().stopPlayer();
            }

            downY = event.getY();
            moveY = downY;
            mRecordAudioBtn.setBackgroundResource(R.drawable.im_pannel_btn_voiceforward_pressed);
            mRecordAudioBtn.setText(getContext().getResources().getString(R.string.release_to_send_voice));

            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_01);
            mSoundVolumeImg.setVisibility(VISIBLE);
            mSoundVolumeLayout.setBackgroundResource(R.drawable.im_sound_volume_default_bk);
            mSoundVolumeText.setText(getContext().getResources().getString(R.string.im_message_voice_tip1));

            // The overlay is null after a previous take dismissed it, so it is rebuilt here.
            if (mSoundVolumeDialog != null) {
                mSoundVolumeDialog.show();
            } else {
                initSoundVolumeDlg();
                mSoundVolumeDialog.show();
            }

            mAudioSavePath = CommonUtil.getAudioSavePath();
            // When no save path is available, no recorder is created and the release step finds
            // mAudioRecorderInstance from an earlier take, or null.
            if (!TextUtils.isEmpty(mAudioSavePath)) {
                mAudioRecorderInstance = new AudioRecordHandler(mAudioSavePath, new TaskCallback() {
                    // The recorder calls back on its own thread after recording stops. Posting to
                    // the UI thread means the check runs after the ACTION_UP handler has finished
                    // setting mAudioReday.
                    @Override
                    public void callback(Object obj) {
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mAudioReday) {
                                    onRecordVoiceEnd(mAudioRecorderInstance.getRecordTime());
                                }
                            }
                        });
                    }
                });
                mAudioRecorderThread = new Thread(mAudioRecorderInstance);
                // Each take starts not ready to send; only the ACTION_UP branch can set
                // mAudioReday.
                mAudioReday = false;
                mAudioRecorderInstance.setRecording(true);
                mAudioRecorderThread.start();
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveY = event.getY();
            // Y grows downward, so downY - moveY above 200 means the finger slid more than 200
            // pixels up. For example, down at 900 and moved to 650 gives 250, and the overlay
            // switches to the cancel look.
            if ((downY - moveY) > 200) {
                mSoundVolumeImg.setVisibility(INVISIBLE);
                mSoundVolumeLayout.setBackgroundResource(R.drawable.im_sound_volume_cancel_bk);
                mSoundVolumeText.setText(getContext().getResources().getString(R.string.im_message_voice_tip2));
            } else {
                mSoundVolumeImg.setVisibility(VISIBLE);
                mSoundVolumeLayout.setBackgroundResource(R.drawable.im_sound_volume_default_bk);
                mSoundVolumeText.setText(getContext().getResources().getString(R.string.im_message_voice_tip1));
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mAudioRecorderInstance != null) {
                if (mAudioRecorderInstance.isRecording()) {
                    // Stopping the recorder makes it fire the completion callback set up on
                    // ACTION_DOWN.
                    mAudioRecorderInstance.setRecording(false);
                }
            }
            if ((mSoundVolumeDialog != null) && (mSoundVolumeDialog.isShowing())) {
                mSoundVolumeDialog.dismiss();
                mSoundVolumeDialog = null;
            }
            mRecordAudioBtn.setBackgroundResource(R.drawable.im_pannel_btn_voiceforward_normal);
            mRecordAudioBtn.setText(getContext().getResources().getString(R.string.tip_for_voice_forward));

            // Cancel branch: mAudioReday stays false, so the callback sends nothing.
            if ((downY - moveY) > 200) {
            } else {
                //录音太短
                if ((mAudioRecorderInstance != null) && (mAudioRecorderInstance.getRecordTime() >= 0.5)) {
                    if (mAudioRecorderInstance.getRecordTime() < AudioRecordHandler.MAX_RECORD_TIME) {
                        //正常录音
                        mAudioReday = true;
                    }
                } else {
                    // Too short, or no recorder: the overlay shows a short-take tip. A different
                    // tip appears when the audio permission flag in DataModel is not set.
                    String tipText = getContext().getResources().getString(R.string.im_message_voice_tip3);
                    if (!DataModel.getInstance().isAudioAuthorityOk()) {
                        tipText = getContext().getResources().getString(R.string.im_message_voice_tip4);
                    }
                    if (mSoundVolumeDialog == null) {
                        initSoundVolumeDlg();
                    }

                    mSoundVolumeImg.setVisibility(INVISIBLE);
                    mSoundVolumeLayout.setBackgroundResource(R.drawable.im_sound_volume_short_tip_bk);
                    mSoundVolumeText.setText(tipText);
                    mSoundVolumeText.setTextColor(0xFF9C9C9C);
                    if (mSoundVolumeDialog != null) {
                        mSoundVolumeDialog.show();
                    }
                    // After 700 ms the Timer thread dismisses the tip and cancels its own task.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if ((mSoundVolumeDialog != null) && (mSoundVolumeDialog.isShowing())) {
                                mSoundVolumeDialog.dismiss();
                                mSoundVolumeDialog = null;
                            }
                            cancel();
                        }
                    }, 700);
                }
            }
        }
        return false;
    }

    /**
     * Builds the title-less, full-screen recording overlay and rebinds the image, background and
     * text fields to its views. Callers rely on that rebinding after every dismiss.
     */
    private void initSoundVolumeDlg() {
        mSoundVolumeDialog = new Dialog(getContext(), R.style.SoundVolumeStyle);
        mSoundVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSoundVolumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mSoundVolumeDialog.setContentView(R.layout.im_sound_volume_dialog);
        mSoundVolumeDialog.setCanceledOnTouchOutside(true);
        mSoundVolumeImg = (ImageView)mSoundVolumeDialog.findViewById(R.id.sound_volume_img);
        mSoundVolumeLayout = (RelativeLayout)mSoundVolumeDialog.findViewById(R.id.sound_volume_bk);
        mSoundVolumeText = (TextView)mSoundVolumeDialog.findViewById(R.id.sound_volume_text);
    }

    /**
     * Stores the length for the SEND_VOICE branch, then goes through session creation before
     * sending.
     */
    final void onRecordVoiceEnd(float time) {
        try {
            mAudioLen = time;
            sendGoodsFromDetailPage(SEND_VOICE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds the length up to a whole second, with a minimum of 1. For example, 0.6 gives (int)1.1
     * = 1; 2.3 gives 2, which is below 2.3 and becomes 3; 2.7 gives 3; 2.0 stays 2. The local
     * mAudioLen shadows the field.
     */
    private void sendAudio(float time, SessionInfo mSessionInfo) {
        int mAudioLen = (int)(time + 0.5);
        if (mAudioLen < 1) {
            mAudioLen = 1;
        }

        if (mAudioLen < time) {
            mAudioLen++;
        }

        IMAudioMessage msg = IMMMEntityBuilder.getInstance().buildAudioMessageEntity(mSessionInfo, mAudioSavePath, mAudioLen);
        IMMMManager.getInstance().sendAudioMessage(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.show_add_photo_btn) {
            // Opens or toggles the more panel, then checks whether a freshly taken photo should be
            // offered.
            showAddMore();
            checkMaybeSendImage();
        } else if (id == R.id.show_emo_btn) {
            showEmoje();
        } else if (id == R.id.send_message_btn) {
            sendGoodsFromDetailPage(SEND_TEXT);
        } else if (id == R.id.voice_btn) {
            showVoice();
        } else if (id == R.id.show_keyboard_btn) {
            showKeyBoard();
        }
    }

    /**
     * On the first press, isShowPanelView is false: a visible more panel is swapped for the
     * keyboard, and a hidden one is shown with the keyboard hidden and the window set to
     * adjust-nothing. Later presses leave the panel alone and only toggle the keyboard, using
     * isShowSoftKeyBoard. The emoji grid is always closed on the first-press path.
     */
    private void showAddMore() {
        if (null == mActivity) {
            return;
        }

        isPannelDown = false;
        scrollToBottomListItem();
        mRecordAudioBtn.setVisibility(GONE);
        mKeyboardInputImg.setVisibility(GONE);
        mMessageEdit.setVisibility(VISIBLE);
        mAddEmoBtn.setVisibility(VISIBLE);
        mMessageEdit.setVisibility(View.VISIBLE);
        if (!isShowPanelView) {
            isShowPanelView = true;
            isShowEmoView = false;
            if (mMessageMorePanelView.getVisibility() == View.VISIBLE) {
                //软键盘
                if (!mMessageEdit.hasFocus()) {
                    mMessageEdit.requestFocus();
                }
                // Adjust-resize is set before the keyboard opens, so the window shrinks above it
                // once the panel is gone.
                mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_NO_PANET);
                inputManager.toggleSoftInputFromWindow(mMessageEdit.getWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
                mMessageMorePanelView.setVisibility(View.GONE);
                onTextChangedAction(mMessageEdit.getText());
                isShowSoftKeyBoard = false;
            } else if (mMessageMorePanelView.getVisibility() == GONE) {
                inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
                mMessageMorePanelView.setVisibility(VISIBLE);
                mBottomLayout.setFocusable(true);
                mBottomLayout.setFocusableInTouchMode(true);
                clearEditTextFocus();
                mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_HAS_PANET);
            }

            if ((mEmoGridView != null) && (mEmoGridView.getVisibility() == View.VISIBLE)) {
                mEmoGridView.setVisibility(View.GONE);
            }
            // Shows the panel's join-group and evaluation entries according to the panel flag.
            mMessageMorePanelView.showJoinGroupView(isShowPanelView);
            mMessageMorePanelView.showEvaluationView(isShowPanelView);
        } else {
            if (isShowSoftKeyBoard) {
                //如果正在显示输入法 隐藏输入法
                isShowSoftKeyBoard = false;
                clearEditTextFocus();
                inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
            } else {
                //没有显示输入法
                mMessageEdit.requestFocus();
                inputManager.showSoftInput(mMessageEdit, 0);
                onTextChangedAction(mMessageEdit.getText());
                isShowSoftKeyBoard = true;
            }
        }
    }

    /**
     * Same toggle scheme as showAddMore, applied to the emoji grid. The first press shows the grid
     * (closing the more panel) or swaps a visible grid for the keyboard. Later presses toggle only
     * the keyboard.
     */
    private void showEmoje() {
        if (null == mActivity) {
            return;
        }
        isPannelDown = false;
        scrollToBottomListItem();
        if (!isShowEmoView) {
            isShowEmoView = true;
            isShowPanelView = false;
            mRecordAudioBtn.setVisibility(GONE);
            mKeyboardInputImg.setVisibility(GONE);
            mMessageEdit.setVisibility(VISIBLE);
            mAddEmoBtn.setVisibility(VISIBLE);
            if (mEmoGridView.getVisibility() == View.VISIBLE) {
                if (!mMessageEdit.hasFocus()) {
                    mMessageEdit.requestFocus();
                }
                mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_NO_PANET);
                inputManager.toggleSoftInputFromWindow(mMessageEdit.getWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
                mEmoGridView.setVisibility(View.GONE);
            } else if (mEmoGridView.getVisibility() == GONE) {
                // Adjust-nothing is set before the keyboard hides, so the window does not jump
                // while the grid takes the keyboard's place.
                mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_HAS_PANET);
                //软键盘
                inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
                mEmoGridView.setVisibility(VISIBLE);
                if (mMessageMorePanelView.getVisibility() == View.VISIBLE) {
                    mMessageMorePanelView.setVisibility(View.GONE);
                }
                inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
                // Returns early because the more panel was already closed a few lines above.
                return;
            }
            if (mMessageMorePanelView.getVisibility() == View.VISIBLE) {
                mMessageMorePanelView.setVisibility(View.GONE);
            }
        } else {
            if (isShowSoftKeyBoard) {
                //如果正在显示输入法 隐藏输入法
                isShowSoftKeyBoard = false;
                inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
            } else {
                //没有显示输入法
                mMessageEdit.requestFocus();
                inputManager.showSoftInput(mMessageEdit, 0);
                onTextChangedAction(mMessageEdit.getText());
                isShowSoftKeyBoard = true;
            }
        }
    }

    /**
     * Switches to hold-to-talk mode: the keyboard, text box and both panels are hidden and the
     * panel flags reset. onTextRemove brings back the more button even though any typed text stays
     * in the hidden box.
     */
    private void showVoice() {
        if (null == mActivity) {
            return;
        }
        mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_NO_PANET);
        inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
        mMessageEdit.setVisibility(GONE);
        mRecordAudioBtn.setVisibility(VISIBLE);
        mKeyboardInputImg.setVisibility(VISIBLE);
        mEmoGridView.setVisibility(View.GONE);
        mMessageMorePanelView.setVisibility(View.GONE);
        isShowEmoView = false;
        isShowPanelView = false;
        onTextRemove();
    }

    public void hideVoiceButton() {
        mAudioInputImg.setVisibility(GONE);
    }

    /**
     * Leaves voice mode. The text box returns, the send or more button is restored to match its
     * text, and the keyboard is toggled open with focus on the box.
     */
    private void showKeyBoard() {
        if (null == mActivity) {
            return;
        }
        mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_HAS_PANET);
        mRecordAudioBtn.setVisibility(GONE);
        mKeyboardInputImg.setVisibility(GONE);
        mMessageEdit.setVisibility(VISIBLE);
        mMessageMorePanelView.setVisibility(View.GONE);
        onTextChangedAction(mMessageEdit.getText());
        mMessageEdit.requestFocus();
        inputManager.toggleSoftInputFromWindow(mMessageEdit.getWindowToken(), 0, 0);
    }

    /**
     * Sends the trimmed text to the current session. The send fails with a toast when there is no
     * session, when the text is empty, or when it is over MAX_SEND_TEXT_LENGTH.
     */
    private void sendMessage() {
        if (null == mActivity || isSendMsg) {
            return;
        }
        isSendMsg = true;
        SessionInfo mSessionInfo = mActivity.mSessionInfo;
        if (mSessionInfo == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.link_is_connecting));
            isSendMsg = false;
            return;
        }

        String contentMsg = getMessageEditText();

        if(TextUtils.isEmpty(contentMsg)) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.message_null));
            isSendMsg = false;
            return;
        } else if (contentMsg.length() > SysConstant.Other.MAX_SEND_TEXT_LENGTH) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.message_too_long));
            isSendMsg = false;
            return;
        }

        IMMMManager.getInstance().sendTextMessage(mSessionInfo,contentMsg);

        // Clearing the box fires onTextChangedAction, which already clears the draft. The explicit
        // save below repeats it and also tells the activity there is no draft.
        mMessageEdit.setText("");
        if (mActivity.mSessionInfo != null) {
            IMSharedPreferences.saveStringExtra(mActivity,
                    "im_msg_edit_str_save_name",
                    "im_edit_text_" + mActivity.mSessionInfo.getSessionId(),
                    "");
            mActivity.setHasDraft(false);
        }
        isSendMsg = false;
    }

    /**
     * Shows the recent-photo popup below the bar, shifted right by screen width minus 75 dp and
     * down by 3 dp. A Timer then removes it after 15 seconds. The removal is posted to the UI
     * thread and skipped once the activity is finishing.
     */
    private void checkMaybeSendImage() {
        if (null == mActivity) {
            return;
        }
        Bitmap src = getMayBeSendImage();
        if (src != null) {
            initPopupWindow(src);
            if ((mShortCutPopupWindow != null) && (!mShortCutPopupWindow.isShowing())) {
                mShortCutPopupWindow.showAsDropDown(rootView, ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(75), ScreenUtil.dp2px(3));
            }

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() != null
                                    && !mActivity.isFinishing()
                                    && mShortCutPopupWindow != null) {
                                try {
                                    mShortCutPopupWindow.dismiss();
                                    mShortCutPopupWindow = null;
                                } catch (IllegalArgumentException e) {
                                    //忽略
                                }
                            }
                        }
                    });
                }
            }, 15 * 1000);
        }
    }

    /**
     * Builds a 69 by 115 dp popup showing the thumbnail. A tap hands the photo to the activity's
     * handleTakePhotoData; mTakePhotoSavePath was set to the image path just before.
     */
    private void initPopupWindow(Bitmap bitmap) {
        View shortCutView = LayoutInflater.from(getContext()).inflate(R.layout.im_shortcut_send_image, null);
        RelativeLayout layout = (RelativeLayout)shortCutView.findViewById(R.id.im_maybe_send_image_layout);
        ImageView maybeShortcutSendImageView = (ImageView)shortCutView.findViewById(R.id.im_maybe_send_image);
        maybeShortcutSendImageView.setImageBitmap(bitmap);

        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTakePhotoData();
                if (mShortCutPopupWindow != null) {
                    mShortCutPopupWindow.dismiss();
                    mShortCutPopupWindow = null;
                }
            }
        });

        mShortCutPopupWindow = new PopupWindow(shortCutView, ScreenUtil.dp2px(69), ScreenUtil.dp2px(115));
    }

    /**
     * Queries the external and internal image stores, newest first, and takes the newer of the two
     * top rows. The internal row wins a tie. A thumbnail is returned only if that image was
     * modified within 30 seconds of now and its id differs from the last one offered.
     * DATE_MODIFIED is in seconds, matching currentTimeMillis / 1000. For example, a photo
     * modified 20 seconds ago passes. With both stores empty, id and date stay 0, so the age check
     * fails and null is returned.
     */
    private Bitmap getMayBeSendImage() {
        Bitmap bitmap = null;

        Cursor externalImageCursor = null;
        Cursor internalImageCursor = null;
        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.DATA
            };

            externalImageCursor = getContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");

            internalImageCursor = getContext().getContentResolver().query(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");

            String externalImagePath = null;
            String internalImagePath = null;
            int resultImageId = 0;
            int externalImageId = 0;
            int internalImageId = 0;
            int externalImageDateModified = 0;
            int internalImageDateModified = 0;
            int resultImageDateModified = 0;

            if ((externalImageCursor != null) && (externalImageCursor.getCount() > 0) && (externalImageCursor.moveToFirst())) {
                externalImageId = externalImageCursor.getInt(0);
                externalImageDateModified = Integer.parseInt(externalImageCursor.getString(1));
                externalImagePath = externalImageCursor.getString(2);
            }

            if ((internalImageCursor != null) && (internalImageCursor.getCount() > 0)) {
                if (internalImageCursor.moveToFirst()) {
                    internalImageId = internalImageCursor.getInt(0);
                    internalImageDateModified = Integer.parseInt(internalImageCursor.getString(1));
                    internalImagePath = internalImageCursor.getString(2);
                }
                internalImageCursor.close();
            }
            if (externalImageDateModified > internalImageDateModified) {
                resultImageId = externalImageId;
                resultImageDateModified = externalImageDateModified;
            } else {
                resultImageId = internalImageId;
                // The path variable is reused to hold the chosen image's path, so
                // externalImagePath ends up with the internal image's path when that one is newer.
                externalImagePath = internalImagePath;
                resultImageDateModified = internalImageDateModified;
            }

            int lastMaybeSendId = IMSharedPreferences.getIntegerExtra(getContext(), LAST_MAY_SEND_IMAGE_SP_NAME, "imageId");
            int timelong = (int)(System.currentTimeMillis() / 1000);
            int date = resultImageDateModified;
            if (timelong - date <= 30) {
                // Recording the id only after a thumbnail was loaded means a failed decode can be
                // offered again next time.
                if (lastMaybeSendId != resultImageId) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inDither = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(getContext().getContentResolver(), resultImageId, MediaStore.Images.Thumbnails.MINI_KIND, options);
                    if (bitmap != null) {
                        mTakePhotoSavePath = externalImagePath;
                        IMSharedPreferences.saveIntegerExtra(getContext(), LAST_MAY_SEND_IMAGE_SP_NAME, "imageId", resultImageId);
                    }
                }
            }

        } catch (Throwable e) {
            // no suggestion is shown when the media store cannot be read
        } finally {
            if (externalImageCursor != null) {
                externalImageCursor.close();
            }
            if (internalImageCursor != null) {
                internalImageCursor.close();
            }
        }

        return bitmap;
    }

    /**
     * Deletes as if the keyboard's delete key were pressed in the text box.
     */
    @Override
    public void onBackspace() {
        mMessageEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Appends the emoji code to the box's text in place, re-parses the whole text into display
     * form, sets it back and moves the cursor to the end. The length watcher then runs on the
     * result.
     */
    @Override
    public void onEmojiSelected(String decodePath) {
        try {
            CharSequence emojiText = EmojiParser.getInstance(getContext()).emoCharsequence(mMessageEdit.getText().append(decodePath));
            mMessageEdit.setText(emojiText);
            mMessageEdit.setSelection(mMessageEdit.getText().length());
        } catch (Exception e) {
            Logger.e(TAG, "onEmojiSelected failed:" + e);
        }

    }

    /**
     * Held in mEmojiItemBeSend until the send runs, possibly after a session is created.
     */
    @Override
    public void onGifSelected(EmojiItem mEmojiItem) {
        mEmojiItemBeSend = mEmojiItem;
        sendGoodsFromDetailPage(SEND_GIF);
    }

    /**
     * Stickers are sent only while a logged-in user with a non-empty id exists; otherwise the tap
     * is ignored.
     */
    @Override
    public void onImageSelected(EmojiItem mEmojiItem) {
        LoginUser loginUser = IMConnApi.getInstance().getIMloginUser();

        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getUserId())) {
                mEmojiItemBeSend = mEmojiItem;
                sendGoodsFromDetailPage(SEND_EMOTION);
            }
        }
    }

    /**
     * Sends a GIF sticker as a small JSON body. For example, group 3 with tag smile gives
     * {"emotionGroup":3, "emotionTag":"smile"}. Unlike the image sticker path, it marks the
     * message for GIF display and scrolls the list afterwards.
     */
    private void sendEmotionGifMessage(EmojiItem mEmojiItem) {
        SessionInfo mSessionInfo = mActivity.mSessionInfo;
        if (mSessionInfo == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.link_is_connecting));
            return;
        }

        String emotionStr = String.format("{\"emotionGroup\":%d, \"emotionTag\":\"%s\"}",
                mEmojiItem.groupId,
                mEmojiItem.connName);

        IMEmotionMessage message = IMMMEntityBuilder.getInstance().
                buildEmotionMessageEntity(mSessionInfo, emotionStr);

        message.setDisplayType(MessageViewType.EmotionType.GIF);

        IMMMManager.getInstance().sendEmotionMessage(message);

        scrollToBottomListItem();
    }

    /**
     * Same JSON body as the GIF path, but without the GIF display type and without scrolling.
     */
    private void sendEmotionImageMessage(EmojiItem mEmojiItem) {
        SessionInfo mSessionInfo = mActivity.mSessionInfo;
        if (mSessionInfo == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.link_is_connecting));
            return;
        }

        String emotionJsonStr = String.format("{\"emotionGroup\":%d, \"emotionTag\":\"%s\"}",
                mEmojiItem.groupId,
                mEmojiItem.connName);

        IMEmotionMessage message = IMMMEntityBuilder.getInstance().
                buildEmotionMessageEntity(mSessionInfo, emotionJsonStr);

        IMMMManager.getInstance().sendEmotionMessage(message);
    }

    /**
     * Sets adjust-resize and registers the input-method receiver, which unregisterKeyBoardReceiver
     * must later remove. It reads the current input method id and loads that method's saved
     * keyboard height. When the height is known, both panels are sized to it.
     */
    private void initSoftInput() {
        if (null == mActivity) {
            return;
        }
        mActivity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputManager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        mInputMethodReceiver = new SwitchInputMethodReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.INPUT_METHOD_CHANGED");
        mActivity.registerReceiver(mInputMethodReceiver, filter);
        try {
            mCurrentInputMethod = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        keyboardHeight = IMSharedPreferences.getIntegerExtra(
                getContext(),
                KEYBOARD_SP_NAME,
                mCurrentInputMethod);

        LinearLayout.LayoutParams lp = (LayoutParams)mMessageMorePanelView.getLayoutParams();
        if (keyboardHeight > 0) {
            lp.height = keyboardHeight;
            mMessageMorePanelView.setLayoutParams(lp);
        }

        lp = (LayoutParams)mEmoGridView.getLayoutParams();
        if (keyboardHeight > 0) {
            lp.height = keyboardHeight;
            mEmoGridView.setLayoutParams(lp);
        }
    }

    /**
     * Requires mActivity to be set.
     */
    final void scrollToBottomListItem() {
        mActivity.scrollToBottomListItem();
    }

    /**
     * When the activity already has a session, the item is sent at once. Otherwise a session is
     * requested first. On success the activity gets the session, DataModel is updated, a redraw
     * event is posted and the item is sent. The create flag is cleared even when the returned
     * session is null. On failure only a log line is written and the item is not sent.
     */
    private void sendGoodsFromDetailPage(final int type) {
        if (!mActivity.isNeedCreateSession()) {
            Logger.d("私聊", "不需要创建会话");
            sendMessage(type);
            return;
        } else {
            IMSessionManager.getInstance().reqCreateSession(mActivity.getTargetId(), mActivity.getTargetType(),
                    new IMValueCallback<SessionInfo>() {
                        @Override
                        public void onSuccess(SessionInfo session) {
                            mActivity.setNeedCreateSession(false);
                            if (null != session) {
                                Logger.d("私聊" , "IMMessageBottomBarView 创建会话 onSuccess sessioninfo = "+session.toString());
                                mActivity.mSessionInfo = session;
                                DataModel.getInstance().setNovaTargetSession(session);
                                IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.MESSAGE_ACT_REDRAW_WITH_NO_COUNT, session));
                                sendMessage(type);
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errDesc) {
                            Logger.d("私聊", "创建会话 onFailure(%d, %s)", errCode, errDesc);
                        }
                    });
        }
    }

    /**
     * The session callback may arrive off the main thread, so the send is moved onto the UI thread
     * when needed.
     */
    final void sendMessage(final int type) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            sendMessageUnUiThread(type);
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    sendMessageUnUiThread(type);
                }
            });
        }
    }

    /**
     * Dispatches on the type code. Voice is sent only with a logged-in user and a session.
     * Stickers and GIFs use mEmojiItemBeSend, and text is read from the box at this moment.
     */
    final void sendMessageUnUiThread(int type) {
        switch (type) {
            case SEND_VOICE:
                LoginUser loginUser = IMConnApi.getInstance().getIMloginUser();
                if (loginUser != null) {
                    if (mActivity.mSessionInfo == null) {
                        ToastUtils.showToast(getContext(), getResources().getString(R.string.link_is_connecting));
                        return;
                    }
                    sendAudio(mAudioLen, mActivity.mSessionInfo);
                }
                break;
            case SEND_EMOTION:
                sendEmotionImageMessage(mEmojiItemBeSend);
                break;
            case SEND_GIF:
                sendEmotionGifMessage(mEmojiItemBeSend);
                break;
            case SEND_TEXT:
                sendMessage();
                break;
            default:
                break;
        }
    }

    final void handleTakePhotoData() {
        mActivity.handleTakePhotoData();
    }

    private void dismissShopIcon() {
    }

    //====================================================Interface
    public void setCurrentActivity(MessageActivity activity) {
        // Also passes the activity to the more panel; most actions in this bar need it.
        mActivity = activity;
        if (mMessageMorePanelView != null) {
            mMessageMorePanelView.setCurrentActivity(activity);
        }
    }

    /**
     * The keyboard height is the full height minus the visible height. For example, 2000 and 1300
     * give 700. It is saved under the current input method id and written into both panels' layout
     * params in place, which apply at the next layout pass.
     */
    public void setKeyboardPannel(int Height, int visibleHeight) {
        keyboardHeight = Height - visibleHeight;
        IMSharedPreferences.saveIntegerExtra(
                getContext(),
                KEYBOARD_SP_NAME,
                mCurrentInputMethod,
                keyboardHeight);

        LinearLayout.LayoutParams lp = (LayoutParams)mMessageMorePanelView.getLayoutParams();
        lp.height = keyboardHeight;

        lp = (LayoutParams)mEmoGridView.getLayoutParams();
        lp.height = keyboardHeight;
    }

    /**
     * Persists whether the keyboard was last shown, under the message preference file.
     */
    public void saveSoftKeyBoardStatus() {
        if (mMessageEdit != null) {
            IMSharedPreferences.saveBooleanExtra(
                    getContext(),
                    "message",
                    "sp_inputsoft_show_status",
                    isShowSoftKeyBoard);
        }
    }

    /**
     * Enables or disables every input control together.
     */
    public void enableInputView(boolean enable) {
        mSendBtn.setEnabled(enable);
        mRecordAudioBtn.setEnabled(enable);
        mAudioInputImg.setEnabled(enable);
        mMessageEdit.setEnabled(enable);
        mKeyboardInputImg.setEnabled(enable);
        mAddMoreBtn.setEnabled(enable);
        mAddEmoBtn.setEnabled(enable);
    }

    /**
     * Closes the emoji grid or more panel if either is showing, and hides the keyboard. Returns
     * whether anything was closed, so callers can tell a close from a no-op.
     */
    public boolean isMessageBottomPannel() {
        boolean isClosePannel = false;
        if ((mActivity != null) &&
                ((mEmoGridView.getVisibility() == VISIBLE)
                        || (mMessageMorePanelView.getVisibility() == VISIBLE))) {
            isShowPanelView = false;
            isShowEmoView = false;
            mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_NO_PANET);
            inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
            mMessageEdit.clearFocus();
            mEmoGridView.setVisibility(View.GONE);
            mMessageMorePanelView.setVisibility(View.GONE);
            isClosePannel = true;
        }
        return isClosePannel;
    }

    public void pannelBottomDown() {
        // Skips the work when the panels were already put down and nothing has reopened them.
        if (!isPannelDown) {
            pannelDown();
        }
    }

    /**
     * Hides the keyboard and both panels and clears their flags. It also restores adjust-resize so
     * the next keyboard opening resizes the window.
     */
    private void pannelDown() {
        if (null == mActivity) {
            return;
        }
        mMessageEdit.clearFocus();
        isShowEmoView = false;
        isShowPanelView = false;
        mActivity.getWindow().setSoftInputMode(SOFT_KEYBOARD_MODE_NO_PANET);
        if (mEmoGridView.getVisibility() == View.VISIBLE) {
            mEmoGridView.setVisibility(View.GONE);
        }
        if (mMessageMorePanelView.getVisibility() == View.VISIBLE) {
            mMessageMorePanelView.setVisibility(View.GONE);
        }
        inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
        isPannelDown = true;
        dismissShopIcon();
    }

    public void hiddenSoftInput() {
        inputManager.hideSoftInputFromWindow(mMessageEdit.getWindowToken(), 0);
    }

    /**
     * Dismisses the photo popup only while it is showing.
     */
    public void dismissShortCutPopuWidow() {
        if (mShortCutPopupWindow != null) {
            if (mShortCutPopupWindow.isShowing()) {
                mShortCutPopupWindow.dismiss();
                mShortCutPopupWindow = null;
            }
        }
    }

    /**
     * Refreshes the more panel's join-group and evaluation entries from the current panel flag.
     */
    public void showGroupJoinOrEvaluation() {
        mMessageMorePanelView.showJoinGroupView(isShowPanelView);
        mMessageMorePanelView.showEvaluationView(isShowPanelView);
    }

    public void recycleEmoji() {
        if (mEmoGridView != null) {
            mEmoGridView.recycleEmoji();
        }
    }

    /**
     * Pairs with initSoftInputMethod; it is skipped when the receiver was never registered.
     */
    public void unregisterKeyBoardReceiver() {
        if ((mActivity != null) && (mInputMethodReceiver != null)) {
            mActivity.unregisterReceiver(mInputMethodReceiver);
        }
    }

    /**
     * Prefers a path held by the more panel and resets it there, so it is returned once. Otherwise
     * it returns the last suggested photo's path.
     */
    public String getTakePhotoSavePath() {
        if (mMessageMorePanelView != null) {
            String takePhotoSavePath = mMessageMorePanelView.getTaskPhotoSavePath();
            if (!TextUtils.isEmpty(takePhotoSavePath)) {
                mTakePhotoSavePath = takePhotoSavePath;
                mMessageMorePanelView.resetTakePhotoSavePath();
            }
        }
        return mTakePhotoSavePath;
    }

    public void initSoftInputMethod() {
        initSoftInput();
    }

    /**
     * Ends a take that reached the maximum length. It stops recording, closes the overlay and
     * sends the voice message at MAX_RECORD_TIME seconds through the normal send path.
     */
    public void doFinishRecordAudio() {
        if (mAudioRecorderInstance != null) {
            if (mAudioRecorderInstance.isRecording()) {
                mAudioRecorderInstance.setRecording(false);
            }
        }

        if ((mSoundVolumeDialog != null) && (mSoundVolumeDialog.isShowing())) {
            mSoundVolumeDialog.dismiss();
            mSoundVolumeDialog = null;
        }
        mRecordAudioBtn.setBackgroundResource(R.drawable.im_pannel_btn_voiceforward_normal);

        if (mAudioRecorderInstance != null) {
            mAudioRecorderInstance.setRecordTime(AudioRecordHandler.MAX_RECORD_TIME);
        }

        onRecordVoiceEnd(AudioRecordHandler.MAX_RECORD_TIME);
    }

    /**
     * Maps a recorder amplitude to one of seven overlay images. For example, 500 selects the
     * second image and 5000 the fifth.
     */
    public void onReceiveMaxVolume(int volume) {
        if (volume < 200.0) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_01);
        } else if (volume > 200.0 && volume < 600) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_02);
        } else if (volume > 600.0 && volume < 1200) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_03);
        } else if (volume > 1200.0 && volume < 2400) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_04);
        } else if (volume > 2400.0 && volume < 10000) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_05);
        } else if (volume > 10000.0 && volume < 28000.0) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_06);
        } else if (volume > 28000.0) {
            mSoundVolumeImg.setImageResource(R.drawable.im_sound_volume_07);
        }
    }
}
