package com.jalvatro.bizcommon.bizhelper.LevelHelper;

import android.content.Context;
import android.widget.Toast;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityModel;

/**
 * Tells the user what a community action (like, follow, comment, share...) earned: a level-up or
 * the points added, from the community node of the action's response.
 */
public class CommunityLevelHelper {

    private static CommunityLevelHelper instance;

    private CommunityLevelHelper() {
    }

    public static CommunityLevelHelper getInstance() {
        if (instance == null) {
            instance = new CommunityLevelHelper();
        }
        return instance;
    }

    /**
     * A null context or node shows nothing. A level-up is told before (instead of) the points.
     */
    public void doWith(Context context, CommunityModel community) {
        if (context == null || community == null) {
            return;
        }
        if (community.isUpgrade()) {
            Toast.makeText(context, "社区等级提升至L" + community.getLevel(), Toast.LENGTH_SHORT).show();
        } else if (community.getPoint() > 0) {
            Toast.makeText(context, "社区积分+" + community.getPoint(), Toast.LENGTH_SHORT).show();
        }
    }
}
