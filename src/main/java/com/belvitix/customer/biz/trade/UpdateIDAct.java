/*
 * Lets the user enter an ID card name and number, attach front and back photos, and submit them as
 * customs clearance proof for an order. The card record comes from the launching intent and fills
 * the form when it is complete. Tapping a photo frame records which side is being chosen. The
 * camera or gallery image is cropped, base64-encoded and uploaded, and the returned picture id is
 * stored on the card record. Submission checks the inputs and those stored ids, may ask to confirm
 * a name change, then posts the certification and broadcasts events on success.
 */
package com.belvitix.customer.biz.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.ui.BaseAct;
import com.ixronex.utils.EditAvatarUtils;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.utils.IdcardUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;

import java.io.File;
import java.io.IOException;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 更新身份证
 */
@ContentView(R.layout.act_update_id)
public class UpdateIDAct extends BaseAct {
    /**
     * Where the current crop is written; it is assigned on the crop thread in cropPicture and read
     * by uploadSelectedFile when the crop result (request code 2) returns.
     */
    File cropFile;

    /**
     * Takes the card record from the id_card extra only when the launch intent carries no data
     * URI. A missing or wrong-typed extra is swallowed and leaves cardInfo null, while the later
     * validation and upload steps read its fields.
     */
    @Override
    public void handlerIntent(final Intent intent, final Uri data) {
        if (null == data)
            try {
                cardInfo = (IDCardItem) intent.getSerializableExtra("id_card");
            } catch (final Exception e) {
            }
    }

    /**
     * Says which side of the card the next picked image belongs to; mType holds a text label for
     * each side.
     */
    public enum SelectType {Front("front"), Back("back");
        public final String mType;

        SelectType(String type) {
            mType = type;
        }
    }

    @InjectView(R.id.top_bar)
    TopBar mTopbar;
    @InjectView(R.id.et_id_name)
    EditText etIDName;
    @InjectView(R.id.et_id_num)
    EditText etIDNum;
    @InjectView(R.id.img_frame1)
    FrameLayout layFront;
    @InjectView(R.id.img_frame2)
    FrameLayout layBack;
    @InjectView(R.id.img_float1)
    ImageView imgFloat1;
    @InjectView(R.id.img_float2)
    ImageView imgFloat2;
    @InjectView(R.id.img_1)
    WebImageView imgFront;
    @InjectView(R.id.img_2)
    WebImageView imgBack;
    @InjectView(R.id.btn_commit)
    Button mBtnCommit;

    int frameWidth;
    int frameHeight;

    /**
     * Card being edited. Its front_img and back_img hold the server picture ids from uploads and
     * are what submission sends; front_img_url and back_img_url only decide whether the form is
     * prefilled.
     */
    IDCardItem cardInfo;
    private final static int requestCode = 22;
    /**
     * Set by the frame click listeners before the upload dialog opens, and read when an upload
     * starts.
     */
    SelectType selectType;
    /**
     * Camera output file; takePhoto creates it before the camera opens, and it is read when
     * request code 20 returns.
     */
    private File cameraFile;

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that if the activity is recreated while the camera app is in front, the result
        // for request code 20 can still find the photo.
        outState.putSerializable("camera_file", cameraFile);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            cameraFile = (File) savedInstanceState.getSerializable("camera_file");
        mTopbar.setBackBtnFinish(this);
        mTopbar.setTitle("添加清关证明");
        fillExistingInfo();

