/*
 * Gate holds a link, an image and a size; url and img start empty, while w and h start at 0.
 */
package com.brivazo.base.data;

/** 启动接口返回 */
public class MGInitData {
    public static class Gate{
        public String url;
        public int w;
        public int h;
        public String img;

        public Gate(){
            img = "";
            url = "";
        }
    }
}
