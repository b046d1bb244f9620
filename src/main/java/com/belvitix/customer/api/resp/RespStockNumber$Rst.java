/*
 * Holds a list of ModelStockNumber and a final link to its RespStockNumber, which is fixed when
 * the object is built.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.ModelStockNumber;

import java.util.List;

public class RespStockNumber$Rst {

  public List<ModelStockNumber> stockNum;
  final RespStockNumber number;

  public RespStockNumber$Rst(RespStockNumber number) {
    this.number = number;
  }
}
