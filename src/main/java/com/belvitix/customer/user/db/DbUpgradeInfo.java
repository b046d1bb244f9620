/*
 * Holds one upgrade's version range, with commit and rollback flags.
 */
package com.belvitix.customer.user.db;

/**
 * 记录数据库升级信息
 *
 */
public class DbUpgradeInfo {
    public int startVersion = -1;

    public int endVersion;

    public boolean committed = false;

    public boolean rolledBack = false;
}
