package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

import java.util.Comparator;

/**
 * Orders messages by send_time, newest first.
 */
final class SystemMessageData$1
  implements Comparator
{
  public int compare(Object lhs, Object rhs)
  {
    return compareSendTime((SysMessage)lhs, (SysMessage)rhs);
  }
  
  public int compareSendTime(SysMessage message, SysMessage message1)
  {
    // A later first message sorts before the second.
    if (message.getSend_time() > message1.getSend_time()) {
      return -1;
    }
    // equal send times must compare as equal to keep the sort contract
    if (message.getSend_time() == message1.getSend_time()) {
      return 0;
    }
    return 1;
  }
}
