/*
 * Collects the name, ID number and front and back ID photos tied to an order's customs-clearance
 * proof, then submits them to the order API. handlerIntent builds or receives the IDCardItem
 * before onCreate fills the views from it. Each photo goes from the picker, camera or crop screen
 * through onActivityResult to uploadPic, which stores the returned picture key on idCard. submit
 * then validates, may show confirm dialogs, and either returns the card to the caller or posts
 * refresh events.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.UpdateIDResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.utils.IdcardUtils;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.EditAvatarUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.okhttp.request.OkHttpRequest;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.io.File;
import java.io.IOException;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_add_credit_card)
public class UpdateIDAct extends BaseAct {

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.et_idname)
    EditText etIDName;
    @InjectView(R.id.et_idnum)
    EditText etIDNum;
    @InjectView(R.id.lay_id_front)
    FrameLayout layFront;
    @InjectView(R.id.lay_id_back)
    FrameLayout layBack;

    @InjectView(R.id.img_id_front)
    WebImageView imgFront;
    @InjectView(R.id.img_id_float_1)
    ImageView imgFloat1;

    @InjectView(R.id.img_id_back)
    WebImageView imgBack;
    @InjectView(R.id.img_id_float_2)
    ImageView imgFloat2;

    @InjectView(R.id.btn_submit)
    Button mBtnCommit;


    /**
     * Display size in pixels shared by both ID photo frames, computed once in onCreate from the
     * screen width.
     */
    int imgWidth;
    int imgHeight;

    /**
     * Shared card state: loaded from the intent, updated with uploaded picture keys, and sent on
     * submit, so it must be non-null by onCreate.
     */
    IDCardItem idCard = null;
    String tag = "";
    public static final String EMPTY_TEXT = "";

    /**
     * When true, a successful submit hands the edited card back through setResult instead of
     * posting refresh events.
     */
    boolean isOrderConfirm;

    /**
     * A deep-link uri creates a card holding only the order_id; a serialized "id_card" extra, read
     * afterwards, replaces it when present.
     */
    @Override
    public void handlerIntent(Intent compatPager, Uri uri) {
        if (uri != null) {
            String order_id = uri.getQueryParameter("order_id");
            idCard = new IDCardItem(order_id);
        }
        if (compatPager.getExtras() != null) {
            try {
                if (compatPager.getSerializableExtra("id_card") != null) {
                    idCard = (IDCardItem) compatPager.getSerializableExtra("id_card");
                }
            } catch (Exception e) {
            }
            // Read whenever extras exist, independent of whether the id_card cast succeeded.
            isOrderConfirm = compatPager.getBooleanExtra("isorderconfirm", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopbar.setBackBtnFinish(this);
        // A non-empty id means an existing proof is edited; fillViews may later override the title
        // to the read-only one.
        if (!TextUtils.isEmpty(idCard.id)) {
            mTopbar.setTitle("编辑清关证明");
        } else {
            mTopbar.setTitle("添加清关证明");
        }

        fillViews();

        // 按屏幕宽度计算证件图片的显示尺寸
        imgWidth = Utils.getScreenWith(this) * 294 / 748;
        // Worked example for a 1080-pixel-wide screen: imgWidth = 1080*294/748 = 424 after integer
        // division, and imgHeight = 424*184/292 = 267.
        imgHeight = imgWidth * 184 / 292;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(imgWidth, imgHeight);
        FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(imgWidth, imgHeight);

        layFront.setLayoutParams(param);
        layBack.setLayoutParams(param);
        imgFront.setLayoutParams(param2);
        imgBack.setLayoutParams(param2);

        imgFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgBack.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Each frame records which side is being replaced before the pick dialog opens, because
        // uploadPic later reads selectSide to know which key to fill.
        layFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSide = SelectType.SIDE_FRONT;
                showPickDialog();
            }
        });

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSide = SelectType.SIDE_BACK;
                showPickDialog();
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * Prefills only when both name and number are present; a card carrying just an order_id leaves
     * the form blank and editable.
     */
    private void fillViews() {
        if (idCard != null && !TextUtils.isEmpty(idCard.id_name) && !TextUtils.isEmpty(idCard.id_num)) {
            etIDName.setText(idCard.id_name);
            etIDNum.setText(idCard.id_num);
            imgFloat1.setVisibility(View.VISIBLE);
            imgFloat2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(idCard.back_img_url)) {
                loadImage(imgBack, idCard.getWholeImgBack());
            }
            if (!TextUtils.isEmpty(idCard.front_img_url)) {
                loadImage(imgFront, idCard.getWholeImgFront());
            }

            // Status 0 or 1 locks the whole form including the submit button, so the proof can
            // only be viewed.
            if (idCard.status == 0 || idCard.status == 1) {
                etIDName.setEnabled(false);
                etIDNum.setEnabled(false);
                layFront.setEnabled(false);
                layBack.setEnabled(false);
                mBtnCommit.setEnabled(false);
                mTopbar.setTitle("查看清关证明");
            } else if (idCard.status == 3) {
                etIDName.setEnabled(false);
                etIDNum.setEnabled(false);
            }
        }

    }

    private void loadImage(ImageView imageView, String url) {
        new OkHttpRequest.Builder()
                .url(url)
                .imageView(imageView)
                .displayImage(null);
    }

    /**
     * Checks run in order and stop at the first failure: name, number, number format, front key,
     * back key, then the name against the recipient name.
     */
    final void submit() {
        if (TextUtils.isEmpty(etIDName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入姓名");
            return;
        } else if (TextUtils.isEmpty(etIDNum.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入身份证号码");
            return;
        } else if (!(!TextUtils.isEmpty(idCard.id_num) && TextUtils.equals(idCard.id_num, etIDNum.getText().toString().trim())) &&
                !IdcardUtils.isValidIdCard(etIDNum.getText().toString().trim())) {
            ToastUtils.showToast(this, IdcardUtils.INVALID_TIP);
            return;
        }

        // A side's key is blank until its upload succeeds, because uploadPic clears it first;
        // submitting during an upload is therefore refused.
        if (TextUtils.isEmpty(idCard.front_img)) {
            ToastUtils.showToast(this, "请(重新)上传身份证正面,若已上传请稍等");
            return;
        } else if (TextUtils.isEmpty(idCard.back_img)) {
            ToastUtils.showToast(this, "请(重新)上传身份证反面,若已上传请稍等");
            return;
        } else if (!TextUtils.isEmpty(idCard.addr_name) && !etIDName.getText().toString().trim().equals(idCard.addr_name)) {
            showDialog("您上传的身份证姓名与收货人姓名不一致，确定要统一为身份证姓名么？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submit(UpdateForce.CONFIRM_NONE);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });


        } else {
            submit(UpdateForce.CONFIRM_NONE);
        }
    }

    /**
     * The confirm argument starts as CONFIRM_NONE; the server can answer with a "confirm" message,
     * after which the same call is repeated with CONFIRM_YES.
     */
    void submit(String confirm) {
        // Disabled to block duplicate requests; re-enabled on failure, on cancel of the server
        // prompt, or on final success before finish.
        mBtnCommit.setEnabled(false);
        TsOrderApi.getInstance().
                order_add_idCertify(this.getClass(), idCard.order_id, idCard.addr_id,
                        idCard.id, etIDName.getText().toString().trim(),
                        etIDNum.getText().toString().trim(), idCard.front_img, idCard.back_img, confirm, new HttpCallBackBiz() {

                            @Override
                            public void onSuccess(BaseResp result) {
                                handleResponse((UpdateIDResp) result);
                            }

                            public void handleResponse(UpdateIDResp userModelResp) {
                                // The server's tips text is shown as the dialog message; accepting
                                // resends with CONFIRM_YES and the button stays disabled for that
                                // second request.
                                if (userModelResp.getRst().msg.equals("confirm")) {
                                    showDialog(userModelResp.getRst().tips, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            submit(UpdateForce.CONFIRM_YES);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mBtnCommit.setEnabled(true);
                                        }
                                    });
                                } else {
                                    mBtnCommit.setEnabled(true);
                                    // In the order-confirm flow the typed values are copied into
                                    // idCard so the returned "idcertify" extra reflects what was
                                    // just submitted.
                                    if (isOrderConfirm) {
                                        idCard.id_name = etIDName.getText().toString().trim();
                                        idCard.id_num = etIDNum.getText().toString().trim();//先回填给订单确认界面一份
                                        Intent intent = new Intent().putExtra("idcertify", idCard);
                                        setResult(Activity.RESULT_OK, intent);
                                    } else {
                                        //通知订单详情页刷新
                                        Intent intent = new Intent("action_show_order_detail_refresh");
                                        // Posted on the TSEvent bus so other screens can refresh
                                        // without holding a reference to this activity.
                                        TSEvent.getBus().post(intent);
                                        Intent certifiedIntent = new Intent("id_certify_updata_success");
                                        TSEvent.getBus().post(certifiedIntent);
                                    }
                                    ToastUtils.showToast(UpdateIDAct.this, "提交成功！");
                                    CommunityLevelHelper.getInstance().doWith(UpdateIDAct.this, userModelResp.getRst().getCommunity());
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Only BizException messages are shown; other failures just
                                // restore the button silently.
                                mBtnCommit.setEnabled(true);
                                if (e instanceof BizException) {
                                    ToastUtils.showToast(UpdateIDAct.this, e.getMessage());
                                }
                            }
                        });
    }

    /**
     * Side markers stored in selectSide and passed to the ID camera screen.
     */
    public interface SelectType {
        String SIDE_FRONT = "front";
        String SIDE_BACK = "back";
    }

    /**
     * Values for the confirm parameter of submit(String): empty on first attempt, "yes" after the
     * server asks for confirmation.
     */
    public interface UpdateForce {
        String CONFIRM_YES = "yes";
        String CONFIRM_NO = "no";
        String CONFIRM_NONE = "";
    }

    /**
     * Set by the frame click listeners and read by showPickDialog and uploadPic; stays null until
     * a frame is tapped.
     */
    String selectSide;
    private static final int REQUEST_TRADE = 22999;

    /**
     * The first choice opens the ID camera screen for the selected side with REQUEST_TRADE; the
     * second opens the local picker, whose result arrives as REQUEST_PICK_PICTURE.
     */
    final void showPickDialog() {
        UpdateIDAct.this.showDialog("选择上传方式", "", "拍照上传", "本地选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TS2ActTrade.jumpTakeIdPic(UpdateIDAct.this, selectSide, REQUEST_TRADE);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditAvatarUtils.pickPicture(UpdateIDAct.this);
            }
        });
    }

    /**
     * cameraFile is set only by takePhoto and later read to crop the captured shot; tempFile is
     * written by the crop thread and read when the crop screen returns.
     */
    private File cameraFile;
    File tempFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the side's previous key and preview
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TRADE:
                    try {
                        // The ID camera screen returns the image file path in an extra, which is
                        // uploaded directly without cropping.
                        uploadPic(data.getStringExtra(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case EditAvatarUtils.REQUEST_PICK_PICTURE:// 用户从本地选择图片
                    // Picked and camera images go through cropping first; the crop screen reports
                    // back with request code 2.
                    cropImage(data.getData());
                    break;
                case EditAvatarUtils.REQUEST_TAKE_PICTURE: // 打开相机拍照时返回
                    try {
                        cropImage(Uri.fromFile(cameraFile));
                    } catch (Exception e) {
                    }
                    break;
                // Matches the request code passed to startCropImage in cropImage.
                case 2:// 从裁剪页面返回
                    try {
                        if (tempFile != null && !TextUtils.isEmpty(tempFile.getAbsolutePath())) {
                            uploadPic(tempFile.getAbsolutePath());
                        }
                    } catch (IOException e) {
                    }
                    break;
            }
        }
    }

    /**
     * 拍照获得图片
     */
    public void takePhoto() {
        boolean hasCameraPermission = (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (hasCameraPermission) {// 有调起相机拍照。
            cameraFile = EditAvatarUtils.createImageFile();
            EditAvatarUtils.takePicture(this, cameraFile);
        } else {// 没有提示用户开启权限。
            ToastUtils.showToast(this, "没有使用相机权限");
        }
    }

    /***
     * 开启裁剪界面
     */
    private void cropImage(final Uri uri) {
        // A pick with no data is dropped here, so nothing is cropped or uploaded.
        if (uri == null) {
            return;
        }
        // The temp file is created off the main thread, and the crop screen is started from that
        // same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                tempFile = EditAvatarUtils.createImageFile();
                if (tempFile != null) {
                    EditAvatarUtils.startCropImage(UpdateIDAct.this, uri, 2, tempFile);
                }
            }
        }).start();
    }

    private void uploadPic(final String filePath) throws IOException {
        //清空当前这一面的旧图片，等待新的上传结果
        final String side = selectSide;
        // The side is captured now so a later tap on the other frame cannot redirect this upload's
        // result.
        if (TextUtils.equals(side, SelectType.SIDE_FRONT)) {
            idCard.front_img = EMPTY_TEXT;
        } else if (TextUtils.equals(side, SelectType.SIDE_BACK)) {
            idCard.back_img = EMPTY_TEXT;
        }
        // The progress dialog is hidden in both callbacks, so it never outlives the request.
        showProgressDialog("上传图片中...");
        TsOrderApi.getInstance().uploadIDPicByFile(this.getClass(),filePath, new HttpCallBackBiz() {

            @Override
            public void onSuccess(BaseResp result) {
                handleUploadResult((UploadPicResp) result);
            }

            public void handleUploadResult(UploadPicResp resp) {
                // The captured side picks which preview shows the local file and which key
                // receives the server's picture value.
                if (side == SelectType.SIDE_FRONT) {
                    imgFront.setImageUrl("file://" + filePath);
                    imgFloat1.setVisibility(View.VISIBLE);
                    idCard.front_img = (resp.getRst().getPic());
                } else if (side == SelectType.SIDE_BACK) {
                    imgBack.setImageUrl("file://" + filePath);
                    imgFloat2.setVisibility(View.VISIBLE);
                    idCard.back_img = (resp.getRst().getPic());
                }
                ToastUtils.showToast(UpdateIDAct.this, "上传成功");
                hiddenProgressDialog();
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    ToastUtils.showToast(UpdateIDAct.this, e.getMessage());
                }
                hiddenProgressDialog();
            }
        });
    }

}
