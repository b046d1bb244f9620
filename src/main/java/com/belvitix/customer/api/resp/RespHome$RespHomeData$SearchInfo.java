/*
 * Search box text, a tip and a keyword, plus a final link back to its owning home data object.
 */
package com.belvitix.customer.api.resp;

public class RespHome$RespHomeData$SearchInfo {

  final RespHome$RespHomeData data;
  public String tip;
  public String keyword;

  public RespHome$RespHomeData$SearchInfo(RespHome$RespHomeData data) {
    this.data = data;
  }
}
