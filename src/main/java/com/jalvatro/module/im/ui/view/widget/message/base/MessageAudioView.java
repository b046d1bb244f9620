/*
 * Renders an audio chat message as a bubble sized by its length, aligned right for the user's own
 * messages and left otherwise. Binding shows either a not-found label or the duration with a voice
 * animation, and keeps that animation in step with MessageAudioManager, whose playing path and
 * path-to-animation map are shared by all audio rows. A click stops current playback or starts
 * this file through AudioPlayerHandler on a background thread, and a long click opens the voice
 * menu. createView must run before setMessageInfo, because it assigns the view fields the binding
 * writes to.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.audio.biz.AudioPlayerHandler;
import com.jalvatro.module.im.ui.tools.MessageAudioManager;
import com.jalvatro.module.im.ui.utils.CommonUtil;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.taltedex.amutil.ToastUtils;

import java.io.File;
import java.util.HashMap;

public  class MessageAudioView extends MessageBaseView{

	private TextView audioDuration;
	private TextView audioUnFound;
	
	private View audioAnimView;
	
	View messageLayout;

	public MessageAudioView(Context mContext, int position, IMBaseMessage entity) {
		super(mContext, position, entity);
	}

	public MessageAudioView(Context mContext, boolean isMineMessage,
			int position, IMBaseMessage entity) {
		super(mContext, isMineMessage, position, entity);
	}


	/**
	 * Mine and other messages use separate layouts that share the view ids looked up here.
	 */
	@Override
	public View createView(LayoutInflater inflater, boolean isMineMessage) {
		if(isMineMessage){
			convertView = inflater.inflate(R.layout.im_mine_audio_message_item, null);
		}else{
			convertView = inflater.inflate(R.layout.im_other_audio_message_item, null);
		}
		
		messageLayout = convertView.findViewById(R.id.message_layout);
		audioAnimView = convertView.findViewById(R.id.audio_anim_view);
		audioDuration = (TextView)convertView.findViewById(R.id.audio_duration);
		audioUnFound = (TextView)convertView.findViewById(R.id.audio_file_unfound);
		
		return convertView;
	}

	/**
	 * The base class binds the common message parts first, then the audio parts are bound for the
	 * side given by isMineMessage().
	 */
	@Override
	public void setMessageInfo(int position, IMBaseMessage entity, int interval) {
		super.dealWithCommonView(entity);
		dealWithAudioMessage(entity,isMineMessage());
	}
	
	  /**
     * 处理语音相关
     * @param entity
     * @param isMine
     */
    private void dealWithAudioMessage(IMBaseMessage entity, boolean isMine){
        // Null or non-audio entities return early, leaving the views as a previous bind left them.
        if (entity == null || !(entity instanceof IMAudioMessage) ) {
            return;
        }

        final IMAudioMessage audioMessage = (IMAudioMessage)entity;
        audioMessage.parseFromDb();

        //设置语音的宽度
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                CommonUtil.getAudioBkSize(audioMessage.getAudiolength(), getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if(isMine){
        	param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }else{
        	param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        
        // Width comes from CommonUtil.getAudioBkSize of the length and context; height wraps
        // content.
        messageLayout.setLayoutParams(param);
        
        // A length of 0 shows the not-found text, and this bind attaches no click or long-click
        // handler; those a reused row kept from its last bind are cleared first.
        messageLayout.setOnClickListener(null);
        messageLayout.setOnLongClickListener(null);
        if (audioMessage.getAudiolength() == 0) {
        	audioUnFound.setVisibility(View.VISIBLE);
        	audioAnimView.setVisibility(View.GONE);
        } else {
        	// Example: a length of 12 shows 12" as the duration text.
        	audioDuration.setText(audioMessage.getAudiolength() + "\"");
        	audioUnFound.setVisibility(View.GONE);
        	audioAnimView.setVisibility(View.VISIBLE);
        	
        	String path = audioMessage.getAudioPath();
        	// With a null path the duration still shows, but the background is not set and no
        	// listeners are attached.
        	if( path != null){
        		
        		if(isMine){
        			audioAnimView.setBackgroundResource(R.drawable.im_voice_play_mine);
        		}else{
        			audioAnimView.setBackgroundResource(R.drawable.im_voice_play_other);
        		}
        		
        		final AnimationDrawable animationDrawable = (AnimationDrawable) audioAnimView.getBackground();
        		
        		//初始化
                MessageAudioManager messageAudioManager = MessageAudioManager.getInstance();
            	String playingAudioPath = messageAudioManager.getPlayingPath();
            	
            	// Only the row whose path equals the manager's playing path animates, so a row
            	// scrolled back into view resumes its animation while playback continues.
            	if(playingAudioPath != null && playingAudioPath.equals(audioMessage.getAudioPath())){
            		animationDrawable.start();
            	}else{
            		//防止复用导致重复播放
            		if(animationDrawable.isRunning()){
            			animationDrawable.stop();
            			// Frame 0 returns the icon to its resting image instead of leaving it on a
            			// mid-animation frame.
            			animationDrawable.selectDrawable(0);
            		}
            	}
            	
            	messageLayout.setOnClickListener(new View.OnClickListener() {
        			
        			@Override
        			public void onClick(View v) {
        				handleAudioClick(v, audioMessage);
        			}
        		});
            	
            	messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            		@Override
            		public boolean onLongClick(View v) {
            			// 3: 语音消息菜单
            			showMenu(3, audioMessage ,messageLayout);
            			return true;
            		}
            	});
        	}
        }
    }
    
    /**
     * Called only from a listener set when the path is non-null, so the File below gets a non-null
     * path.
     */
    final void handleAudioClick(View view, final IMAudioMessage entity) {
    	   	
    	 //语音本地文件是否存在
        boolean audioExist = true;
        final String audioPath = entity.getAudioPath();//保存语音的本地路径

        File file = new File(audioPath);

        if (!file.exists()){//此处应该判断本地语音文件是否存在,暂时以判断该路径是否存在
            audioExist = false;
        }

        if (!audioExist) {
            ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.notfound_audio_file));
            return;
        }

        MessageAudioManager messageAudioManager = MessageAudioManager.getInstance();
        HashMap <String, AnimationDrawable> audioPathAnimMap = messageAudioManager.getAudioPathAnimMap();
        
        String playingAudioPath = messageAudioManager.getPlayingPath();
        // Any playback is stopped first; if it was this same file, the click acts as a stop toggle
        // and returns.
        if (AudioPlayerHandler.getInstance().isPlaying()){
            AudioPlayerHandler.getInstance().stopPlayer();
            if (playingAudioPath.equals(entity.getAudioPath())){
                //点击正在播放的，停止播放就可以了
                return;
            }
        }

        View audioAnimView = view.findViewById(R.id.audio_anim_view);
        final AnimationDrawable animationDrawable = (AnimationDrawable) audioAnimView
                .getBackground();
        
        // Recording the animation and the playing path lets other code find this row's animation
        // by path, and lets a rebind of this row start it again.
        audioPathAnimMap.put(entity.getAudioPath(), animationDrawable);
        messageAudioManager.setPlayingPath(entity.getAudioPath());
        
        // Playback and the animation start 500 ms later on a new thread; any exception there is
        // only printed, and the playing path stays set.
        new Thread() {
            @Override
            public void run() {
                try {
                    // wait for the animation start synchronize.
                    sleep(500);
                    AudioPlayerHandler.getInstance().startPlay(entity.getAudioPath());
                    animationDrawable.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
