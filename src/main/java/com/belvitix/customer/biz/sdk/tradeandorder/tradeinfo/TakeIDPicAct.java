/*
 * Hosts a CameraIDFragment for photographing an ID card and returns the captured file path as the
 * activity result. handlerIntent reads "type" from the launch URI, and onSelect uses it to choose
 * the back or front overlay image. The fragment reports through the two callback interfaces this
 * activity implements. Of those callbacks, only onCameraCapture and onSelect act; the other three
 * just show short toasts.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixronex.baseui.BaseActivity;
import com.brivazo.transformer.picker.camera.CameraFragemntCallBack;
import com.brivazo.transformer.picker.camera.CameraFragment;
import com.brivazo.transformer.picker.camera.CameraIDFragment;
import com.taltedex.amutil.ToastUtils;

public class TakeIDPicAct extends BaseActivity implements CameraFragemntCallBack, CameraIDFragment.OnSelectFontOrBack {

    private CameraIDFragment cameraFragment;


    @Override
    protected int getActivityLayout() {
        return R.layout.act_take_idpic;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    /**
     * Null when the launch has no URI or no "type" parameter. onSelect dereferences it, so it must
     * be set before onSelect runs; any value other than "back" selects the front overlay.
     */
    String picType;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            picType = data.getQueryParameter("type");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is looked up by tag and its callbacks are set again.
        if (savedInstanceState == null) {
            // The fragment is added under CameraFragment.TAG so the else branch can find it after
            // recreation. Callbacks are set on the same instance after commit, which still reaches
            // it even though the commit runs later.
            cameraFragment = CameraIDFragment.newInstance();
            getFragmentManager()
                    .beginTransaction().replace(R.id.container, cameraFragment, CameraFragment.TAG)
                    .commit();
            cameraFragment.setmCameraFragemntCallBack(this);
            cameraFragment.setOnSelectFontOrBack(this);

        } else {
            cameraFragment = (CameraIDFragment) getFragmentManager().findFragmentByTag(CameraFragment.TAG);
            // If no fragment is found, cameraFragment stays null, and onSelect checks for null
            // before using it.
            if (cameraFragment != null) {
                cameraFragment.setmCameraFragemntCallBack(this);
                cameraFragment.setOnSelectFontOrBack(this);
            }
        }
    }

    @Override
    public void updateIndicatorCount(int count) {
        ToastUtils.showToast(TakeIDPicAct.this, "count");
    }

    @Override
    public void finishCamera() {
        ToastUtils.showToast(TakeIDPicAct.this, "finish");
    }

    @Override
    public void gotoNext() {
        ToastUtils.showToast(TakeIDPicAct.this, "next");
    }

    @Override
    public void onCameraCapture(String path) {
        // The path is stored under an empty-string key, so the caller must read the extra with "".
        setResult(RESULT_OK, (new Intent().putExtra("", path)));
        finish();
    }

    @Override
    public void onSelect() {
        if (cameraFragment != null) {
            // A type of "back" gives bg_id_back; anything else gives bg_id_font.
            cameraFragment.setPhotoFloatImage(picType.equals("back") ? R.drawable.bg_id_back : R.drawable.bg_id_font);
        }
    }

}
