/*
 * Response model for a paged comment list whose getRst fills in missing parts and pads the list
 * before returning it.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class CommenListResp extends BaseResp {
    public Rst rst;

    public class Rst implements Serializable{
        public ArrayList<Comment> list;
        public PageInfo pageInfo;
    }

    /**
     * Reads rst's fields directly, so rst must be non-null. Each call appends twenty identical
     * comments, so a response with an empty list yields 20 entries on the first call and 40 on the
     * second.
     */
    public  Rst getRst()
    {
        //TODO for test
        if(rst.list == null)
        {
            rst.list = new ArrayList<>();
        }

        if(rst.pageInfo == null)
        {
            rst.pageInfo = new PageInfo();
            // hasNext is set to true only when pageInfo was absent.
            rst.pageInfo.hasNext = true;
        }

        for(int i =0 ;i< 20;i++)
        {
            Comment comment = new Comment();
            comment.id = "4183";
            comment.type = 1;
            comment.userName = "Casey";
            comment.userHead = "/public_upload/a/e/d/aed27c78f7c61653e7add36cd2f5bf26_90x90.jpeg";
            comment.authorName = "";
            comment.time = 1448075523;
            comment.message = "今大国曰：‘尔未逞吾志。’敝邑有亡，无以加焉。古人有言曰：‘畏首畏尾，身其余几？’又曰：‘鹿死不择音。";

            rst.list.add(comment);
        }
        return rst;
    }
}
