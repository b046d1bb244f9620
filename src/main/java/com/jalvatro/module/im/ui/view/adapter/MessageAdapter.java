/*
 * Keeps the chat timeline in one LinkedList stored newest first and shows it reversed, so display
 * position 0 is the oldest entry. Besides message entities the list holds prompts: sensitive-word
 * notices on a message's newer side, time lines on its older side, and send-error tips.
 * mergeMessageList, updateMessage and updateResendMessage work on copies and publish through
 * updateMessageListData, which swaps the contents under the list's lock; addNewMessage and
 * addForbiddenMessage edit the list in place under that lock. getView builds or rebinds a
 * MessageBaseView per entry and, for the newest entry, shows or hides the activity's bottom edit
 * view.
 */
package com.jalvatro.module.im.ui.view.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.jalvatro.module.im.biz.entity.prompt.PromptMessageEntity;
import com.jalvatro.module.im.biz.entity.prompt.SendErrorTipsMessage;
import com.jalvatro.module.im.biz.entity.prompt.TimeLineMessage;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.tools.MessageAudioManager;
import com.jalvatro.module.im.ui.utils.DateUtil;
import com.jalvatro.module.im.ui.utils.SensitiveWordUtil;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewFactory;
import com.jalvatro.module.im.ui.view.widget.message.MsgViewType;
import com.jalvatro.module.im.ui.view.widget.message.MsgViewTypeManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 消息adapter
 */
public class MessageAdapter extends BaseAdapter {

    private static final String TAG = MessageAdapter.class.getSimpleName();

    /**
     * Index 0 is the newest entry; getRealPosition reverses indexes for display. The list is also
     * the monitor for the synchronized blocks below.
     */
    private LinkedList<IMBaseMessage> mMessageList = new LinkedList<>();

    /**
     * Incremented for each time line created by addTimeLine or addNewMessage; only the setter
     * lowers or resets it.
     */
    private int otherMessageCount = 0;

    // 消息面板activity
    private SoftReference<MessageActivity> mReferenceActivity;
    private MessageActivity mActivity = null;

    /**
     * The activity must be a MessageActivity, or the cast throws ClassCastException. mActivity
     * keeps a strong reference until destoryActivity clears it.
     */
    public MessageAdapter(Activity activity) {
        if (mReferenceActivity == null) {
            mReferenceActivity = new SoftReference<>((MessageActivity) activity);
        }
        mActivity = mReferenceActivity.get();
    }

    public void destoryActivity() {
        mActivity = null;
    }

    /**
     * 消息数量(过滤PromptMessageEntity)
     */
    public int getMessageCount() {
        // Counts non-null entries that are not prompts: a list holding a time line and two
        // messages gives 2.
        int count = 0;
        if (mMessageList != null && mMessageList.size() != 0) {
            for (IMBaseMessage msg : mMessageList) {
                if (msg != null &&
                        !(msg instanceof PromptMessageEntity)) {
                    ++count;
                }
            }
        }

        return count;
    }


    /**
     * 拿到所有类型消息总数
     */
    private int getMessageAllTypeCount() {
        return mMessageList == null ? 0 : mMessageList.size();
    }

    /**
     * 获取正在显示的消息
     */
    public IMMessageEntity getVisibleFirstMessageItem() {

        // Scans from the last index, the oldest entry, toward the newest and returns the first
        // entity whose status is 3 or that is a JSON message of type 31; null if none.
        for (int i = mMessageList.size() - 1; i >= 0; i--) {
            if (mMessageList.get(i) instanceof IMMessageEntity) {

                IMMessageEntity item = (IMMessageEntity) mMessageList.get(i);
                int status = item.getStatus();
                if (status == 3 ||
                        (item instanceof IMJsonMessage
                                && 31 == ((IMJsonMessage) item)
                                .getJsonType())) {
                    return item;
                }
            }
        }

        return null;
    }

