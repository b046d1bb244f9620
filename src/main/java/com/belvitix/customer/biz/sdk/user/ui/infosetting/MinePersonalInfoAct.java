/*
 * Shows and edits the signed-in user's profile. onCreate wires the row clicks and fetches the
 * profile, and the response fills the views and is kept in userInfo for later edits. Each row
 * opens an editor or picker, mostly with a request code, and onActivityResult sends the returned
 * value either to a server update or straight into a view. The avatar path runs camera or gallery,
 * then crop, then upload. Successful updates are written to userInfo, UserManager and the views,
 * and a bus subscriber held between onCreate and onDestroy switches the password row once a
 * password is set.
 */
package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import com.belvitix.customer.R;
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

import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.sdk.user.api.resp.UserInfoResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.EditAvatarUtils;
import com.ixronex.view.TopBar;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.CommunityResp;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.io.File;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_mine_personal_info)
public class MinePersonalInfoAct extends BaseAct implements View.OnClickListener {
    /**
     * Request codes handed to the editor screens and matched again in onActivityResult;
     * REQUEST_CODE_ADDRESS has no case there, so the address list result falls to default.
     */
    public static final int REQUEST_CODE_AVATAR = 761;
    public static final int REQUEST_CODE_GENDER = 762;
    public static final int REQUEST_CODE_ADDRESS = 763;
    public static final int REQUEST_CODE_PHONE = 764;
    public static final int REQUEST_CODE_EMAIL = 765;
    public static final int REQUEST_CODE_ID = 766;
    public static final int REQUEST_CODE_NICK = 767;
    @InjectView(R.id.topbar)
    TopBar mTopBar;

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
    @InjectView(R.id.txt_set_pwd)
    TextView txtSetPwd;
    @InjectView(R.id.txt_tel)
    TextView txtTel;
    @InjectView(R.id.txt_email)
    TextView txtEmail;
    @InjectView(R.id.img_bind_phone)
    ImageView imgBindPhone;

    @InjectView(R.id.lay_avatar)
    LinearLayout layAvatar;

    @InjectView(R.id.lay_reset_password)
    LinearLayout layResetPassword;

    @InjectView(R.id.lay_bind_phone)
    LinearLayout layBindPhone;

    @InjectView(R.id.lay_bind_email)
    LinearLayout layBindEmail;
    @InjectView(R.id.lay_set_nick)
    LinearLayout laySetNick;
    @InjectView(R.id.lay_manager_id)
    LinearLayout layManagerId;

    /**
     * Used as the crop request code and tested by cropAvatar; each avatar tap sets it to 0, and 0
     * is the case in onActivityResult that starts the upload.
     */
    private int avatarSource;
    /**
     * Crop output file, created in cropAvatar and read by uploadAvatar, so it must be assigned
     * before the crop result comes back.
     */
    private File cropFile;
    /**
     * Camera capture target; its Uri is handed to the cropper when the REQUEST_TAKE_PICTURE result
     * arrives, because that result is read without its Intent.
     */
    File cameraFile;

    /**
     * Page name and id sent to CollectUserData in onResume and onPause to bracket the time the
     * page is visible.
     */
    private static final String PAGE_NAME = "个人资料页浏览";
    private static final String PAGE_ID = "20033";


    /**
     * Profile from the last successful fetch; it is null until loadUserInfo succeeds or when the
     * server returns no user model, and the update handlers check it before writing.
     */
    AMUserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("个人资料");
        mTopBar.setBackBtnVisiablility(View.VISIBLE);
        mTopBar.setBackBtnFinish(this);
        // Lets onPwdSetSuccess receive bus posts; paired with unregister in onDestroy.
        TSEvent.getBus().register(this);

        layAvatar.setOnClickListener(this);
        laySexual.setOnClickListener(this);
        layAddrs.setOnClickListener(this);
        layResetPassword.setOnClickListener(this);
        layBindEmail.setOnClickListener(this);
        layBindPhone.setOnClickListener(this);
        laySetNick.setOnClickListener(this);
        layManagerId.setOnClickListener(this);

