/*
 * Renders a chat row with the sensitive-word notice carried by a SensitiveMessage. setMessageInfo
 * looks up the current target session from DataModel. It hides the text for official user
 * accounts, for customer-service shops, and for user contacts whose role type counts as a system
 * account. The description is set whether or not the text is hidden. Messages of any other type
 * leave the view untouched.
 */
package com.jalvatro.module.im.ui.view.widget.message.prompt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.support.ContactType;
import com.brivazo.imsdk.manager.IMUserManager;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.entity.prompt.SensitiveMessage;
import com.jalvatro.module.im.nova.IMAccountManager;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;

/**
 * {@link MessageSenstiveView} 敏感词
 */
public class MessageSenstiveView extends MessageBaseView {

    private TextView mSensitiveContent;

    public MessageSenstiveView(Context context, int dir, IMBaseMessage message) {
        super(context, dir, message);
    }

    public MessageSenstiveView(Context context, boolean showCheckBox, int dir, IMBaseMessage message) {
        super(context, showCheckBox, dir, message);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isSend) {
        convertView = inflater.inflate(R.layout.im_message_item_sensitive, null);
        mSensitiveContent = (TextView) convertView.findViewById(R.id.sensitive_content);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage message, int count) {
        if (message instanceof SensitiveMessage) {
            SensitiveMessage sensitiveMessage = (SensitiveMessage) message;
            // The session comes from shared DataModel state rather than from the message, so the
            // outcome depends on which conversation is currently targeted.
            SessionInfo info = DataModel.getInstance().getNovaTargetSession();

            // 官方、客服和系统账号的会话不显示敏感词提示
            if (info != null) {
                // The three checks run in order and stop at the first match. A null session skips
                // them all, leaving visibility as it was.
                if (info.getContactType() == ContactType.USER && IMAccountManager.getInstance().isOffical(info.getTargetId())) {
                    mSensitiveContent.setVisibility(View.GONE);
                } else if ((info.getContactType() == ContactType.SHOP) && IMAccountManager.getInstance().isBrivazoCustomerService(info.getTargetId())) {
                    mSensitiveContent.setVisibility(View.GONE);
                } else if (info.getContactType() == ContactType.USER && IMAccountManager.getInstance().isSystemAccount(IMUserManager.getInstance().findContact(info.getTargetId()).getRoleType())) {
                    mSensitiveContent.setVisibility(View.GONE);
                }
            }
            mSensitiveContent.setText(sensitiveMessage.getDescription());

        }

    }
}
