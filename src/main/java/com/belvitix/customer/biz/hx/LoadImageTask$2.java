/*
 * Background retry started by LoadImageTask when a failed message has no bitmap: it asks the chat
 * manager to fetch the message again and marks a sent message as successful.
 */
package com.belvitix.customer.biz.hx;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;

class LoadImageTask$2 implements Runnable {
   final LoadImageTask task;

   LoadImageTask$2(LoadImageTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      EMChatManager.getInstance().asyncFetchMessage(this.task.message);
      if(Direct.SEND == this.task.message.direct) {
         this.task.message.status = Status.SUCCESS;
      }

   }
}
