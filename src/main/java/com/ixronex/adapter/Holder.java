package com.ixronex.adapter;

/**
 * ViewHolder flag interface
 */
public interface Holder {
}
