/*
 * Models a user's profile page response. getResult lazily creates an empty Result, and Result
 * carries identity, counters, follow state, level and decoration data, plus optional nested
 * certificate and commodity blocks. Some string getters of Result swap null for an empty string on
 * first read; others return the raw field, so callers must null-check those. ProfileTagData is a
 * separate value type for a positioned text tag; it can be cloned and is compared by all seven
 * fields.
 */
package com.brivazo.base.data;

import com.bellano.model.MGBaseData;
import com.brivazo.user.data.MGUserData;

import java.io.Serializable;

/** 达人/用户个人主页数据 */
public class MGProfileData extends MGBaseData implements Serializable {

  /**
   * Two tags are equal only when group, tag, text, both positions, the reverse flag and the type
   * all match.
   */
  public static class ProfileTagData implements Cloneable, Serializable {
    private int groupId;
    private int tagId;
    private String text;
    private float posX;
    private float posY;
    private boolean reverse;
    /**
     * Has no setter, so only construction or deserialization sets it; it still takes part in
     * equals and hashCode.
     */
    private int typeId = 6;

    /**
     * New tags sit at 50 on both axes rather than 0. text starts null, which equals treats as
     * matching only another null text.
     */
    public ProfileTagData() {
      posX = (float) 50;
      posY = (float) 50;
    }

    public int getGroupId() {
      return groupId;
    }

    public void setGroupId(int groupId) {
      this.groupId = groupId;
    }

    public int getTagId() {
      return tagId;
    }

    public void setTagId(int tagId) {
      this.tagId = tagId;
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    public float getPosX() {
      return posX;
    }

    public float getPosY() {
      return posY;
    }

    public int getTypeId() {
      return typeId;
    }

    public void setPosX(float posX) {
      this.posX = posX;
    }

    public void setPosY(float posY) {
      this.posY = posY;
    }

    public boolean isReverse() {
      return reverse;
    }

    public void setReverse(boolean reverse) {
      this.reverse = reverse;
    }

    /**
     * Copies the fields shallowly through Object.clone, which succeeds because the class
     * implements Cloneable. Sharing text with the copy is harmless because String is immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // Requires an exact class match, so a subclass instance never equals a ProfileTagData even
      // when all its fields are identical.
      if (o == null || getClass() != o.getClass()) return false;

      ProfileTagData that = (ProfileTagData) o;

      if (groupId != that.groupId) return false;
      // Float.compare treats NaN as equal to NaN and treats -0.0 and 0.0 as different, unlike the
      // == operator.
      if (Float.compare(that.posX, posX) != 0) return false;
      if (Float.compare(that.posY, posY) != 0) return false;
      if (reverse != that.reverse) return false;
      if (tagId != that.tagId) return false;
      if (typeId != that.typeId) return false;
      if (text != null ? !text.equals(that.text) : that.text != null) return false;

      return true;
    }

    /**
     * Folds the fields with a multiply-by-31 chain. For groupId 1, tagId 2, null text, position 0
     * and 0, reverse false and typeId 6, the steps give 33, 1023, 31713, 983103, 30476193 and
     * finally 944761989.
     */
    @Override
    public int hashCode() {
      int result = groupId;
      result = 31 * result + tagId;
      result = 31 * result + (text != null ? text.hashCode() : 0);
      // Because -0.0f != +0.0f is false, both zeros hash to 0. equals still tells them apart,
      // which is allowed because unequal objects may share a hash.
      result = 31 * result + (posX != +0.0f ? Float.floatToIntBits(posX) : 0);
      result = 31 * result + (posY != +0.0f ? Float.floatToIntBits(posY) : 0);
      result = 31 * result + (reverse ? 1 : 0);
      result = 31 * result + typeId;
      return result;
    }
  }

  /** 宝宝身世证信息 */
  public static class CertificateInfo implements Serializable {
    /** 宝宝身世证: 产地/宝贝年龄/基因等/ */
    private String certificateName;
    /** 品牌故事 */
    private String brandStoryUrl;
    /** 品牌出生地 */
    private String location;
    /** 品牌旗帜 */
    private String flagUrl;

    public String getCertificateName() {
      return certificateName;
    }

    public String getBrandStoryUrl() {
      return brandStoryUrl;
    }

    public String getLocation() {
      return location;
    }

    public String getFlagUrl() {
      return flagUrl;
    }
  }

  /** 宝宝商品信息 */
  public static class CommodityInfos implements Serializable {
    /** 月上新商品数量 */
    private int monthNewsTotal;
    /** 月上新跳转链接 */
    private String monthNewsUrl;
    /** 商品数量 */
    private int goodsTotal;
    /** 商品跳转链接 */
    private String goodsUrl;
    private String lifeStyleUrl;
    /** 商品种类跳转链接 */
    private String categoryUrl;
    /** 商铺ID */
    private String shopId;

    public int getMonthNewsTotal() {
      return monthNewsTotal;
    }

    public String getMonthNewsUrl() {
      return monthNewsUrl;
    }

    public int getGoodsTotal() {
      return goodsTotal;
    }

    public String getGoodsUrl() {
      return goodsUrl;
    }

    public String getLifeStyleUrl() {
      return lifeStyleUrl;
    }

    public String getCategoryUrl() {
      return categoryUrl;
    }

    public String getShopId() {
      return shopId;
    }
  }

