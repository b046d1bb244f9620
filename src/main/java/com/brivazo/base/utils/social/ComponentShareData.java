/*
 * Plain data holder for a component share: text, title, two URL strings and a numeric component
 * id.
 */
package com.brivazo.base.utils.social;

public class ComponentShareData extends ShareBaseData{
    public String content;
    public String title;
    public String url;
    public String link;
    public int componentId;
}
