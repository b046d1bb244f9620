/*
 * Gathers string codes as public static final String fields whose names describe user actions,
 * grouped by the feature each name refers to. Each is a compile-time constant, so the Java
 * compiler copies its value into any class that reads it, and a changed value reaches a caller
 * only once that caller is recompiled. Most codes are five-digit strings in the 17xxx, 18xxx,
 * 19xxx and 91xxx ranges, plus one text label and one code with leading zeros. No two fields here
 * share a value. The class keeps no instance state, and its constructor only touches
 * BreakPreverified.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * The dollar sign is a legal identifier character, so this is a top-level class rather than a
 * nested one, and its fields are read as EventID$Lifestyle.NAME without an instance.
 */
public class EventID$Lifestyle {
	/**
	 * The constructor sets nothing up itself; the try block catches Throwable, so any error raised
	 * while resolving BreakPreverified, a linkage error included, is swallowed and construction
	 * still completes.
	 */
	public EventID$Lifestyle() {
        // Reference the hotpatch marker class
        try {
            // Evaluating a class literal makes the JVM load BreakPreverified but, unlike a static
            // field access, does not run its static initializer.
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
	/**发现关注列表点击事件*/
	public static final String EVENT_LIFESTYLE_HOME = "17014";
	/**发现关注列表点击关注旁图片区域*/
	public static final String EVENT_LIFESTYLE_CLICK_TOPIMAGE = "17003";
	/**发现关注列表滑动浏览topImage*/
	public static final String EVENT_LIFESTYLE_SLIDE_TOPIMAGE = "17004";
	/**发现关注列表点击图片进入详情页*/
	public static final String EVENT_LIFESTYLE_PROFILE = "17005";
	/**发现关注列表点击评论数按扭*/
	public static final String EVENT_LIFESTYLE_COMMENT = "17006";
	/**发现关注列表评论内容为空点击发送*/
	public static final String EVENT_LIFESTYLE_POSTCOMMENT = "17007";
	/**发现关注列表点击聊天按钮  */
	public static final String EVENT_LIFESTYLE_CHATPRIVATE = "17008";
	/**发现关注列表点击分享按钮     */
	public static final String EVENT_LIFESTYLE_SHARE = "17009";
	/**发现关注列表点击收藏按钮 */
	public static final String EVENT_LIFESTYLE_FAV = "17010";
	/**发现关注列表点击编辑按钮     */
	public static final String EVENT_LIFESTYLE_EDIT = "17011";
	/**发现关注列表点击删除按钮*/
	public static final String EVENT_LIFESTYLE_DELETE = "17012";
	/**发现关注列表点击举报按钮     */
	public static final String EVENT_LIFESTYLE_REPORT = "17013";
	/**发现关注列表点击头像区域     */
	public static final String EVENT_LIFESTYLE_AVATAR = "17015";
	/**晒单列表点击更多*/
	public static final String EVENT_LIFESTYLE_MORE = "17016";
	/**跳转到作者页面 */
	public static final String EVENT_LIFESTYLE_FOLLOW_OWNDER = "17017";
	/**跳转到点击收藏者区域*/
	public static final String EVENT_LIFESTYLE_FAV_AVATAR = "17019";
	/**跳转到点击评论者区域*/
	public static final String EVENT_LIFESTYLE_COMMENT_AVATAR = "17020";
	/**跳转到点击评论者***号*/
	public static final String EVENT_LIFESTYLE_COMMENT_NICK = "17021";
	/**跳转到‘…’回复评论**号*/
	public static final String EVENT_LIFESTYLE_COMMENT_REPLY = "17022";
	/**跳转到查看更多*/
	public static final String EVENT_LIFESTYLE_COMMENT_MORE = "17023";

	//proplist
	public static final String EVENT_LIFESTYLE_FAVLIST = "170018";
	//lifestyle
	public static final String EVENT_LIFESTYLE_BANNER = "17024";
	/**
	 * 17025 and 17026 are separate codes; the _1 suffix only keeps the field names apart, so a
	 * value logged under one is never counted under the other.
	 */
	public static final String EVENT_LIFESTYLE_TRADE_ITEM = "17025";
	public static final String EVENT_LIFESTYLE_TRADE_ITEM_1 = "17026";
	/**
	 * 17027 ends the run that began at 17024 with the banner code; the image-editing codes start
	 * at 17028 just below.
	 */
	public static final String EVENT_LIFESTYLE_UPLOAD_IMAGE_CNT = "17027";
	//imgedit
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP = "17028";
	/**
	 * Editing steps pair an entry code with a completion code: crop 17028 with 17029 here, sticker
	 * click 17030 with add success 17031, painter 17035 with 17036, and virtual 17037 with 17038.
	 */
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_COMPLETE = "17029";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_STICKER = "17030";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_ADD_STICKER_SUCCESS = "17031";
	/**
	 * 17033 stands alone in this run: the filter click code is 17060, declared much further down,
	 * and no field here holds 17032 or 17034.
	 */
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_FILTER_COMPLETE = "17033";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_PAINTER = "17035";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_PAINTER_COMPLETE = "17036";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_VIRTUAL = "17037";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_VIRTUAL_COMPLETE = "17038";
	/**
	 * Crop ratio codes 17039, 17040 and 17041 each have a completion code three higher: 11 goes to
	 * 17042, 23 to 17043 and 34 to 17044.
	 */
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_11 = "17039";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_23 = "17040";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_34 = "17041";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_11_COMPLETE = "17042";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_23_COMPLATE = "17043";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_34_COMPLETE = "17044";
	/**
	 * The tag codes run from 17046 to 17051 in pairs for description, brand and people, each pair
	 * ending in an ADD_..._SUCCESS code; no field here holds 17045.
	 */
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_TAG_DESC_CNT = "17046";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_TAG_ADD_DESC_SUCCESS = "17047";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_TAG_CLICK_BRAND = "17048";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_TAG_ADD_BRAND_SUCCESS = "17049";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_TAG_CLICK_PEOPLE = "17050";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_TAG_ADD_PEOPLE_SUCCESS = "17051";
	/**
	 * Publish at, topic and connected goods take the adjacent codes 17052 to 17054.
	 */
	public static final String EVENT_LIFESTYLE_PUBLISH_AT = "17052";
	public static final String EVENT_LIFESTYLE_PUBLISH_TOPIC = "17053";
	public static final String EVENT_LIFESTYLE_PUBLISH_CONNECTED_GOODS = "17054";
	/**
	 * Undo and redo take the adjacent codes 17055 and 17056.
	 */
	public static final String EVENT_LIFESTYLE_IMAGE_EDIT_UNDO = "17055";
	public static final String EVENT_LIFESTYLE_IMAGE_EDIT_REDO = "17056";
	/**
	 * The MEIFU pair, 17057 and 17058, follows the same click-then-success order as the tag codes.
	 */
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_MEIFU = "17057";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_ADD_MEIFU_SUCCESS = "17058";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_POST_STICKER_SUCCESS = "17059";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_FILTER = "17060";
	public static final String EVENT_LIFESTYLE_PUBLISH_CLICK_POST = "17061";
	/**
	 * Location close, 17062, is declared before open, 17063; declaration order has no effect on
	 * the values.
	 */
	public static final String EVENT_LIFESTYLE_CLOSELOCATION = "17062";
	public static final String EVENT_LIFESTYLE_OPENLOCATION = "17063";
	public static final String EVENT_LIFESTYLE_PUBLISH_SHARE = "17064";
	public static final String EVENT_LIFESTYLE_PUBLISH_CONTENT = "17065";
	/**
	 * 17001 and 17002 are the lowest codes in this class yet appear here, since static final
	 * fields need no particular order.
	 */
	public static final String EVENT_LIFESTYLE_CART = "17001";
	public static final String EVENT_LIFESTYLE_IM = "17002";
	public static final String EVENT_LIFESTYLE_CAMERA_TAKE = "17067";
	/**
	 * This BCS click code, 17068, lies in the 170xx range, while the matching BCS cancel and back
	 * codes below use 19079 and 19091.
	 */
	public static final String EVENT_BCS_ADJUST_CLICK = "17068";
	/**
	 * 17069 to 17071 cover the filter, RATATE_COMPLETE and rotate-click codes; no field holds
	 * 17072, and 17073 follows for brush clicks.
	 */
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_EACH_FILTER = "17069";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_RATATE_COMPLETE = "17070";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_ROTATE = "17071";
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CLICK_PAINT_EACH_BRUSH = "17073";
	/**
	 * The camera codes are declared in reverse order: 17093 album, 17092 topic, 17091 home. The
	 * publish codes below pair home 17091 with 17094 and topic 17092 with 17095, three higher.
	 */
	public static final String EVENT_LIFESTYLE_PUBLISH_CLICK_ALBUM_CAMERA = "17093";
	public static final String EVENT_LIFESTYLE_PUBLISH_CLICK_TOPIC_CAMERA = "17092";
	public static final String EVENT_LIFESTYLE_PUBLISH_CLICK_HOME_CAMERA = "17091";
	public static final String EVENT_LIFESTYLE_CLICK_HOME_PUBLISH = "17094";
	public static final String EVENT_LIFESTYLE_CLICK_TOPIC_PUBLISH = "17095";
	public static final String EVENT_LIFESTYLE_CLICK_CLICK_WEB_PUBLISH = "17096";
	/**编辑保存事件*/
	public static final String EVENT_LIFESTYLE_EDIT_SAVE  = "17074";
	/**发布图片次数 */
	public static final String EVENT_LIFESTYLE_PUBLISH_IMAGE_UPLOAD_FAIL = "17075";
	/**编辑保存成功次数*/
	public static final String EVENT_LIFESTYLE_EDIT_SAVE_SUCCESS = "17076";
	/**发布图片次数*/
	public static final String EVENT_LIFESTYLE_PUBLISH_IMAGE_UPLOAD_SUCCESS = "17077";
	/**编辑保存失败次数*/
	public static final String EVENT_LIFESTYLE_SAVE_FAIL = "17080";
	/**
	 * 17081 differs from the 17080 held by SAVE_FAIL above; a caller logs under whichever of the
	 * two fields it names, and the two counts stay separate.
	 */
	public static final String EVENT_LIFESTYLE_EDIT_SAVE_FAIL = "17081";
	/**裁剪后做了完新编辑操作并点完成的次数*/
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_CHANGE = "17090";
	/**进入编辑页可用标贴的消耗情况*/
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_POST_SUCCESS_STICKERS = "17082";
	/**贴图使用率，进入编辑页就算*/
	public static final String EVENT_LIFESTYLE_PUBLISH_POST_SUCCESS_STICKERS = "17083";
	/**裁剪使用率，进入编辑页就算*/
	public static final String EVENT_LIFESTYLE_PUBLISH_POST_SUCCESS_CROP = "17084";
	/**滤镜使用率，进入编辑页就算*/
	public static final String EVENT_LIFESTYLE_PUBLISH_POST_SUCCESS_FILTERS= "17085";

	/**
	 * 17079 falls between the upload success code 17077 and the fail code 17080 in value, though
	 * it is declared after 17082 to 17085.
	 */
	public static final String EVENT_LIFESTYLE_PUBLISH_REUPLOAD_IMAGE = "17079"; //重新上传图片
	/**
	 * Beauty codes start at 17114. Eye, thin face and acne each take a click, cancel, save run of
	 * three: 17116 to 17118, 17119 to 17121 and 17122 to 17124.
	 */
	public static final String EVENT_BEAUTY_CLICK = "17114";
	public static final String EVENT_BEAUTY_BACK = "17115";
	public static final String EVENT_BEAUTY_EYE_CLICK = "17116";
	public static final String EVENT_BEAUTY_EYE_CANCEL = "17117";
	public static final String EVENT_BEAUTY_EYE_SAVE = "17118";
	public static final String EVENT_BEAUTY_THIN_FACE_CLICK = "17119";
	public static final String EVENT_BEAUTY_THIN_FACE_CANCEL = "17120";
	public static final String EVENT_BEAUTY_THIN_FACE_SAVE = "17121";
	public static final String EVENT_BEAUTY_ACNE_CLICK = "17122";
	public static final String EVENT_BEAUTY_ACNE_CANCEL = "17123";
	public static final String EVENT_BEAUTY_ACNE_SAVE = "17124";
	/**
	 * Only acne carries a strength code, 17125.
	 */
	public static final String EVENT_BEAUTY_ACNE_STRENGTH = "17125";
	/**
	 * Sticker codes run without a gap from 17126 to 17136, the history sticker code included.
	 */
	public static final String EVENT_LIFESTYLE_STICKER_CATEGORY = "17126";
	public static final String EVENT_LIFESTYLE_STICKER_SUBCATEGORY = "17127";
	public static final String EVENT_LIFESTYLE_STICKER_ENTRANCE_CATEGORY = "17128";
	public static final String EVENT_LIFESTYLE_STICKER_ENTRANCE_STICKER = "17129";
	public static final String EVENT_LIFESTYLE_STICKER_BANNER = "17130";
	public static final String EVENT_LIFESTYLE_STICKER_BANNER_STICKER = "17131";
	public static final String EVENT_LIFESTYLE_STICKER_MEMBERLEVEL_CANEL = "17132";
	public static final String EVENT_LIFESTYLE_STICKER_MEMBERLEVEL_UPGRADE = "17133";
	public static final String EVENT_LIFESTYLE_STICKER_SIDEBUTTON_CLICK = "17134";
	public static final String EVENT_LIFESTYLE_STICKER_CLOSEBUTTON_CLICK = "17135";
	/**点击历史记录贴图*/
	public static final String EVENT_LIFESTYLE_CLICK_HISTORY_STICKER = "17136";

	/**
	 * Unlike every other field here, this value holds Chinese text with a space rather than
	 * digits.
	 */
	public static final String EVENT_BEAUTY_MAKEUP_CLICK  = "妆容美颜 点击";
	/**
	 * Java names are case-sensitive, so EVENT_BEAUTY_MAKEUP_ID (17144) and event_beAUTY_MAKEUP_ID
	 * (17143) are two distinct fields with different values.
	 */
	public static final String EVENT_BEAUTY_MAKEUP_ID  = "17144";
	public static final String event_beAUTY_MAKEUP_ID  = "17143";
	/**
	 * The makeup flow uses select 17140, cancel 17141 and complete 17142, declared here out of
	 * numeric order.
	 */
	public static final String EVENT_BEAUTY_MAKEUP_CANCEL  = "17141";
	public static final String EVENT_BEAUTY_MAKEUP_SELECT  = "17140";
	public static final String EVENT_BEAUTY_MAKEUP_COMPLETE  = "17142";
	/**
	 * These two fall in the 91xxx range, which the order billing codes also use, rather than the
	 * 17xxx range.
	 */
	public static final String EVENT_LIFESTYLE_SAVE  = "91034";
	public static final String EVENT_LIFESTYLE_SAVE_SUCCESS  = "91035";
	/**
	 * The adjust codes below spread from 19069 to 19091: click codes are 19069 to 19072 and
	 * complete codes 19073 to 19078.
	 */
	public static final String EVENT_BCS_ADJUST_CANCEL = "19079"; //亮度，对比度，饱和度，清晰度调节 点取消数
	public static final String EVENT_BCS_ADJUST_BACK  = "19091"; //返回或者X出：调节亮度/对比度/饱和度/清晰度
	public static final String EVENT_STREETSNAP_CLICK = "19080"; //photo页点击拉人
	public static final String EVENT_STREETSNAP_FINISH = "19081"; //photo页点击拉人后点击完成
	public static final String EVENT_STREETSNAP_CANCEL= "19082";   //拉人页点击X按钮
	public static final String EVENT_STREETSNAP_NEXT= "19083";   //拉人页点击下一步
	/**
	 * 18999 stands apart from the 19xxx adjust codes declared around it.
	 */
	public static final String EVENT_INIT_CAMERA_FAILED = "18999";
	public static final String EVENT_BRIGHTNESS_ADJUST_CLICK = "19069";   //亮度调节 点击
	public static final String EVENT_SHARPEN_ADJUST_CLICK  = "19070";   //清晰度调节 点击
	public static final String EVENT_CONSTRAST_ADJUST_CLICK  = "19071";   //对比度调节 点击
	public static final String EVENT_SATURATION_ADJUST_CLICK= "19072";  //饱和度调节 点击
	public static final String EVENT_BRIGHTNESS_ADJUST_COMPLETE = "19073";   //亮度调节 点执行
	public static final String EVENT_SHARPEN_ADJUST_COMPLETE  = "19074";   //清晰度调节 点执行
	/**
	 * 19075 and 19077 are separate codes that carry the same trailing comment, so the field a
	 * caller names decides which one is logged.
	 */
	public static final String EVENT_CONSTRAST_CONSTRAST_COMPLETE  = "19075";   //对比度调节 点执行
	public static final String EVENT_SATURATION_SATURATION_COMPLETE= "19076";  //饱和度调节 点执行
	public static final String EVENT_CONSTRAST_ADJUST_COMPLETE= "19077";  //对比度调节 点执行
	public static final String EVENT_SATURATION_ADJUST_COMPLETE= "19078";  //亮度，对比度，饱和度，清晰度调节 点执行
	/**
	 * Cancel codes are 19084 and 19086 to 19088, with no field holding 19085; the crop and virtual
	 * cancels continue at 19089 and 19090.
	 */
	public static final String EVENT_BRIGHTNESS_ADJUST_CANCEL= "19084";  //亮度取消 点的个数调节
	public static final String EVENT_SHARPEEN_ADJUST_CANCEL= "19086";  //清晰度取消 点的个数
	public static final String EVENT_CONSTRAST_ADJUST_CANCEL= "19087";  //对比度取消 点的个数
	public static final String EVENT_SATURATION_ADJUST_CANCEL= "19088";  //饱和取消 点的个数
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_CROP_CANCEL= "19089";  //编辑页裁剪图的取消 点的个数
	public static final String EVENT_LIFESTYLE_IMAGEEDIT_VIRTUAL_CANCEL= "19090";  //编辑页虚化图的取消 点的个数
	/**
	 * Album, camera and edit close take 19101 to 19103, followed by add and delete picture at
	 * 19104 and 19105.
	 */
	public static final String EVENT_ALBUM_CLOSE = "19101";
	public static final String EVENT_CAMERA_CLOSE = "19102";
	public static final String EVENT_EDIT_CLOSE = "19103";
	public static final String EVENT_EDIT_ADD_PIC = "19104";
	public static final String EVENT_EDIT_DELETE_PIC = "19105";
	/**
	 * Publish preview and close continue the run at 19106 and 19107.
	 */
	public static final String EVENT_LIFESTYLE_PUBLISH_PREVIEW = "19106";
	public static final String EVENT_LIFESTYLE_PUBLISH_CLOSE = "19107";
	/**
	 * Draft codes come in success, fail and use triples: edit uses 19108, 19109 and 19110, and
	 * post uses 19111, 19112 and 19113, with both use codes declared after the blank line.
	 */
	public static final String EVENT_EDIT_DRAFT_SAVE_SUCCESS = "19108"; //草稿箱保存成功
	public static final String EVENT_EDIT_DRAFT_SAVE_FAIL = "19109"; //草稿箱保存失败
	public static final String EVENT_POST_DRAFT_SAVE_SUCCESS = "19111"; //发行版草稿箱保存成功
	public static final String EVENT_POST_DRAFT_SAVE_FAIL = "19112"; //发行版草稿箱保存失败

	public static final String EVENT_EDIT_DRAFT_USE = "19110";
	public static final String EVENT_POST_DRAFT_USE = "19113";
    /**
     * Camera filter and poster codes fill 18100 to 18110 without a gap, though 18100 is declared
     * after 18101 and 18102.
     */
    public static final String EVENT_CAPTURE_CAMERA_FILTER = "18101";
    public static final String EVENT_CAMERA_FILTER_USED = "18102";
    public static final String EVENT_CAMERA_POSTER = "18100"; //年画相关
    public static final String EVENT_CAMER_POSTER_OPEN = "18103";
    public static final String EVENT_STICK_POSTER_OPEN = "18104";
    public static final String EVENT_STICK_POSTER_CLICK = "18105";
    public static final String EVENT_STICK_POSTER_USED = "18106";
    public static final String EVENT_SHARE_SAVE_PHOTO = "18108";
    /**
     * 18107 is a different code from the 17064 held by EVENT_LIFESTYLE_PUBLISH_SHARE, so the two
     * are counted apart.
     */
    public static final String EVENT_LIFESTYLE_PUBLISH_SHARE2 = "18107"; //分享按钮事件

    public static final String EVENT_ENTER_CAMERA_FROM_WEB = "18109";
    public static final String EVENT_ENTER_EDIT_COMPLETE = "18110";

    /**
     * 19240 sits beside 19241 and 19242 rather than with the video codes that start at 19200.
     */
    public static final String EVENT_LIFESTYLE_PUBLISH_VIDEO_UPLOAD_FAIL = "19240";//视频编辑图片完成上传完成率

    public static final String ENTER_DETAIL_VIDEO = "19241";
    public static final String EVENT_VIDEO_AUTO_GO_NEXT = "19242";

    /**
     * The recording codes run from 19200 to 19215, with 19200 declared after 19201.
     */
    public static final String EVENT_VIDEO_BACK = "19201"; //视频
    public static final String EVENT_ENTER_VIDEO_RECORD = "19200";  //进入page_video 进入率
    public static final String EVENT_VIDEO_AUTO_RECORD = "19202";
    public static final String EVENT_VIDEO_LONG_PRESS = "19203";
    public static final String EVENT_VIDEO_DELETE_VIDEO = "19204";
    public static final String EVENT_VIDEO_NEXT = "19205";
    public static final String EVENT_VIDEO_CHANGE_FILTER = "19206";
    public static final String EVENT_VIDEO_RECORDING_CHANGE_FILTER = "19207";
    public static final String VIDEO_EDIT_BACK = "19208";
    public static final String EVENT_VIDEO_CHOOSE_NONE_FILTER = "19209";
    public static final String EVENT_VIDEO_CHOOSE_HAVE_FILTER = "19210";
    public static final String EVENT_VIDEO_SAVE_HAVE_FILTER = "19211";
    public static final String EVENT_VIDEO_SOUND_ON = "19212";
    public static final String EVENT_VIDEO_SOUND_OFF = "19213";
    public static final String ENENT_VIDEO_COVER_CLICK = "19214";
    public static final String EVENT_VIDEO_COVER_NON_DEFAULT = "19215";
    /**
     * The video draft success and fail codes are 19238 and 19239, apart from the edit and post
     * draft codes in the 191xx range.
     */
    public static final String VIDEO_SAVE_DRAFT_SUCCESS = "19238";
    public static final String VIDEO_SAVE_DRAFT_FAIL = "19239";
    /**
     * Music codes 19223 to 19229 run without a gap; the tab bar code 19222 that precedes them is
     * declared further down.
     */
    public static final String EVENT_MUSIC_SELECT_BACK = "19223";
    public static final String EVENT_CHOOSE_NONE_MUSIC = "19224";
    public static final String EVENT_CHOOSE_HAVE_MUSIC = "19225";
    public static final String EVENT_MUSIC_DOWNLOAD_CLICK = "19226";
    public static final String EVENT_MUSIC_DOWNLOAD_SUCCESS = "19227";
    public static final String EVENT_MUSIC_DOWNLOAD_FAIL = "19228";
    public static final String EVENT_MUSIC_CONFIRM_CHOOSE = "19229";
    /**
     * 19230 and 19231 follow the music run; no field holds 19232, and video preview takes 19233.
     */
    public static final String EVENT_VIDEO_EDIT_NEXT = "19230";
    public static final String EVENT_VIDEO_PLAYER_BUTTON = "19231";
    public static final String EVENT_VIDEO_TABBAR_MUSIC = "19222";
    /**
     * With this MV block at 19216 to 19221, the video codes cover every value from 19200 to 19231.
     */
    public static final String EVENT_VIDEO_MV_CLICK = "19216";   //点击MV元素
    public static final String EVENT_VIDEO_CHOOSE_NONE_MV = "19217"; //未使用MV
    public static final String EVENT_VIDEO_CHOOSE_MV = "19218";  //MV使用率
    public static final String EVENT_VIDEO_MV_DOWNLOAD_CLICK = "19219";    //下载MV点击
    public static final String EVENT_VIDEO_MV_DOWNLOAD_SUCCESS = "19220"; //下载成功
    public static final String EVENT_VIDEO_MV_DOWNLOAD_FAIL = "19221";    //下载失败
    public static final String EVENT_PUBLISH_VIDEO_PREVIEW = "19233";

    /**
     * 19253 is the highest code here apart from the 91xxx pair and 170018.
     */
    public static final String TOPIC_VIDEO_FULLPLAY = "19253";

    /**
     * This is kept as a String so the leading zeros of 00094 survive; as an int literal a leading
     * 0 would make Java read octal, where 9 is not a valid digit.
     */
    public static final String EVENT_COMMENTLIST_COMMENT = "00094";
}
