/*
 * Displays a level as one of four rating bars inflated from a layout. Each bar is read-only with a
 * maximum of 5. setData shows only the bar matching the level's type and sets its progress to the
 * level's number. The two-argument overload first applies a star count to all four bars.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.LevelModel;

public class LevelRatingBar extends RelativeLayout {

    View levelView;

    /**
     * One bar per level type 1–4; the layout supplies their appearance.
     */
    RatingBar levelBar1, levelBar2, levelBar3, levelBar4;

    private void init(Context context) {
        inflate(context, R.layout.level_ratingbar, this);

        levelBar1 = (RatingBar) findViewById(R.id.comment_item_level_ratingbar_1);
        levelBar2 = (RatingBar) findViewById(R.id.comment_item_level_ratingbar_2);
        levelBar3 = (RatingBar) findViewById(R.id.comment_item_level_ratingbar_3);
        levelBar4 = (RatingBar) findViewById(R.id.comment_item_level_ratingbar_4);
        // Progress is limited to 0–5, and indicator mode stops users from changing the rating.
        levelBar1.setMax(5);
        levelBar2.setMax(5);
        levelBar3.setMax(5);
        levelBar4.setMax(5);
        levelBar1.setIsIndicator(true);
        levelBar2.setIsIndicator(true);
        levelBar3.setIsIndicator(true);
        levelBar4.setIsIndicator(true);
    }

    public LevelRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LevelRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LevelRatingBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * The star count is applied to all four bars before the level is shown, so it holds whichever
     * bar ends up visible.
     */
    public void setData(LevelModel level, int count) {
        levelBar1.setNumStars(count);
        levelBar2.setNumStars(count);
        levelBar3.setNumStars(count);
        levelBar4.setNumStars(count);
        setData(level);
    }

    public void setData(LevelModel level) {
        // A null level leaves the bars' visibility and progress as they were.
        if (level == null) {
            return;
        }

        // Exactly one bar is made visible. For example, type 3 with num 4 shows only bar 3 at
        // progress 4. Any type outside 1–4, such as 0, falls back to bar 1.
        switch (level.type) {
            case 1:
                levelBar2.setVisibility(GONE);
                levelBar3.setVisibility(GONE);
                levelBar4.setVisibility(GONE);
                levelBar1.setVisibility(VISIBLE);
                levelBar1.setProgress(level.num);
                break;

            case 2:
                levelBar1.setVisibility(GONE);
                levelBar3.setVisibility(GONE);
                levelBar4.setVisibility(GONE);
                levelBar2.setVisibility(VISIBLE);
                levelBar2.setProgress(level.num);
                break;
            case 3:
                levelBar1.setVisibility(GONE);
                levelBar2.setVisibility(GONE);
                levelBar4.setVisibility(GONE);
                levelBar3.setVisibility(VISIBLE);
                levelBar3.setProgress(level.num);
                break;
            case 4:
                levelBar1.setVisibility(GONE);
                levelBar2.setVisibility(GONE);
                levelBar3.setVisibility(GONE);
                levelBar4.setVisibility(VISIBLE);
                levelBar4.setProgress(level.num);
                break;

            default:
                levelBar2.setVisibility(GONE);
                levelBar3.setVisibility(GONE);
                levelBar4.setVisibility(GONE);
                levelBar1.setVisibility(VISIBLE);
                levelBar1.setProgress(level.num);
                break;
        }

    }
}
