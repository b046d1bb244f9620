/*
 * Hosts a camera fragment and hands its outcome back to the launching activity. returnPhotoUri
 * puts the photo URI into the result intent and finishes, and onCancel reports cancellation. The
 * fragment is added only on first creation; after recreation the fragment manager restores it and
 * mCameraFragment stays null.
 */
package com.brivazo.transformer.picker.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.brivazo.transformer.picker.R;

public class CameraActivity extends FragmentActivity {

	public static final String TAG = CameraActivity.class.getSimpleName();
	private FrameLayout frameLayout;
	private CameraFragment mCameraFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.picker_activity_camera);
		if (savedInstanceState == null) {
			mCameraFragment = CameraFragment.newInstance();
			getFragmentManager().beginTransaction().replace(R.id.fragment_container, mCameraFragment, CameraFragment.TAG).commit();
		}
	}

	public void returnPhotoUri(Uri uri) {
		Intent data = new Intent();
		data.setData(uri);
		// An activity embedded in a parent must set the result on that parent for the caller to
		// receive it.
		if (getParent() == null) {
			setResult(RESULT_OK, data);
		} else {
			getParent().setResult(RESULT_OK, data);
		}

		finish();
	}

	/**
	 * Taking a View lets this be wired as a click handler from a layout.
	 */
	public void onCancel(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

}
