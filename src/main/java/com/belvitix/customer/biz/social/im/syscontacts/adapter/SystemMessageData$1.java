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
  
  public int compareSendTime(SysMessage first, SysMessage second)
  {
    // A later first message sorts before the second.
    if (first.getSend_time() > second.getSend_time()) {
      return -1;
    }
    // equal send times must compare as equal to keep the sort contract
    if (first.getSend_time() == second.getSend_time()) {
      return 0;
    }
    return 1;
  }
}