    public IMMessageEntity getLaststMessageItem() {

        IMMessageEntity item = null;

        // The first entity from index 0 is the newest message; prompts are skipped, and null comes
        // back when there is no entity.
        for (IMBaseMessage msg : mMessageList) {
            if (msg instanceof IMMessageEntity) {
                item = (IMMessageEntity) msg;
                break;
            }
        }
        return item;
    }

    /**
     * 清除列表
     */
    public void clearItem() {
        mMessageList.clear();
        notifyDataSetChanged();
    }

    public void updateMessageListData(List<IMBaseMessage> newMsgList) {
        // Clearing, refilling and notifying under the lock keeps snapshots from
        // getTempCloneMessageList from seeing a half-filled list.
        synchronized (mMessageList) {
            mMessageList.clear();
            mMessageList.addAll(newMsgList);
            notifyDataSetChanged();
        }
    }

    private List<IMBaseMessage> getTempCloneMessageList() {

        // Snapshot taken under the lock, so callers can edit it freely and publish it later
        // through updateMessageListData.
        List<IMBaseMessage> tmpList = new LinkedList<>();
        synchronized (mMessageList) {
            tmpList.addAll(mMessageList);
        }
        return tmpList;
    }

    private List<IMBaseMessage> parseUpdatePromptMessage(List<IMMessageEntity> msgList, IMMessageEntity lastMsg) {

        // Notices go in before time lines, so each notice sits directly on its message's newer
        // side and the time line on the older side.
        LinkedList<IMBaseMessage> updateList = new LinkedList<>();
        updateList.addAll(msgList);

        // 敏感词语
        addSensitive(updateList);

        // 时间线
        addTimeLine(updateList, lastMsg);


        return updateList;
    }


    /**
     * Returns a new list and leaves the adapter untouched; null when msgList is null or empty. The
     * batch is treated as newest first, since addTimeLine compares each entity with the next one
     * at a higher index.
     */
    public List<IMBaseMessage> mergeMessageList(List<IMMessageEntity> msgList, boolean isLeftAdd, boolean isReplaceAll) {

        IMMessageEntity lastMsg = null;
        List<IMBaseMessage> newMsgList = null;

        if (msgList != null && msgList.size() > 0) {

            // 全量更新
            if (isReplaceAll) {
                // With no earlier message to compare, the batch's oldest entity always gets a time
                // line.
                newMsgList = parseUpdatePromptMessage(msgList, null);
            } else {
                newMsgList = getTempCloneMessageList();

                // 增量更新
                if (msgList.size() > 0) {
                    if (isLeftAdd) {
                        // For newer messages the current newest entity borders the batch's oldest
                        // entry and decides whether it needs a time line; for older messages
                        // lastMsg stays null.
                        lastMsg = getLaststMessageItem();
                    }

                    List<IMBaseMessage> appendMsgList = parseUpdatePromptMessage(msgList, lastMsg);

                    // Merge
                    int insertSite = isLeftAdd ? 0 : newMsgList.size();
                    newMsgList.addAll(insertSite, appendMsgList);
                }
            }
        }

        return newMsgList;
    }


