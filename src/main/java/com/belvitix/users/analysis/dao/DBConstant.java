package com.belvitix.users.analysis.dao;

/**
 * collect.db schema version: 2 added exception_table (see DBHelper.onUpgrade).
 */
public class DBConstant {
    public static final int VERSION = 2;
}
