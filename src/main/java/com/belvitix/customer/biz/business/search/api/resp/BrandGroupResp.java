/*
 * Response for a brand search that holds brands in groups. Rst can return the groups as they are
 * or flattened into one list for a single list view.
 */
package com.belvitix.customer.biz.business.search.api.resp;

import android.text.TextUtils;

import com.belvitix.customer.biz.business.search.api.model.BrandGroupItem;
import com.belvitix.customer.biz.business.search.api.model.BrandItem;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandGroupResp extends BaseResp{
    Rst rst;

    public class Rst implements Serializable{
        ArrayList<BrandGroupItem> brandSearchList;

        public ArrayList<BrandGroupItem>getBrandGroups(){
            return brandSearchList;
        }

        //big brand_info_list to Single
        public ArrayList<BrandItem> getBrandItems(){
            ArrayList<BrandItem> items = new ArrayList<BrandItem>();

            if(!ArrayUtils.isListEmpty(brandSearchList)){
                for(int i=0 ; i< brandSearchList.size() ; i++){
                    if(!TextUtils.isEmpty(brandSearchList.get(i).converge)){
                        items.add(new BrandItem(true,brandSearchList.get(i).converge));
                    }
                    items.addAll(brandSearchList.get(i).brand_info_list);
                }
            }
            return items ;
        }
    }

    public Rst getRst(){
        return rst ;
    }



}