        // Each frame is 294/748 of the screen width with a 292:184 aspect, using integer division:
        // a 1080-pixel screen gives 1080*294/748 = 424 wide and 424*184/292 = 267 high.
        frameWidth = Utils.getScreenWidth(this) * 294 / 748;
        frameHeight = frameWidth * 184 / 292;
        // One params object per parent type is shared by both frames and both images: LinearLayout
        // params for the frames, FrameLayout params for the images inside them.
        final LinearLayout.LayoutParams paramFrame = new LinearLayout.LayoutParams(frameWidth, frameHeight);
        final FrameLayout.LayoutParams paramImage = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        layFront.setLayoutParams(paramFrame);
        layBack.setLayoutParams(paramFrame);
        imgFront.setLayoutParams(paramImage);
        imgBack.setLayoutParams(paramImage);
        imgFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The side must be recorded before the dialog opens, because uploadImage reads it
                // only after the picked image has been cropped.
                selectType = SelectType.Front;
                UpdateIDAct.this.showUploadChoice();
            }
        });

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectType = SelectType.Back;
                showUploadChoice();
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                validateAndCommit();
            }
        });
    }

    private void fillExistingInfo() {
        // The form is prefilled only when the record has a name, a number and both image URLs; a
        // partly filled record leaves the form empty. The picture ids checked at submission are
        // not set here.
        if (null != cardInfo && !TextUtils.isEmpty(cardInfo.back_img_url) && !TextUtils.isEmpty(cardInfo.front_img_url) && !TextUtils.isEmpty(cardInfo.id_name)
                && !TextUtils.isEmpty(cardInfo.id_num)) {
            etIDName.setText(cardInfo.id_name);
            etIDNum.setText(cardInfo.id_num);
            imgFloat1.setVisibility(View.VISIBLE);
            imgFloat2.setVisibility(View.VISIBLE);
            imgFront.setImageUrlSkipMemoryCache(cardInfo.getWholeImgFront());
            imgBack.setImageUrlSkipMemoryCache(cardInfo.getWholeImgBack());
        }
    }

    /** 验证输入信息的有效性并且提交 */
    final void validateAndCommit() {
        // Checks run in this order, and the first failure shows its toast and stops: name, number,
        // number format, front picture id, back picture id. The picture ids are filled when an
        // upload succeeds, hence the hint to wait in those toasts.
        if (TextUtils.isEmpty(etIDName.getText().toString().trim()))
            Utils.showToast(this, "请输入姓名");
        else if (TextUtils.isEmpty(etIDNum.getText().toString().trim()))
            Utils.showToast(this, "请输入身份证号码");
        else if (!IdcardUtils.isValidIdCard(etIDNum.getText().toString().trim()))
            Utils.showToast(this, IdcardUtils.INVALID_TIP);
        else if (TextUtils.isEmpty(cardInfo.front_img))
            Utils.showToast(this, "请(重新)上传身份证正面,若已上传请稍等");
        else if (TextUtils.isEmpty(cardInfo.back_img))
            Utils.showToast(this, "请(重新)上传身份证反面,若已上传请稍等");
        else if (!etIDName.getText().toString().trim().equals(cardInfo.addr_name))
            showDialog("您上传的身份证姓名与收货人姓名不一致，确定要统一为身份证姓名么？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dlg, final int btn) {
                    // Confirming the name change submits with 1, and a matching name submits with
                    // 0 below; the negative button closes the dialog without submitting.
                    submitIdCertify(1);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dlg, final int btn) {
                }
            });
        else
            submitIdCertify(0);
    }

    /**
     * Sends the certification for the card's order and record, using the trimmed form text and the
     * uploaded picture ids; oid is passed through as the first value after the caller class. The
     * commit button stays disabled until the request answers, which blocks a second submission
     * meanwhile.
     */
    void submitIdCertify(final int oid) {
        mBtnCommit.setEnabled(false);
        TSAppUtil.getApp(this).getApi().order_add_idCertify(this.getClass(), oid, cardInfo.order_id, cardInfo.id, etIDName.getText().toString().trim(), etIDNum.getText()
                .toString().trim(), cardInfo.front_img, cardInfo.back_img, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(final BaseResp result) {
                mBtnCommit.setEnabled(true);
                // On success, two events are posted on the app bus, an order detail refresh and a
                // certification update, before the screen closes.
                final Intent intent = new Intent("action_show_order_detail_refresh");
                TSAppUtil.getBus().post(intent);
                final Intent eventIntent = new Intent("id_certify_updata_success");
                TSAppUtil.getBus().post(eventIntent);
                Utils.showToast(UpdateIDAct.this, "提交成功！");
                UpdateIDAct.this.finish();
            }

            @Override
            public void onFail(final Exception e) {
                mBtnCommit.setEnabled(true);
                // Only business errors show a message; any other failure just re-enables the
                // button.
                if (e instanceof BizException)
                    Utils.showToast(UpdateIDAct.this, e.getMessage());
            }
        });

    }

    /** 上传图片选择提示 */
    final void showUploadChoice() {
        // The first choice opens the camera and the second a picture picker; both results come
        // back through onActivityResult.
        showDialog("选择上传方式", "", "拍照上传", "本地选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                takePhoto();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                EditAvatarUtils.pickPicture(UpdateIDAct.this);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled camera or crop, are ignored. Codes 20
        // and 21 are the camera and picker results and both lead to the crop; code 2 is the crop
        // result requested in cropPicture.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // 拍照返回后裁剪
                case 20:
                    cropPicture(Uri.fromFile(cameraFile));
                    break;

                // 本地选择返回后裁剪
                case 21:
                    cropPicture(data.getData());
                    break;

                // 裁剪完成后上传
                case 2:
                    // An encoding failure is swallowed, so no upload starts and the frame keeps
                    // its previous image.
                    try {
                        uploadSelectedFile();
                    } catch (IOException e) {
                    }
                    break;
            }
    }

    public void takePhoto() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The file is created before the
        // camera opens so the camera has somewhere to write and case 20 can read it back.
        if (this.getPackageManager().checkPermission(android.Manifest.permission.CAMERA, getPackageName()) == 0) {
            cameraFile = EditAvatarUtils.createImageFile();
            EditAvatarUtils.takePicture(this, cameraFile);
        } else
            Utils.showToast(this, "没有使用相机权限");
    }

    private void cropPicture(final Uri uri) {
        // A null URI starts nothing. Otherwise the crop file is created and the crop launched on a
        // new thread, and its result comes back with request code 2.
        if (uri != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    cropFile = EditAvatarUtils.createImageFile();
                    EditAvatarUtils.startCropImage(UpdateIDAct.this, uri, 2, cropFile);
                }
            }).start();
        }

    }

    private void uploadSelectedFile() throws IOException {
        // Wraps the cropped file as a PNG data URI and removes newlines so the base64 payload is
        // one unbroken string; the file itself is kept for the local preview.
        String encodeString = "data:image/png;base64," + Utils.encodeFileToBase64(cropFile.getAbsolutePath());
        encodeString = encodeString.replace("\n", "");
        uploadImage(cropFile, encodeString);
    }

    /**
     * 上传身份证图片
     *
     * @param file
     *            图片文件
     * @param path
     *            图片的base64数据
     */
    private void uploadImage(final File file, final String path) {
        // The side is copied now, so a frame tapped while this request is pending cannot redirect
        // its result.
        final SelectType type = selectType;
        showProgressDialog("上传图片中...");
        getAPI().up_load_id_pic(this.getClass(), path, new HttpCallBackBiz<UploadPicResp>() {
            @Override
            public void onSuccess(final UploadPicResp result) {
                if (type == SelectType.Front) {
                    // The preview loads from the local cropped file, while the server's picture id
                    // goes into the card record for submission.
                    imgFront.setImageUrl("file://" + file.getAbsolutePath());
                    imgFloat1.setVisibility(View.VISIBLE);
                    cardInfo.front_img = result.getRst().getPic();
                } else if (type == SelectType.Back) {
                    imgBack.setImageUrl("file://" + file.getAbsolutePath());
                    imgFloat2.setVisibility(View.VISIBLE);
                    cardInfo.back_img = result.getRst().getPic();
                }
                Utils.showToast(UpdateIDAct.this, "上传成功");
                hiddenProgressDialog();
            }

            @Override
            public void onFail(final Exception e) {
                // The progress dialog closes on either outcome; errors that are not business
                // errors close it without a message.
                if (e instanceof BizException)
                    Utils.showToast(UpdateIDAct.this, e.getMessage());
                hiddenProgressDialog();
            }
        });

    }

}