    public void updateResendMessage(IMMessageEntity newMsg) {
        if (null != newMsg) {
            // oldMsgList supplies stable indexes while removals happen on newMsgList; the matched
            // message is removed and not put back.
            List<IMBaseMessage> oldMsgList = getTempCloneMessageList();
            List<IMBaseMessage> newMsgList = getTempCloneMessageList();

            //从需要重发的那个消息开始，是不是都应该删掉
            boolean adjust = false;

            for (int i = 0; i < oldMsgList.size(); i++) {
                IMBaseMessage msg = oldMsgList.get(i);
                if (msg instanceof IMMessageEntity
                        && ((IMMessageEntity) msg).getMsgId() == newMsg.getMsgId()
                        && ((IMMessageEntity) msg).getSessionId().equals(newMsg.getSessionId())) {
                    // Before the first match nothing has been removed, so index i still points at
                    // the same entry in newMsgList.
                    newMsgList.remove(i);
                    if (i > 0) {
                        IMBaseMessage prevMsg = oldMsgList.get(i - 1);
                        // The entry at i - 1 sits on the newer side; it is removed if it is a
                        // prompt other than a time line or a send-error tip.
                        if (prevMsg instanceof PromptMessageEntity
                                && !(prevMsg instanceof TimeLineMessage)
                                && !(prevMsg instanceof SendErrorTipsMessage)) {
                            newMsgList.remove(prevMsg);
                        }
                    }
                    adjust = true;

                } else {
                    // After the matching message, consecutive time-line entries at higher indexes
                    // are removed too; anything else ends the scan.
                    if (adjust) {
                        if (msg instanceof TimeLineMessage) {
                            newMsgList.remove(msg);
                        } else {
                            break;
                        }
                    }
                }
            }

            updateMessageListData(newMsgList);
        }
    }

    public void updateMessage(IMMessageEntity newMsg) {
        if (null != newMsg) {
            List<IMBaseMessage> oldMsgList = getTempCloneMessageList();
            List<IMBaseMessage> newMsgList = getTempCloneMessageList();

            // Only the first entity with the same msgId and session id is replaced, in place, so
            // the prompts around it stay; no match republishes the list unchanged.
            for (int i = 0; i < oldMsgList.size(); i++) {
                IMBaseMessage msg = oldMsgList.get(i);
                if (msg instanceof IMMessageEntity) {
                    IMMessageEntity msgEntity = (IMMessageEntity) msg;
                    if (msgEntity.getMsgId() == newMsg.getMsgId() &&
                            msgEntity.getSessionId().equals(newMsg.getSessionId())) {
                        newMsgList.set(i, newMsg);
                        break;
                    }
                }
            }

            updateMessageListData(newMsgList);
        }
    }

    /**
     * The argument is unused; this only redraws the current list.
     */
    public void updateMessageState(IMMessageEntity newMsg) {
        notifyDataSetChanged();
    }


    public int getOtherMessageCount() {
        return otherMessageCount;
    }


    public void setOtherMessageCount(int otherMessageCount) {
        this.otherMessageCount = otherMessageCount;
    }

    /**
     * 暂停
     */
    public void setPause(boolean pause) {
        // Only resuming (pause false) refreshes; pausing changes nothing.
        if (!pause) {
            notifyDataSetChanged();
        }
    }

    public void stopVoicePlayAnim(String path) {
        if (!TextUtils.isEmpty(path)) {
            MessageAudioManager msgAudioManager = MessageAudioManager.getInstance();
            HashMap<String, AnimationDrawable> animMap = msgAudioManager.getAudioPathAnimMap();
            String playingPath = msgAudioManager.getPlayingPath();

            // Only a running animation is stopped, reset to its first frame and dropped from the
            // shared map; a stopped one stays mapped.
            if (animMap.containsKey(path)) {
                AnimationDrawable anim = animMap.get(path);
                if (anim != null && anim.isRunning()) {
                    anim.stop();
                    anim.selectDrawable(0);
                    animMap.remove(path);
                }
            }

            // The playing path is cleared only when it is this path, so another clip's state is
            // left alone.
            if (playingPath != null && playingPath.equals(path)) {
                msgAudioManager.setPlayingPath("");
            }

        }
    }

    /**
     * 判断是否正在播放音频消息
     */
    public boolean isAudioPlaying() {
        boolean isPlaying = false;

        MessageAudioManager msgAudioManager = MessageAudioManager.getInstance();
        String playingPath = msgAudioManager.getPlayingPath();

        // Playing means the manager holds a non-empty path.
        if (!TextUtils.isEmpty(playingPath)) {
            isPlaying = true;
        }

        return isPlaying;
    }

