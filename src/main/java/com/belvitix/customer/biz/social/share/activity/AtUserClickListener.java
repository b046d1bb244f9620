/*
 * Opens the current user's follow list for a result, so that a user can be picked and @-mentioned
 * in the comment box.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.view.View;

import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.usercenter.UserManager;

public class AtUserClickListener implements View.OnClickListener{
            final CommentListAct activity;

        public AtUserClickListener(CommentListAct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Set first so that a keyboard hide on the way out does not make onSoftKeyboardDown
            // wipe the draft; onActivityResult resets it for every result.
            activity.pendingAtSelect = true;
            TS2Act.toFollowListForResult(
                    activity,
                    UserManager.getUserId(TSAppUtil.application),
                    10009,
                    1
            );
            MGVegetaGlass.instance().event("20000005");
        }
    }
