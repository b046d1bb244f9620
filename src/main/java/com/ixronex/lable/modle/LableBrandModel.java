/*
 * Serializable brand record of public fields: id, two names, type, real_brand.
 */
package com.ixronex.lable.modle;

import java.io.Serializable;

public class LableBrandModel implements Serializable{

    public String brand_id;

    public String brand_cname;

    public String brand_ename;

    public int type;

    public String real_brand;

}
