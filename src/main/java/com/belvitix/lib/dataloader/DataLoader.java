/*
 * Static entry points pairing an IDataLoader with a typed HttpCallBack for loading data.
 */
package com.belvitix.lib.dataloader;

import com.belvitix.customer.api.HttpCallBack;

public class DataLoader {

    public static void init(){

    }

    public static <T> void loadData(IDataLoader dataLoader, HttpCallBack<T> callBack){

    }
}
