package com.jalvatro.module.im.biz.entity.role;

/**
 * A male user.
 */
public class MgjBoy extends BaseRole {
}