  /** 返回数据结果 */
  public static class Result implements Serializable {
    /** 用户id */
    private String uid;
    /** 用户名 */
    private String uname;
    /** 用户头像 */
    private String avatar;
    /** 用户大头像 */
    private String bigAvatar;
    /** 是否关注 */
    private boolean isFollowed;
    /** 是否为自己 */
    private boolean isSelf;
    /** 粉丝数量 */
    private int cFans;
    /** 关注数量 */
    private int cFollows;
    /** 是否为达人 */
    private boolean isDaren;
    /** 购买数量 */
    private int cBuys;
    /** 出售数量 */
    private int cSells;
    /** 生日 */
    private String birthday;
    /** 性别 */
    private int sex;
    /** 达人、商家介绍 */
    private String intro;
    /** 背景 */
    private String bg;
    /** IM连接 */
    private String imUrl;
    /** 达人关注状态：0 未关注，1 关注了，2 互相关注 */
    private int followStatus;
    private String xdLink;
    /** 用户级别 */
    private MGUserData.Level level;
    /** 标签修饰类型，默认为1 */
    private int decorateType = 1;
    /** 宝宝身世证信息 */
    private CertificateInfo certificateInfo;
    /** 宝宝商品数据 */
    private CommodityInfos commodityInfos;

    /** 个人信息，包括用户姓名+性别+年龄 */
    private String personalInfo;

    // 会员头像相关字段
    private String memberImgUrl;
    private String effectImgUrl;
    private String likeCount;
    private int memberLevel;
    private int effectLevel;

    public Result() {
      super();
    }

    public boolean isDaren() {
      return isDaren;
    }

    public void setIsDaren(boolean isDaren) {
      this.isDaren = isDaren;
    }

    public String getMemberImgUrl() {
      return memberImgUrl;
    }

    public void setMemberImgUrl(String memberImgUrl) {
      this.memberImgUrl = memberImgUrl;
    }

    public String getEffectImgUrl() {
      return effectImgUrl;
    }

    public void setEffectImgUrl(String effectImgUrl) {
      this.effectImgUrl = effectImgUrl;
    }

    public String getLikeCount() {
      return likeCount;
    }

    public void setLikeCount(String likeCount) {
      this.likeCount = likeCount;
    }

    public int getMemberLevel() {
      return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
      this.memberLevel = memberLevel;
    }

    public int getEffectLevel() {
      return effectLevel;
    }

    public void setEffectLevel(int effectLevel) {
      this.effectLevel = effectLevel;
    }

    /**
     * Like getUname, getAvatar, getIntro, getBg and getImUrl, this replaces a null field with an
     * empty string on first read and keeps it, so these six never return null. getBigAvatar,
     * getBirthday, getXdLink and the other plain getters can return null.
     */
    public String getUid() {
      if (uid == null) {
        uid = "";
      }
      return uid;
    }

    public String getUname() {
      if (uname == null) {
        uname = "";
      }
      return uname;
    }

    public String getAvatar() {
      if (avatar == null) {
        avatar = "";
      }
      return avatar;
    }

    public String getBigAvatar() {
      return bigAvatar;
    }

    public String getBirthday() {
      return birthday;
    }

    public String getIntro() {
      if (intro == null) {
        intro = "";
      }
      return intro;
    }

    public String getBg() {
      if (bg == null) {
        bg = "";
      }
      return bg;
    }

    public void setBg(String bg) {
      this.bg = bg;
    }

    public String getImUrl() {
      if (imUrl == null) {
        imUrl = "";
      }
      return imUrl;
    }

    /**
     * Creates and stores an empty Level on the first call when none was loaded. Later calls return
     * that same object, so edits to it stay in this Result.
     */
    public MGUserData.Level getLevel() {
      if (level == null)
        level = new MGUserData.Level();
      return level;
    }

    public int getDecorateType() {
      return decorateType;
    }

    public void setDecorateType(int decorateType) {
      this.decorateType = decorateType;
    }

    /**
     * Returns null when no certificate block was loaded; unlike getLevel, it creates nothing.
     */
    public CertificateInfo getCertificateInfo() {
      return certificateInfo;
    }

    public int getcFans() {
      return cFans;
    }

    public int getcFollows() {
      return cFollows;
    }

    public int getFollowStatus() {
      return followStatus;
    }

    public int getcBuys() {
      return cBuys;
    }

    public int getcSells() {
      return cSells;
    }

    public int getSex() {
      return sex;
    }

    public boolean isSelf() {
      return isSelf;
    }

    public boolean isFollowed() {
      return isFollowed;
    }

    public String getXdLink() {
      return xdLink;
    }

    /**
     * Like getCertificateInfo, returns null when the block is absent.
     */
    public CommodityInfos getCommodityInfos() {
      return commodityInfos;
    }

    /**
     * Updates only followStatus; isFollowed and the counters are separate fields and stay
     * unchanged.
     */
    public void setFollowStatus(int followStatus) {
      this.followStatus = followStatus;
    }

    public void setUname(String uname) {
      this.uname = uname;
    }

    public void setBirthday(String birthday) {
      this.birthday = birthday;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setIntro(String intro) {
      this.intro = intro;
    }

    public void setSex(int sex) {
      this.sex = sex;
    }

    /** 关注加一 */
    public void increaseFollows() {
      // Changes only this local count; nothing here sends a request. No bound is applied, so
      // decreaseFollows at 0 yields -1.
      cFollows++;
    }

    /** 关注减一 */
    public void decreaseFollows() {
      cFollows--;
    }

    /** 粉丝加一 */
    public void increaseFans() {
      // Adjusts cFans in place in the same way, also with no bound.
      cFans++;
    }

    /** 粉丝减一 */
    public void decreaseFans() {
      cFans--;
    }

    public String getPersonalInfo() {
      return personalInfo;
    }
  }

  private Result result;

  /**
   * Lazily creates an empty Result on first access and keeps it, so repeated calls return the same
   * instance and never null.
   */
  public Result getResult() {
    if (result == null) {
      result = new Result();
    }
    return result;
  }
}
