/*
 * One tile of the six-market area: text, image path, link, a pt string and an int sort.
 */
package com.belvitix.customer.api.resp;

public class RespHome$SixMarket {
    public String text_content;
    public String image_path;
    public String pt;
    public String url;
    public int sort;
}
