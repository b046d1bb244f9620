/*
 * Recommendation page: a list of ModelRecommond stored in a field named topicList, its PageInfo,
 * and a final link to the owning RespRecommond that only the constructor sets.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.ModelRecommond;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class RespRecommond$Rst {

  public ArrayList<ModelRecommond> topicList;
  public PageInfo pageInfo;
  final RespRecommond recommond;

  public RespRecommond$Rst(RespRecommond recommond) {
    this.recommond = recommond;
  }
}
