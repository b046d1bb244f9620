package com.jalvatro.module.im.biz.entity.role;

/**
 * The kind of account a chat partner is, as IMAccountManager.checkMatchRole tells it from the
 * user id.
 */
public abstract class BaseRole {
}
