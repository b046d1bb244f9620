/*
 * Serializable category record: id, name, int type and real_cate.
 */
package com.ixronex.lable.modle;

import java.io.Serializable;

public class LableCateModel implements Serializable{


    public String cate_id;
    public String cate_name;
    public int type;
    public String real_cate;

}
