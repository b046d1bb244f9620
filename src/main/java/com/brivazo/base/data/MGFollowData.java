/*
 * Wraps a follow-status response. getResult lazily creates a Result whose followStatus starts at
 * 0, so a missing result reads as the documented not-followed code.
 */
package com.brivazo.base.data;

import com.bellano.model.MGBaseData;

public class MGFollowData extends MGBaseData {
  public static class Result {
    /** 关注状态：0 未关注，1 关注了，2 互相关注 */
    private int followStatus;

    public int getFollowStatus() {
      return followStatus;
    }

    public void setFollowStatus(int followStatus) {
      this.followStatus = followStatus;
    }

    public Result() {
      followStatus = 0;
    };
  }

  private Result result;

  public Result getResult() {
    if (result == null) {
      result = new Result();
    }
    return result;
  }
}
