/*
 * Holds a level's number and its owner type, read from a nested level object.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

/**
 * json格式 {'level':{'num':20,'type':2}}
 */
public class LevelModel implements Serializable
{
    public int num;

    /** 1买手，2用户，3开发 **/
    public int type;
}
