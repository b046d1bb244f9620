/*
 * Section titles of the home data, held as plain strings, with a final back reference to the
 * owning RespHome$RespHomeData that is set once in the constructor.
 */
package com.belvitix.customer.api.resp;

public class RespHome$RespHomeData$HomeNavigation {

  final RespHome$RespHomeData data;
  public String hotBrandTitle;
  public String buyerLiveTitle;
  public String seckillingTitle;
  public String dailySeeTitle;

  public RespHome$RespHomeData$HomeNavigation(RespHome$RespHomeData data) {
    this.data = data;
  }
}
