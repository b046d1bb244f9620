package com.belvitix.customer.biz.business.stock.api.model;

/**
 * An evaluation that also carries a follow-up evaluation and a reply, each as a plain evaluation
 * model.
 */
public class StockEvaluateCoupleModel extends StockEvaluateModel {

    public StockEvaluateModel add_evaluate;
    public StockEvaluateModel reply;

}
