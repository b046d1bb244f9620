/*
 * Click handler that LoadImageTask attaches to a shown thumbnail. It opens the image detail page
 * with a file uri when the local copy exists, or with the remote path otherwise. Before opening,
 * it sends a read receipt for a received message that has not been acknowledged yet.
 */
package com.belvitix.customer.biz.hx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;

import java.io.File;

class LoadImageTask$1 implements View.OnClickListener {
   final LoadImageTask task;

   LoadImageTask$1(LoadImageTask task) {
      this.task = task;
   }

   @Override
   public void onClick(View view) {
      if(this.task.imagePath != null) {
         String url;
         File file = new File(this.task.localPath);
         // A local copy is shown from its file uri; otherwise the image detail page loads the
         // remote path.
         if(file.exists()) {
            Uri uri = Uri.fromFile(file);
            url = uri.toString();
         } else {
            url = this.task.remotePath;
         }

         if(this.task.message.getChatType() != ChatType.Chat) {
            ;
         }

         // 接收到的未读消息，打开时发送已读回执
         if(this.task.message != null && this.task.message.direct == Direct.RECEIVE && !this.task.message.isAcked) {
            // The flag is set before the ack call, so each message is acknowledged at most once
            // from here, even if the call throws.
            this.task.message.isAcked = true;

            try {
               EMChatManager.getInstance().ackMessageRead(this.task.message.getFrom(), this.task.message.getMsgId());
            } catch (Exception e) {
               ;
            }
         }

         com.jalvatro.bizcommon.jump.TS2Act.toImageDetail(this.task.activity, url);
      }

   }
}
