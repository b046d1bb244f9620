package com.brivazo.transformer.picker.camera;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivazo.transformer.picker.R;
import com.brivazo.transformer.picker.gpucomponents.CameraSurfaceRender;

import java.lang.ref.WeakReference;

/**
 * The camera for photographing an identity card: the preview with a card outline laid over it
 * (front or back side, chosen by the host through OnSelectFontOrBack), no filters. The picture is
 * saved and handed over like CameraFragment's.
 */
public class CameraIDFragment extends CameraFragment {

    /**
     * Asked once the view is made, so the host can set the outline for the side it wants.
     */
    public interface OnSelectFontOrBack {
        void onSelect();
    }

    /**
     * Passes the renderer's SurfaceTexture (message 0) to the fragment on the main thread.
     */
    public static class CameraHandler extends Handler {
        private final WeakReference<CameraIDFragment> mFragment;

        public CameraHandler(CameraIDFragment fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<CameraIDFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraIDFragment fragment = mFragment.get();
            if (fragment != null && msg.what == 0) {
                fragment.handleSetSurfaceTexture((SurfaceTexture) msg.obj);
            }
        }
    }

    private OnSelectFontOrBack mOnSelectFontOrBack;
    private ImageView mFloatView;
    private int mFloatImageRes;

    public static CameraIDFragment newInstance() {
        return new CameraIDFragment();
    }

    public void setOnSelectFontOrBack(OnSelectFontOrBack onSelectFontOrBack) {
        mOnSelectFontOrBack = onSelectFontOrBack;
    }

    /**
     * Lays the drawable resId (the card outline) over the preview.
     */
    public void setPhotoFloatImage(int resId) {
        mFloatImageRes = resId;
        if (mFloatView != null) {
            mFloatView.setImageResource(resId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_id_fragment_camera;
    }

    @Override
    protected CameraSurfaceRender createRenderer() {
        return new CameraSurfaceRender(new CameraHandler(this), null, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mFloatView = (ImageView) view.findViewById(R.id.view_float);
        if (mFloatImageRes != 0) {
            mFloatView.setImageResource(mFloatImageRes);
        }
        if (mOnSelectFontOrBack != null) {
            mOnSelectFontOrBack.onSelect();
        }
        return view;
    }
}
