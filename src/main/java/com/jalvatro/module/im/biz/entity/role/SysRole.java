package com.jalvatro.module.im.biz.entity.role;

/**
 * The system account.
 */
public class SysRole extends BaseRole {
}
