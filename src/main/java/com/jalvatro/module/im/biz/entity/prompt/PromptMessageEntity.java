/*
 * Common base for prompt entities, adding nothing to IMBaseMessage.
 */
package com.jalvatro.module.im.biz.entity.prompt;

import com.brivazo.imsdk.data.entity.IMBaseMessage;

public class PromptMessageEntity extends IMBaseMessage {

	public PromptMessageEntity() {
		super();
	}
}