    /**
     * Adds a time line on the older side (higher index) of each entity that needs one. The result
     * is built in a copy and swapped into list only at the end, so an exception, which is caught
     * and printed, leaves list unchanged.
     */
    private void addTimeLine(List<IMBaseMessage> list, IMMessageEntity lastMsg) {
        if (list != null) {
            try {
                List<IMBaseMessage> messageList = new LinkedList<>();
                messageList.addAll(list);
                int addIndex = 0;

                for (int i = 0; i < list.size(); i++) {

                    IMBaseMessage baseMessage = list.get(i);

                    if (baseMessage instanceof IMMessageEntity) {
                        IMMessageEntity currentMessageItem = (IMMessageEntity) baseMessage;

                        IMMessageEntity prevMessageItem = null;

                        // The entry at the last index has no older neighbour in the batch, so
                        // lastMsg is compared instead.
                        if (i == list.size() - 1) {
                            prevMessageItem = lastMsg;
                        } else {
                            // Walking down from the end, each entity found overwrites
                            // prevMessageItem, so the one kept is the nearest entity above i;
                            // prompts in between are skipped.
                            for (int j = list.size() - 1; j > i; j--) {
                                IMBaseMessage bm = list.get(j);

                                if (bm instanceof IMMessageEntity) {
                                    prevMessageItem = (IMMessageEntity) bm;
                                }
                            }

                        }

                        // No older neighbour: the time line is appended at the very end of the
                        // copy, so it is displayed above everything in the batch.
                        if (prevMessageItem == null) {
                            TimeLineMessage timeLineMessage =
                                    IMMMEntityBuilder.getInstance().buildTimeLineMessage(currentMessageItem.getCreateTime());
                            messageList.add(timeLineMessage);
                            otherMessageCount++;
                        } else if (DateUtil.needDisplayTime(prevMessageItem.getCreateTime(), currentMessageItem.getCreateTime())) {
                            TimeLineMessage timeLineMessage =
                                    IMMMEntityBuilder.getInstance().buildTimeLineMessage(currentMessageItem.getCreateTime());
                            // addIndex counts time lines already inserted; with one inserted
                            // earlier, an entity at i = 2 sits at 3 in the copy and gets its time
                            // line at 2 + 1 + 1 = 4, just after it.
                            messageList.add(i + 1 + addIndex, timeLineMessage);
                            addIndex++;
                            otherMessageCount++;
                        }


                    }
                }
                list.clear();
                list.addAll(messageList);
                messageList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加敏感词
     */
    public void addSensitive(LinkedList<IMBaseMessage> messageList) {

        int count = messageList.size();

        if (messageList != null && messageList.size() > 0) {
            List<IMBaseMessage> tempList = new LinkedList<>();

            // Each entity whose content gives a non-empty result from isContainSensitive gets a
            // notice built from that result, placed just before it: [A, B] with a hit in B becomes
            // [A, notice, B]. Prompts pass through unchanged.
            for (int i = 0; i < count; i++) {
                IMBaseMessage msg = messageList.get(i);
                if (msg instanceof IMMessageEntity) {

                    IMMessageEntity msgItem = (IMMessageEntity) msg;
                    String sensitive = msgItem.getMsgContent();
                    String hasSensitive = SensitiveWordUtil.getInstance().isContainSensitive(sensitive);

                    if (!TextUtils.isEmpty(hasSensitive)) {
                        tempList.add(IMMMEntityBuilder.getInstance().buildSensitiveMessage(hasSensitive));
                    }

                }
                tempList.add(msg);
            }

            messageList.clear();
            messageList.addAll(tempList);
        }
    }

    /**
     * 被禁言时候添加消息
     */
    public void addForbiddenMessage() {
        synchronized (mMessageList) {
            // Added at index 0, so the tip is shown at the last display position, as the newest
            // entry.
            SendErrorTipsMessage sendErrorTipsMessage = IMMMEntityBuilder.getInstance().buildSendErrorTipsMessage(mActivity);
            mMessageList.addFirst(sendErrorTipsMessage);
            notifyDataSetChanged();
        }
    }

    public void addNewMessage(IMMessageEntity msg) {
        if (null != msg) {
            synchronized (mMessageList) {
                // An entry already held (by equals) is ignored, so a repeated call adds nothing.
                if (!mMessageList.contains(msg)) {
                    LinkedList<IMBaseMessage> tempList = new LinkedList<>();
                    tempList.add(msg);

                    addSensitive(tempList);

                    TimeLineMessage timeLineMessage = getTimeLineMessage(msg);
                    if (timeLineMessage != null) {
                        // The front block [notice, message, time line], reversed for display,
                        // shows the time line above the message and any notice below it.
                        tempList.addLast(timeLineMessage);
                        ++otherMessageCount;
                    }

                    mMessageList.addAll(0, tempList);
                    notifyDataSetChanged();
                }
            }
        }
    }

    private TimeLineMessage getTimeLineMessage(IMMessageEntity msg) {

        // An empty list always gets a time line. Otherwise the newest entity held decides through
        // DateUtil.needDisplayTime; a list holding only prompts gets none.
        if (mMessageList.size() == 0) {
            return IMMMEntityBuilder.getInstance().buildTimeLineMessage(msg.getCreateTime());
        }

        IMMessageEntity nextMsgItem = null;

        for (IMBaseMessage bm : mMessageList) {
            if (bm instanceof IMMessageEntity) {
                nextMsgItem = (IMMessageEntity) bm;
                break;
            }
        }

        if (nextMsgItem != null) {
            if (DateUtil.needDisplayTime(nextMsgItem.getCreateTime(), msg.getCreateTime())) {
                return IMMMEntityBuilder.getInstance().buildTimeLineMessage(msg.getCreateTime());
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return mMessageList == null ? 0 : mMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0 to getCount() - 1 returns null instead of throwing.
        return position < getCount() &&
                position >= 0 &&
                mMessageList != null
                ? mMessageList.get(getRealPosition(position)) : null;
    }


    @Override
    public long getItemId(int position) {
        // The id is the storage index, so an entry keeps its id only while nothing is added at
        // index 0.
        return mMessageList != null ? getRealPosition(position) : 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per MsgViewType constant; Android requires every value from
        // getItemViewType to be below this count.
        return MsgViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = MsgViewType.INVALID.ordinal();
        // Positions past the end report INVALID.
        if (mMessageList != null && position < mMessageList.size()) {
            int realPos = getRealPosition(position);
            IMBaseMessage msg = mMessageList.get(realPos);
            viewType = MsgViewTypeManager.getInstance().getViewType(msg);
        }
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int realPos = getRealPosition(position);
        IMBaseMessage msg = mMessageList.get(realPos);
        int msgViewType = getItemViewType(position);

        // 最后一条信息
        if (position == getCount() - 1) {
            MsgViewType t = MsgViewType.values()[msgViewType];
            if (MsgViewType.JSON_CS_CLOSE == t) {
                // 底部控制editview显隐
                mActivity.closeBottomEditView();
            } else {
                // 底部控制editview显隐
                mActivity.showBottomEditView();
            }
        }

        MessageBaseView baseView;

        // 消息转化成view
        if (convertView == null) {

            baseView = MessageViewFactory.getInstance().make(
                    mActivity,
                    realPos,
                    msgViewType,
                    msg,
                    mMessageList.size());


        } else {
            // ListView recycles views per view type, so a convertView here came from an entry of
            // the same type and is rebound instead of rebuilt.
            baseView = (MessageBaseView) convertView;
            // 传入消息
            baseView.setMessageInfo(realPos, msg, mMessageList.size());
        }

        return baseView;
    }

    /**
     * Reverses a display position into a storage index: with 5 entries, position 0 gives 4 and
     * position 4 gives 0. Positions at or past the end also give 0.
     */
    private int getRealPosition(int pos) {
        if (mMessageList != null && mMessageList.size() > pos + 1) {
            return mMessageList.size() - pos - 1;
        }

        return 0;
    }
}
