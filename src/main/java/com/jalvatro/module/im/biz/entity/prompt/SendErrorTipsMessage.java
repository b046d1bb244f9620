/*
 * Carries the text of a send-failure tip as a prompt entity and reports the SEND_ERROR_TIPS
 * display type.
 */
package com.jalvatro.module.im.biz.entity.prompt;

import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 * 发送错误提示消息
 */
public class SendErrorTipsMessage extends PromptMessageEntity {

	/**
	 * 以什么样的内容进行展示
	 */
	private String tipMsgContent;

	public SendErrorTipsMessage() {
		super();
	}

	public String getTipMsgContent() {
		return tipMsgContent;
	}

	public void setTipMsgContent(String tipMsgContent) {
		this.tipMsgContent = tipMsgContent;
	}

	/**
	 * Fixed for every instance, independent of tipMsgContent.
	 */
	@Override
	public int getDisplayType() {
		return MessageViewType.PromptType.SEND_ERROR_TIPS;
	}
}
