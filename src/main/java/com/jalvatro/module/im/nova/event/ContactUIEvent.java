/*
 * Event for the contact screen, tagged by the nested Event enum. Each instance owns one
 * ChangeProgress, one ShowToast and one ContactNoticeNotify payload, created together with the
 * event and reached through getters. A sender fills whichever payload matches the tag, and a
 * receiver reads that payload after switching on getEvent.
 */
package com.jalvatro.module.im.nova.event;

public class ContactUIEvent extends BaseEvent {

    public enum Event {
        UPDATE_CONTACT_CACHE, //更新内存内联系人列表
        UPDATE_CONTACT_DB,  //更新数据
        UPDATE_CONTACT_PARTILY, //只更新between类型的联系人
        CHANGE_PROGRESS_STATE, //更改联系人界面进度条状态
        CHANGE_PROGRESS_TIPS, //更改联系人界面进度状态字串
        SHOW_TOAST_PROMPT, //显示Toast提示
        CONTACT_NOTICE_NOTIFY, //新的好友提醒
        CONTACT_SOCIAL_NOTIFY,//联系人页面小红点提醒（好友邀请或联系人通知）
        CONTACT_LOCATE_UNREAD;//定位到最前面的有未深度读标识的联系人
    }

    private Event event;

    public ContactUIEvent(Enum event) {
        super(event);
        // The cast throws ClassCastException for an enum of any other type. Only
        // ContactUIEvent.Event values work, even though the parameter type is Enum.
        this.event = (Event) event;
    }

    @Override
    public Event getEvent() {
        return event;
    }

    /**
     * Non-static inner class, so every instance is bound to an enclosing ContactUIEvent. isShow
     * starts false and progressTips starts at 0 until the setters run.
     */
    public class ChangeProgress {
        private boolean isShow;
        private int progressTips;
        public ChangeProgress() {

        }

        public int getProgressTips() {
            return progressTips;
        }

        public void setProgressTips(int progressTips) {
            this.progressTips = progressTips;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
    }


    /**
     * Holds both a numeric tipsId and a text tipsStr beside an isShowId flag. The flag starts
     * false, tipsId starts at 0 and tipsStr starts null; the sender sets the flag.
     */
    public class ShowToast {
        private boolean isShowId;
        private int tipsId;
        private String tipsStr;

        public ShowToast() {
            isShowId = false;
        }

        public int getTipsId() {
            return tipsId;
        }

        public void setTipsId(int tipsId) {
            this.tipsId = tipsId;
        }

        public String getTipsStr() {
            return tipsStr;
        }

        public void setTipsStr(String tipsStr) {
            this.tipsStr = tipsStr;
        }

        public boolean isShowId() {
            return isShowId;
        }

        public void setIsShowId(boolean isShowId) {
            this.isShowId = isShowId;
        }
    }


    //新的好友提示
    public class ContactNoticeNotify {
        /**
         * pushObj is untyped, so the receiver must cast it to whatever type the sender stored.
         */
        private Object pushObj;

        public ContactNoticeNotify() {

        }

        public Object getPushObj() {
            return pushObj;
        }

        public void setPushObj(Object pushObj) {
            this.pushObj = pushObj;
        }
    }

    /**
     * All three payloads are created for every event whatever its tag, so these getters never
     * return null.
     */
    private ChangeProgress mChangeProgress = new ChangeProgress();
    private ShowToast mShowToast = new ShowToast();
    private ContactNoticeNotify mContactNoticeNotify = new ContactNoticeNotify();

    public ContactNoticeNotify getContactNoticeNotify() {
        return mContactNoticeNotify;
    }

    public ShowToast getShowToast() {
        return mShowToast;
    }


    public ChangeProgress getChangeProgress() {
        return mChangeProgress;
    }
}
