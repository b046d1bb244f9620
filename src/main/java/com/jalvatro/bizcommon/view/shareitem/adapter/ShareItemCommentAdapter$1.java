/*
 * At-mention click handler for comment text. It opens the personal share list, passing the ats
 * value as the user argument, and reaches the context through the adapter's mContext field.
 */
package com.jalvatro.bizcommon.view.shareitem.adapter;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.MineTextUtil$OnAtClickListener;

class ShareItemCommentAdapter$1 implements MineTextUtil$OnAtClickListener {
    final ShareItemCommentAdapter adapter;

    ShareItemCommentAdapter$1(ShareItemCommentAdapter adapter) {
        this.adapter = adapter;
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAtClick(String ats, String atsId) {
        TS2Act.toPersonalShareList(this.adapter.mContext, ats);
    }
}
