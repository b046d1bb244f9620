/*
 * Plain tag description: text, type id, position and a reverse flag.
 */
package com.brivazo.transformer.data.external;

public class PreTagData {
    public String text = "";
    public int tagTypeId;
    public float posX;
    public float posY;
    public boolean reverse;
}
