/*
 * Callback that receives the id and name of a clicked mention span.
 */
package com.taltedex.amutil;

public interface MineTextUtil$OnAtClickListener {
    void onAtClick(String userId, String userName);
}
