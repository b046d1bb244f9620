/*
 * Shows the user's profile and routes each row to an editor or a server update. loadUserInfo
 * fetches the profile into userInfo and the labels. Nick, gender, phone and email editors are
 * started for a result, and onActivityResult matches the request codes below. Gender and email are
 * then sent to the server here, while nick and phone only refresh their labels. Avatar changes go
 * camera or gallery, then crop, then Base64 upload, with cameraFile and cropFile carrying the
 * image between those steps. The activity stays registered on the app's Otto bus from onCreate to
 * onDestroy to hear password-set events.
 */
package com.belvitix.customer.biz.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.api.resp.UserInfoResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.EditAvatarUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 个人资料
 */
@ContentView(R.layout.act_mine_personal_info)
public class MinePersonalInfoAct extends BaseAct implements View.OnClickListener {

    private static final String PAGE_ID = "20033";
    private static final String PAGE_NAME = "个人资料页浏览";
    /**
     * Request codes for child screens; onActivityResult switches on the ones actually passed to
     * TS2Act below (nick, gender, phone, email).
     */
    public static final int REQUEST_AREA = 761;
    public static final int REQUEST_SEXUAL = 762;
    public static final int REQUEST_ADDRESS = 763;
    public static final int REQUEST_PHONE = 764;
    public static final int REQUEST_EMAIL = 765;
    public static final int REQUEST_PWD = 766;
    public static final int REQUEST_NICK = 767;

    /**
     * Result-extra keys shared with the editor screens, such as MineSexualAct, which returns its
     * choice under KEY_SEXUAL.
     */
    public static final String KEY_AREA = "area";
    public static final String KEY_SEXUAL = "sexual";
    public static final String KEY_NICK = "nick";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_EMAIL = "email";
    @InjectView(R.id.toolbar)
    TopBar mTopBar;
    @InjectView(R.id.lay_avatar)
    LinearLayout layAvatar;
    @InjectView(R.id.img_avatar)
    WebImageView imgAvatar;
    @InjectView(R.id.txt_nick)
    TextView txtNick;
    @InjectView(R.id.lay_sexual)
    LinearLayout laySexual;
    @InjectView(R.id.txt_sexual)
    TextView txtSexual;
    @InjectView(R.id.lay_addrs)
    LinearLayout layAddrs;
    @InjectView(R.id.lay_reset_password)
    LinearLayout layResetPassword;
    @InjectView(R.id.lay_bind_email)
    LinearLayout layBindEmail;
    @InjectView(R.id.lay_bind_phone)
    LinearLayout layBindPhone;
    @InjectView(R.id.txt_email)
    TextView txtEmail;
    @InjectView(R.id.txt_tel)
    TextView txtTel;
    @InjectView(R.id.lay_set_nick)
    LinearLayout laySetNick;
    /**
     * Last profile from the server; null until loadUserInfo succeeds, so the password row ignores
     * taps before then.
     */
    AMUserInfo userInfo;
    /**
     * Photo file created before the camera is launched; the camera result is read from this file,
     * not from the returned Intent.
     */
    File cameraFile;
    @InjectView(R.id.txt_set_pwd)
    TextView txtSetPwd;
    @InjectView(R.id.img_bind_phone)
    ImageView imgBindPhone;
    /**
     * Set to 0 on each avatar tap and checked by cropImage before cropping starts.
     */
    private int pickMode;
    /**
     * Crop output file, kept so the upload step after the crop result can find it.
     */
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("个人资料");
        mTopBar.setBackBtnVisiablility(View.VISIBLE);
        mTopBar.setBackBtnFinish(this);
        // Registration is undone in onDestroy; without it onSetPwdSuccess would never receive bus
        // events.
        TSAppUtil.getBus().register(this);

