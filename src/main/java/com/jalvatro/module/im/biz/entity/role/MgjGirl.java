package com.jalvatro.module.im.biz.entity.role;

/**
 * A female user.
 */
public class MgjGirl extends BaseRole {
}
