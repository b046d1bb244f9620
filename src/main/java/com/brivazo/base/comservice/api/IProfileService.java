/*
 * Declares the profile service contract: follow-status codes, profile, user-name and avatar
 * uploads with ComServiceCallback results, cached profile data access, link getters and setters,
 * and avatar and alarm actions. Most methods return a boolean; postAvatar and getUserInfoData
 * return an int. showChangeAvatarAlert takes the framework android.app.Fragment, not the
 * support-library Fragment used in ITripleBuyService.
 */
package com.brivazo.base.comservice.api;

import android.app.Fragment;
import android.graphics.Bitmap;

import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.MGProfileData;

import java.util.Map;

public interface IProfileService {
    //关注状态
    int FOLLOW_STATUS_UNFOLLOWED = 0;      //未关注
    int FOLLOW_STATUS_I_FOLLOWED = 1;      //我关注了他
    int FOLLOW_STATUS_FOLLOWED_ME = 2;     //他关注了我
    int FOLLOW_STATUS_FOLLOWED_EACHOTHER = 3;  //相互关注

    /**
     * 发表 or update
     *
     * @param params
     * @param callback
     * @return
     */
    public boolean postProfileData(Map<String, String> params, ComServiceCallback callback);

    /**
     * complete user name
     * @param callback
     * @param params
     * @return
     */
    public boolean postUserName(ComServiceCallback callback, Map<String, String> params);

    /**
     * 是否建立链接，[即0：未关注 1：我已关注 2：我被关注 3：相互关注]
     */
    @Deprecated
    public boolean isFollowed(int status);
    /**
     * Every follow overload is deprecated, so callers get a compile warning. The three-argument
     * forms put a params string ahead of the uid.
     */
    @Deprecated
    public boolean addFollow(String uid, ComServiceCallback callback);
    @Deprecated
    public boolean delFollow(String uid, ComServiceCallback callback);

    @Deprecated
    public boolean addFollow(String params, String uid, ComServiceCallback callback);
    @Deprecated
    public boolean delFollow(String params, String uid, ComServiceCallback callback);
    /**
     * uid 目标用户
     */
    public boolean getFollows(String params, String uid, ComServiceCallback callback);

    /**
     * 上传用户头像接口
     * @param avatar
     * @param callback
     * @return pid
     */
    public int postAvatar(Bitmap avatar, ComServiceCallback callback);

    /**
     * 清理个人资料缓存
     * @return
     */
    public boolean clearProfile();

    /**
     * The whole MGProfileData object is read and written in one piece; the setter reports its
     * outcome as a boolean.
     */
    public MGProfileData getProfileData();

    public boolean setProfileData(MGProfileData data);
    
    public boolean reqSelfProfile();

    /**
     * 获取自己个人信息
     * @param callback
     * @return
     */
    public int getUserInfoData(ComServiceCallback callback);

    /**
     * The VIP link and XdLink each have a paired getter and setter, and the setters return a
     * boolean.
     */
    public String getVipLink();

    public boolean setVipLink(String link);

    public String getXdLink();

    public boolean setXdLink(String link);

    public String getProfileIndexFragmentName();
    @Deprecated
    public String getFollowTalentCateggoryDonePrefKey();
    
    /**
     * 改变头像
     * @return
     */
    public boolean showChangeAvatarAlert(Fragment f);
    /**
     * 开启设置闹钟
     */
    public boolean setAlarm(String from);
    
    /**
     * startAlarm takes no argument, while setAlarm and cancelAlarm both take a from string.
     */
    public boolean startAlarm();

    
    public boolean cancelAlarm(String from);

}