        layAvatar.setOnClickListener(this);
        laySexual.setOnClickListener(this);
        layAddrs.setOnClickListener(this);
        layResetPassword.setOnClickListener(this);
        layBindEmail.setOnClickListener(this);
        layBindPhone.setOnClickListener(this);
        laySetNick.setOnClickListener(this);
        imgAvatar.setDefaultResId(R.drawable.def_head);
        loadUserInfo();
    }

    private void loadUserInfo() {
        getAPI().user_personalCenter(getClass(),
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        bindUserInfo((UserInfoResp) result);
                    }

                    public void bindUserInfo(UserInfoResp result) {
                        // A missing user model is treated as not logged in, and the user is sent
                        // to the login screen instead of seeing the profile.
                        userInfo = result.getRst().getUserInfoModel();
                        if (userInfo == null) {
                            Utils.showToast(MinePersonalInfoAct.this, "您尚未登录");
                            TS2Act.toLogin(MinePersonalInfoAct.this);
                        } else {
                            // Each label is only overwritten when the server value is non-empty,
                            // so empty fields keep whatever the layout shows by default.
                            if (!TextUtils.isEmpty(userInfo.avatar_url)) {
                                imgAvatar.setCycleImageUrl(userInfo.getWholeAvatarUrl());
                            }
                            if (!TextUtils.isEmpty(userInfo.nick)) {
                                txtNick.setText(userInfo.nick);
                            }
                            if (!TextUtils.isEmpty(userInfo.gender)) {
                                // Only the exact value "man" maps to 男; any other non-empty gender
                                // string is shown as 女.
                                txtSexual.setText(userInfo.gender.equals("man") ? "男" : "女");
                            }

                            if (userInfo.hasPwd == 1) {
                                txtSetPwd.setText("修改密码");
                            } else {
                                txtSetPwd.setText("设置密码");
                            }
                            // With a phone bound, the row is masked, loses its arrow and stops
                            // taking taps. Without one it reads 去绑定 and can be tapped to bind a
                            // number.
                            if (!TextUtils.isEmpty(userInfo.phone)) {
                                txtTel.setText(formatPhone(userInfo.phone));
                                imgBindPhone.setVisibility(View.GONE);
                                layBindPhone.setClickable(false);
                            } else {
                                txtTel.setText("去绑定");
                                imgBindPhone.setVisibility(View.VISIBLE);
                                layBindPhone.setClickable(true);
                            }
                            if (!TextUtils.isEmpty(userInfo.email)) {
                                txtEmail.setText(userInfo.email);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof BizException) {
                            Utils.showToast(MinePersonalInfoAct.this, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void handlerIntent(Intent mIntent, Uri data) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_avatar:
                pickMode = 0;
                // The avatar flow needs external storage for its temporary image files, so it
                // stops here if storage is not mounted.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Utils.showToast(MinePersonalInfoAct.this, "SD卡不可用");
                    return;
                }
                showDialog("选择上传方式", "", "拍照上传", "本地选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Permission is checked at the moment of choosing; if the camera
                        // permission is missing only a toast is shown and nothing is launched.
                        boolean camera = getPackageManager().checkPermission(Manifest.permission.CAMERA,
                                getPackageName()) == PackageManager.PERMISSION_GRANTED
                                ? true
                                : false;
                        if (camera) {
                            cameraFile = EditAvatarUtils.createImageFile();
                            EditAvatarUtils.takePicture(MinePersonalInfoAct.this, cameraFile);
                        } else {
                            Utils.showToast(MinePersonalInfoAct.this, "没有使用相机权限");
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Gallery pick needs no pre-created file; its result Uri arrives in the
                        // returned Intent under case 21.
                        EditAvatarUtils.pickPicture(MinePersonalInfoAct.this);
                    }
                });
                CollectUserData.trackWithUser(MinePersonalInfoAct.this, "10094", "头像", new HashMap<String, String>());
                break;
            case R.id.lay_set_nick:
                // Current label text is passed as the prefill; the new nick comes back under
                // REQUEST_NICK.
                TS2Act.MinePersonalNick(MinePersonalInfoAct.this, txtNick.getText().toString().trim(), REQUEST_NICK);
                CollectUserData.trackWithUser(MinePersonalInfoAct.this, "10095", "昵称", new HashMap<String, String>());
                break;
            case R.id.lay_sexual:
                // Passes the displayed 男 or 女, which MineSexualAct compares against to mark the
                // current choice.
                TS2Act.MinePersonalGender(MinePersonalInfoAct.this, txtSexual.getText().toString().trim(), REQUEST_SEXUAL);
                CollectUserData.trackWithUser(MinePersonalInfoAct.this, "10096", "性别", new HashMap<String, String>());
                break;
            case R.id.lay_addrs:
                TS2Act.MineAddrList(MinePersonalInfoAct.this, 0);
                CollectUserData.trackWithUser(MinePersonalInfoAct.this, "10097", "收货地址", new HashMap<String, String>());
                break;
            case R.id.lay_reset_password:
                // Chooses change or set password from hasPwd, so it does nothing until the profile
                // has loaded.
                if (userInfo != null) {
                    if (userInfo.hasPwd == 1) {
                        TS2Act.toChangePassword(MinePersonalInfoAct.this);
                    } else {
                        TS2Act.toSetPassword(MinePersonalInfoAct.this);
                    }
                    CollectUserData.trackWithUser(MinePersonalInfoAct.this, "10098", "修改密码", new HashMap<String, String>());
                }
                break;
            case R.id.lay_bind_phone:
                TS2Act.startBindPhoneForResult(MinePersonalInfoAct.this, REQUEST_PHONE);
                break;
            case R.id.lay_bind_email:
                TS2Act.MinePersonalEmail(MinePersonalInfoAct.this, txtEmail.getText().toString().trim(), REQUEST_EMAIL);
                CollectUserData.trackWithUser(MinePersonalInfoAct.this, "10099", "绑定邮箱", new HashMap<String, String>());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled child screen, including a cancelled camera or crop, is dropped here before
        // the request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SEXUAL:
                // The sexual extra holds "man" or "woman" from MineSexualAct and is sent straight
                // to the server.
                updateGender(data.getStringExtra(KEY_SEXUAL));
                break;
            case REQUEST_NICK:
                // The nick editor already saved the change on the server, so only the label is
                // refreshed.
                txtNick.setText(data.getStringExtra(KEY_NICK));
                break;
            case REQUEST_PHONE:
                // Same masked, non-clickable state that loadUserInfo uses for a bound phone.
                txtTel.setText(formatPhone(data.getStringExtra(KEY_PHONE)));
                imgBindPhone.setVisibility(View.GONE);
                layBindPhone.setClickable(false);
                break;
            case REQUEST_EMAIL:
                updateEmail(data.getStringExtra(KEY_EMAIL));
                break;
            // Camera result: crops the file prepared in onClick.
            case 20:// 相机
                cropImage(Uri.fromFile(cameraFile));
                break;
            // Gallery result: crops the content Uri returned by the picker.
            case 21:// 相册
                cropImage(data.getData());
                break;
            // Crop result: uploads cropFile; an IOException while reading it is swallowed and no
            // upload happens.
            case 0:// 截剪后
                try {
                    uploadCroppedAvatar();
                } catch (IOException e) {
                }
                break;
        }
    }

    String formatPhone(String phone) {
        // Numbers under 11 characters show an error toast and leave the label blank.
        if (phone.length() < 11) {
            Utils.showToast(MinePersonalInfoAct.this, "手机号码格式错误");
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // Keeps the first three characters and everything from index 7 on, e.g. "12345678901"
        // becomes "123" + "****" + "8901" = "123****8901".
        sb.append(phone.substring(0, 3)).append("****").append(phone.substring(7));
        return sb.toString();
    }

    /**
     * 头像采集/裁剪
     */
    private void cropImage(Uri uri) {
        // Creates the crop output file first so uploadCroppedAvatar can read it when the crop
        // result arrives.
        if (pickMode == 0) {
            cropFile = EditAvatarUtils.createImageFile();
            EditAvatarUtils.startCropImage(this, uri, pickMode, cropFile);
        }
    }

    /**
     * 头像上传
     * @throws java.io.IOException
     */
    private void uploadCroppedAvatar() throws IOException {
        String path = cropFile.getAbsolutePath();
        // The file is sent as a data URI string: Base64 content with a PNG prefix.
        String src = Utils.encodeFileToBase64(path);
        src = "data:image/png;base64," + src;
        // Removes every line break the encoder may insert, so the whole string stays on one line.
        src = src.replace("\n", "");
        uploadAvatar(src);
    }

    private void uploadAvatar(String uploadBuffer) {
        showProgressDialog("上传头像...");
        getAPI().user_uploadHead(
                getClass(),
                uploadBuffer,
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        onAvatarUploaded((UploadPicResp) result);
                    }

                    public void onAvatarUploaded(UploadPicResp result) {
                        hiddenProgressDialog();
                        // A reply without a picture path only closes the progress dialog; no local
                        // state changes.
                        if (result == null || result.getRst() == null || result.getRst().getPic() == null) {
                            return;
                        }
                        // The relative path goes to the cached profile and UserManager, while the
                        // full URL from getWholePic is what the image view loads.
                        if (userInfo != null) userInfo.avatar_url = result.getRst().getPic();
                        UserManager.updateAvatarUrl(MinePersonalInfoAct.this, result.getRst().getPic());
                        imgAvatar.setCycleImageUrl(result.getRst().getWholePic());
                        // Same bus event that MineNickAct posts, so other listeners refresh the
                        // profile after an avatar change.
                        Intent mIntent = new Intent("mine_personal_info_refresh");
                        TSAppUtil.getBus().post(mIntent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof BizException) {
                            Utils.showToast(MinePersonalInfoAct.this, e.getMessage());
                        }
                        hiddenProgressDialog();
                    }
                });
    }

    void updateGender(final String gender) {
        getAPI().user_update_gender(getClass(), gender,
                new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        Utils.showToast(MinePersonalInfoAct.this, "性别更新成功");
                        // Local copies and the label change only after the server confirms; on
                        // failure the old label stays.
                        if (userInfo != null) userInfo.gender = gender;
                        UserManager.updateGender(MinePersonalInfoAct.this, gender);
                        txtSexual.setText("man".equals(gender) ? "男" : "女");
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof BizException) {
                            Utils.showToast(MinePersonalInfoAct.this, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same pattern as updateGender: server first, then the cached profile, UserManager and the
     * label.
     */
    void updateEmail(final String email) {
        getAPI().user_update_email(getClass(), email,
                new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        Utils.showToast(MinePersonalInfoAct.this, "邮箱更新成功");
                        if (userInfo != null) userInfo.email = email;
                        UserManager.updateEmail(MinePersonalInfoAct.this, email);
                        txtEmail.setText(email);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof BizException) {
                            Utils.showToast(MinePersonalInfoAct.this, e.getMessage());
                        }
                    }
                });
    }

    @Subscribe
    public void onSetPwdSuccess(Intent intent) {
        // Every Intent posted on the bus reaches this method, so only the "set_pwd_success" action
        // is acted on.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (!intent.getAction().equals("set_pwd_success")) {
            return;
        }

        // Flipping hasPwd makes the next tap on the password row open change-password instead of
        // set-password.
        userInfo.hasPwd = 1;
        txtSetPwd.setText("修改密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-view tracking starts on resume and ends in onPause, so each visible period is
        // counted separately.
        CollectUserData.trackStart(MinePersonalInfoAct.this, PAGE_ID, PAGE_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.trackEnd(MinePersonalInfoAct.this, PAGE_ID, PAGE_NAME);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches a destroyed activity.
        TSAppUtil.getBus().unregister(this);
        super.onDestroy();
    }
}
