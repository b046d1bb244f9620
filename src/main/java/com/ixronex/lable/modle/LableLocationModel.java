/*
 * Serializable location record: id, name, int type and realName.
 */
package com.ixronex.lable.modle;

import java.io.Serializable;

public class LableLocationModel implements Serializable{
    public String id;

    public String name;

    public int type;

    public String realName;

}