        imgAvatar.setDefaultResId(R.drawable.drawable_default_avatar);
        loadUserInfo();
    }

    /**
     * Requests the profile; only BizException failures are shown as a toast, other errors are
     * dropped, and the views keep their layout defaults.
     */
    private void loadUserInfo() {
        UserApi.getInstance().user_personalCenter(getClass(), new HttpCallBackBiz<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                applyUserInfo(resp);
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    ToastUtils.showToast(MinePersonalInfoAct.this, e.getMessage());
                }
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    /**
     * Each row either opens an editor or picker, most with a request code so the result comes back
     * to onActivityResult, and then logs the tap to both collectors; the manager-id row opens
     * without a request code and the bind-phone row logs nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_avatar:
                avatarSource = 0;
                // The avatar chooser is only offered while external storage is mounted; otherwise
                // just a toast is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showDialog("选择上传方式", "", "拍照上传", "本地选择", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // First button is the camera; without CAMERA permission for this
                            // package only a toast appears and no capture starts.
                            PackageManager pkManager = MinePersonalInfoAct.this.getPackageManager();
                            // 检测CAMERA权限
                            boolean permission = (PackageManager.PERMISSION_GRANTED == pkManager.checkPermission(Manifest.permission.CAMERA, MinePersonalInfoAct.this.getPackageName()));
                            if (permission) {
                                // cameraFile is assigned before takePicture because
                                // onActivityResult later builds the crop Uri from it.
                                cameraFile = EditAvatarUtils.createImageFile();
                                EditAvatarUtils.takePicture(MinePersonalInfoAct.this, cameraFile);
                            } else
                                ToastUtils.showToast(MinePersonalInfoAct.this, "没有使用相机权限");
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Second button is the gallery; its result arrives as
                            // REQUEST_PICK_PICTURE with the chosen Uri in the Intent data.
                            EditAvatarUtils.pickPicture(MinePersonalInfoAct.this);
                        }
                    });
                    CollectUserData.collectAction(MinePersonalInfoAct.this, "10094", "头像", new HashMap<String, String>());
                    //sdk收集点击事件
                    MGVegetaGlass.instance().event("100000121", null);
                } else {
                    ToastUtils.showToast(this, "SD卡不可用");
                }
                break;
            case R.id.lay_set_nick:
                // The displayed nickname is passed as the starting value; the editor's "nick"
                // extra returns under REQUEST_CODE_NICK.
                TS2Act.MinePersonalNick(this, txtNick.getText().toString().trim(), REQUEST_CODE_NICK);
                CollectUserData.collectAction(MinePersonalInfoAct.this, "10095", "昵称", new HashMap<String, String>());
                //sdk收集点击事件
                MGVegetaGlass.instance().event("100000123", null);
                break;
            case R.id.lay_sexual:
                // Passes the displayed label, not the "man"/"woman" code that MineSexualAct sends
                // back.
                TS2Act.MinePersonalGender(this, txtSexual.getText().toString().trim(), REQUEST_CODE_GENDER);
                CollectUserData.collectAction(MinePersonalInfoAct.this, "10096", "性别", new HashMap<String, String>());
                //sdk收集点击事件
                MGVegetaGlass.instance().event("100000124", null);
                break;
            case R.id.lay_addrs:
                TS2Act.MineAddrList(this,REQUEST_CODE_ADDRESS);
                CollectUserData.collectAction(MinePersonalInfoAct.this, "10097", "收货地址", new HashMap<String, String>());
                //sdk收集点击事件
                MGVegetaGlass.instance().event("100000119", null);
                break;
            case R.id.lay_manager_id:
                TS2Act.toManagerId(this);
                //sdk收集点击事件
                MGVegetaGlass.instance().event("10000120", null);
                break;
            case R.id.lay_reset_password:
                // Taps are ignored until the profile has loaded, since the choice between changing
                // and setting depends on hasPwd, where 1 means a password already exists.
                if (userInfo != null) {
                    if (userInfo.hasPwd == 1) {
                        TS2Act.toChangePassword(this);
                    } else {
                        TS2Act.toSetPassword(MinePersonalInfoAct.this);
                    }
                    CollectUserData.collectAction(MinePersonalInfoAct.this, "10098", "修改密码", new HashMap<String, String>());
                    //sdk收集点击事件
                    MGVegetaGlass.instance().event("100000125", null);
                }
                break;
            case R.id.lay_bind_phone:
                // applyUserInfo makes this row unclickable once a phone is bound, so this only
                // runs while no phone is shown.
                TS2Act.toBindPhone(this, REQUEST_CODE_PHONE);
                break;
            case R.id.lay_bind_email:
                TS2Act.MinePersonalEmail(this, txtEmail.getText().toString().trim(), REQUEST_CODE_EMAIL);
                CollectUserData.collectAction(MinePersonalInfoAct.this, "10099", "绑定邮箱", new HashMap<String, String>());
                //sdk收集点击事件
                MGVegetaGlass.instance().event("100000126", null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise non-OK result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case EditAvatarUtils.REQUEST_TAKE_PICTURE:
                    cropAvatar(Uri.fromFile(cameraFile));
                    break;
                // 本地相册返回
                case EditAvatarUtils.REQUEST_PICK_PICTURE:
                    cropAvatar(data.getData());
                    break;
                // 裁剪返回，请求码即 avatarSource
                case 0:
                    // The cropped image is read from cropFile, not from the returned Intent.
                    uploadAvatar();
                    break;
                case MinePersonalInfoAct.REQUEST_CODE_GENDER: {
                    // The view is not touched here; updateGender changes the label only after the
                    // server accepts the change.
                    String gen = data.getStringExtra("sexual");
                    updateGender(gen);
                }
                break;
                case MinePersonalInfoAct.REQUEST_CODE_NICK: {
                    // Only the label changes here; no server call is made and userInfo.nick keeps
                    // its old value.
                    String nick = data.getStringExtra("nick");
                    txtNick.setText(nick);
                }
                break;
                case MinePersonalInfoAct.REQUEST_CODE_EMAIL: {
                    String email = data.getStringExtra("email");
                    updateEmail(email);
                }
                break;
                case MinePersonalInfoAct.REQUEST_CODE_PHONE: {
                    String phone = data.getStringExtra("phone");
                    // Same bound-phone state as applyUserInfo: masked number, arrow hidden, row
                    // locked.
                    txtTel.setText(maskPhone(phone));
                    imgBindPhone.setVisibility(View.GONE);
                    layBindPhone.setClickable(false);
                }
                break;
                default:
                    break;
            }

        }
    }

    /**
     * 手机号打*
     *
     * @param phone
     */
    String maskPhone(String phone) {
        String rst = "";
        if (phone.length() < 11) {
            ToastUtils.showToast(MinePersonalInfoAct.this, "手机号码格式错误");
        } else {
            rst = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return rst;
    }

    /**
     * 头像 切图
     *
     * @param imageUri
     */
    private void cropAvatar(Uri imageUri) {
        // The crop is launched with avatarSource as its request code, so the crop result returns
        // as case 0 and triggers the upload.
        if (avatarSource == 0) {
            cropFile = EditAvatarUtils.createImageFile();
            EditAvatarUtils.startCropImage(MinePersonalInfoAct.this, imageUri, avatarSource, cropFile);
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // The dialog is closed in applyUploadResult on success and in onFail on failure.
        showProgressDialog("上传头像...");
        UserApi.getInstance().userUploadHeadByFile(this.getClass(), cropFile.getAbsolutePath(), new HttpCallBackBiz<UploadPicResp>() {
            @Override
            public void onSuccess(UploadPicResp resp) {
                applyUploadResult(resp);
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    ToastUtils.showToast(MinePersonalInfoAct.this, e.getMessage());
                }
                MinePersonalInfoAct.this.hiddenProgressDialog();
            }
        });
    }

    void updateGender(final String gender) {
        // Local state changes only on success: userInfo, the stored user via UserManager, and the
        // label, where "man" shows 男 and any other value shows 女.
        UserApi.getInstance().user_update_gender(this.getClass(), gender, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                ToastUtils.showToast(MinePersonalInfoAct.this, "性别更新成功");
                if (userInfo != null) {
                    userInfo.gender = gender;
                }
                UserManager.updateGender(MinePersonalInfoAct.this, gender);
                txtSexual.setText("man".equals(gender) ? "男" : "女");
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    ToastUtils.showToast(MinePersonalInfoAct.this, e.getMessage());
                }
            }
        });
    }

    void updateEmail(final String email) {
        // On success the new address goes to userInfo, UserManager and the view, and the
        // response's community data is passed to CommunityLevelHelper.
        UserApi.getInstance().user_update_email(this.getClass(), email, new HttpCallBackBiz<CommunityResp>() {
            @Override
            public void onSuccess(CommunityResp resp) {
                applyEmailUpdate(resp);
            }

            public void applyEmailUpdate(CommunityResp resp) {
                ToastUtils.showToast(MinePersonalInfoAct.this, "邮箱更新成功");
                if (userInfo != null) {
                    userInfo.email = email;
                }
                UserManager.updateEmail(MinePersonalInfoAct.this, email);
                txtEmail.setText(email);
                CommunityLevelHelper.getInstance().doWith(MinePersonalInfoAct.this, resp.getRst().getCommunity());
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    ToastUtils.showToast(MinePersonalInfoAct.this, e.getMessage());
                }
            }
        });
    }

    /**
     * The dialog is closed first so it disappears for every response, including one without a
     * picture; nothing else changes unless rst and pic are both present.
     */
    public void applyUploadResult(UploadPicResp resp) {
        this.hiddenProgressDialog();
        if (resp != null && resp.getRst() != null && resp.getRst().getPic() != null) {
            if (userInfo == null) {
                ToastUtils.showToast(this, "您尚未登录");
                TS2Act.toLogin(this);
                return;
            }
            // The relative pic path is stored while the view gets getWholePic; applyUserInfo later
            // rebuilds the full address by prefixing TSConst.IMG_HOST to the stored path.
            userInfo.avatar_url = resp.getRst().getPic();
            UserManager.updateAvatarUrl(MinePersonalInfoAct.this, resp.getRst().getPic());
            imgAvatar.setCircleImageUrl(resp.getRst().getWholePic());
            // Other bus subscribers receive this action to reload the avatar; this activity's
            // onPwdSetSuccess ignores it because it only reacts to "set_pwd_success".
            Intent intent = new Intent("mine_personal_info_refresh");
            TSEvent.getBus().post(intent);
            CommunityLevelHelper.getInstance().doWith(MinePersonalInfoAct.this, resp.getRst().getCommunity());
        }
    }

    /**
     * A response without a user model sends the user to login. Otherwise each non-empty field
     * overwrites its view and empty fields leave the layout text in place.
     */
    public void applyUserInfo(UserInfoResp resp) {
        userInfo = resp.getRst().getUserInfoModel();
        if (userInfo == null) {
            ToastUtils.showToast(MinePersonalInfoAct.this, "您尚未登录");
            TS2Act.toLogin(MinePersonalInfoAct.this);
        } else {
            if (!TextUtils.isEmpty(userInfo.avatar_url)) {
                imgAvatar.setCircleImageUrl(TSConst.IMG_HOST + userInfo.avatar_url);
            }
            if (!TextUtils.isEmpty(userInfo.nick)) {
                txtNick.setText(userInfo.nick);
            }
            if (!TextUtils.isEmpty(userInfo.gender)) {
                txtSexual.setText(userInfo.gender.equals("man") ? "男" : "女");
            }
            // Uses the same hasPwd rule as the password row click: 1 means change, anything else
            // means set.
            if (userInfo.hasPwd == 1) {
                txtSetPwd.setText("修改密码");
            } else {//还没有设置过密码
                txtSetPwd.setText("设置密码");
            }
            // A bound phone is shown masked with the row locked; otherwise the row prompts to bind
            // and stays clickable.
            if (!TextUtils.isEmpty(userInfo.phone)) {
                txtTel.setText(maskPhone(userInfo.phone));
                imgBindPhone.setVisibility(View.GONE);
                layBindPhone.setClickable(false);
            } else {//还没有绑定手机
                txtTel.setText("去绑定");
                imgBindPhone.setVisibility(View.VISIBLE);
                layBindPhone.setClickable(true);
            }
            if (!TextUtils.isEmpty(userInfo.email)) {
                txtEmail.setText(userInfo.email);
            }
        }

    }

    @Subscribe
    public void onPwdSetSuccess(Intent intent) {
        // Only the "set_pwd_success" action is handled; other Intents posted on the bus, such as
        // the avatar refresh, pass through.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("set_pwd_success")) {
            userInfo.hasPwd = 1;
            txtSetPwd.setText("修改密码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageStart(this, PAGE_ID, PAGE_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, PAGE_ID, PAGE_NAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSEvent.getBus().unregister(this);
    }


}
