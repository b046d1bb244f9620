/*
 * Full-screen host activity for cropping. It reads the picker, jump URI, publish settings, tag
 * pair, image counts and label data, either from a restored state bundle or from the launch
 * intent. It then places a CropFragment in its container. onSaveInstanceState writes the same keys
 * back, so recreation restores them. The fragment reports back through OnCropInteractionListener.
 * The progress callbacks show and hide the dialog, and both completion callbacks finish the
 * activity. onDestroy calls CropFragment.clear after the base teardown.
 */
package com.brivazo.transformer.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.ixronex.baseui.BaseActivity;
import com.brivazo.transformer.OnCropInteractionListener;
import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.IPicker;
import com.brivazo.transformersdk.label.model.LabelData;

public class CropActivity extends BaseActivity implements OnCropInteractionListener {

    private CropFragment mCropFragment;
    private String mJumpUri;
    private boolean mCropSelectedImage;
    public int publishType = 0;
    public String tagId = "";
    public String tagName = "";
    public int mImageCountLimit = 5;
    public int mCountInPublishing;
    public int EMPTY_DEFAULT_FLAG = -1;
    public LabelData mLabelData;
    private IPicker mPicker;
    public boolean onlyCrop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A saved bundle takes priority over the intent, so a recreated activity keeps what
        // onSaveInstanceState stored.
        if (savedInstanceState != null) {
            mPicker = (IPicker) savedInstanceState.getParcelable("transfer_picker_flag");
            publishType = savedInstanceState.getInt("jalvatro_publish_type",0);
            // The tag id and name are taken only as a pair; if either is empty, both keep their
            // empty initial values.
            if (!TextUtils.isEmpty(savedInstanceState.getString("transformer_share_good_tag_id")) &&
                !TextUtils.isEmpty(savedInstanceState.getString("transformer_share_good_tag_name"))) {

                tagId = savedInstanceState.getString("transformer_share_good_tag_id");
                tagName = savedInstanceState.getString("transformer_share_good_tag_name");
            }
            // Missing counts fall back to EMPTY_DEFAULT_FLAG rather than to the field
            // initializers. For example, an absent limit key turns mImageCountLimit from 5 into
            // -1.
            mCountInPublishing = savedInstanceState.getInt("image_count_in_publish", EMPTY_DEFAULT_FLAG);
            mImageCountLimit = savedInstanceState.getInt("image_count_limit_flag",EMPTY_DEFAULT_FLAG);
            mJumpUri = savedInstanceState.getString("edit_jump_uri_flag");
            mCropSelectedImage = savedInstanceState.getBoolean("crop_selected_image");
            // The key lable_data is spelled the same way in the restore, intent and save paths;
            // all three must match for the label to round-trip.
            mLabelData = (LabelData) savedInstanceState.getSerializable("lable_data");
            onlyCrop = savedInstanceState.getBoolean("only_crop", false);
        } else {
            Intent intent = getIntent();
            // With no intent, every field keeps its initializer: for example, a limit of 5,
            // publishType 0 and empty tags.
            if (intent != null) {
                mPicker = (IPicker) intent.getParcelableExtra("transfer_picker_flag");
                mJumpUri = intent.getStringExtra("edit_jump_uri_flag");
                publishType = intent.getIntExtra("jalvatro_publish_type", 0);
                if (!TextUtils.isEmpty(intent.getStringExtra("transformer_share_good_tag_id")) &&
                    !TextUtils.isEmpty(intent.getStringExtra("transformer_share_good_tag_name"))) {
                    tagId = intent.getStringExtra("transformer_share_good_tag_id");
                    tagName = intent.getStringExtra("transformer_share_good_tag_name");
                }
                mCountInPublishing = intent.getIntExtra("image_count_in_publish", EMPTY_DEFAULT_FLAG);
                // The same fallback applies here: an intent without image_count_limit_flag leaves
                // the limit at -1, not 5.
                mImageCountLimit = intent.getIntExtra("image_count_limit_flag", EMPTY_DEFAULT_FLAG);
                mCropSelectedImage = intent.getBooleanExtra("crop_selected_image", false);
                mLabelData = (LabelData) intent.getSerializableExtra("lable_data");
                onlyCrop = intent.getBooleanExtra("only_crop",false);
            }
        }
        // Runs after both branches, so the fragment receives the resolved picker, URI and crop
        // flag whichever source supplied them.
        setupViews();
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_image_crop;
    }

    @Override
    protected void onInitView() {

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The cast requires the IPicker implementation to be Parcelable; a non-null picker that is
        // not Parcelable throws here.
        outState.putParcelable("transfer_picker_flag", (Parcelable) mPicker);
        outState.putString("edit_jump_uri_flag", mJumpUri);
        outState.putBoolean("crop_selected_image", mCropSelectedImage);
        outState.putInt("jalvatro_publish_type",publishType);
        // Mirrors the pair rule used on restore: the tag values are saved only when both are
        // present.
        if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
            outState.putString("transformer_share_good_tag_name", tagName);
            outState.putString("transformer_share_good_tag_id", tagId);
        }
        outState.putInt("image_count_in_publish", mCountInPublishing);
        outState.putInt("image_count_limit_flag",mImageCountLimit);
        outState.putSerializable("lable_data", mLabelData);
        outState.putBoolean("only_crop", onlyCrop);
        super.onSaveInstanceState(outState);
    }

    private void setupViews() {
        // Only the picker, jump URI and crop flag reach the fragment; the fourth argument is fixed
        // at false, and the bar sits at the top. The publish, tag, count and label values remain
        // on the activity as public fields.
        mCropFragment = CropFragment.newInstance(mPicker, mJumpUri, mCropSelectedImage,false, CropFragment.OPERATOR_BAR_TYPE.TOP);
        // replace swaps out whatever fragment R.id.container already holds, so each onCreate
        // leaves exactly the new instance there.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mCropFragment)
                .commit();
    }

    @Override
    public String getImagePathToCrop() {
        return "";
    }

    @Override
    public void onShowProgress() {
        showProgressDialog(true);
    }

    @Override
    public void onHideProgress() {
        hiddenProgressDialog();
    }

    @Override
    public void onCropDone(int resultCode, Bitmap croppedBitmap) {
        finish();
    }

    @Override
    public void onCropClose(int onlyNeedResetResultCode) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so CropFragment's static cleanup happens once the activity's
        // own teardown has completed.
        CropFragment.clear();
    }
}
