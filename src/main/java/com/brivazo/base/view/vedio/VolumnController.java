/*
 * Shows a volume level in one reused toast. The first show call inflates the video_vv layout,
 * keeps its VolumnView and sets up a short toast offset 100 from the bottom; later calls only
 * update the progress and show it again.
 */
package com.brivazo.base.view.vedio;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brivazo.base.R;

public class VolumnController {

	private Context context;
	private Toast toast;
	private VolumnView volumnView;

	public VolumnController(Context context) {
		this.context = context;
	}

	/**
	 * 以Toast形式显示音量进度
	 * 
	 * @param progress
	 *            音量进度
	 */
	public void show(float progress) {
		// toast and volumnView are assigned together here.
		if (toast == null) {
			toast = new Toast(context);
			View view = LayoutInflater.from(context)
					.inflate(R.layout.video_vv, null);
			volumnView = (VolumnView) view.findViewById(R.id.volumnView);
			toast.setView(view);
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		volumnView.setProgress(progress);
		toast.show();
	}

}
