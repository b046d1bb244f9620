/*
 * Plain data holder for one hot brand entry: id, name, image path, link, an int sort and a pt
 * string.
 */
package com.belvitix.customer.api.resp;

public class RespHome$HotBrandModel {
    public String brand_id;
    public String brand_name;
    public String image_path;
    public String url;
    public int sort;
    public String pt;
}
