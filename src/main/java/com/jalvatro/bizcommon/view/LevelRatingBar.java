/*
 * Shows a level as one of four indicator-only RatingBars from a shared layout, with the other
 * three hidden. setData picks the bar from the model's type: 1 to 4, with any other value falling
 * back to the first bar. It sets that bar's star count, max and rating all to the model's num, so
 * the level is shown by how many stars appear rather than by partial fill. Until setData is
 * called, all four bars keep their visibility from the layout.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.LevelModel;

/**
 * @desc 专用于显示等级
 */
public class LevelRatingBar extends RelativeLayout {
    /**
     * Bars for types 1 to 4 in order; each field's index is one less than its type and one less
     * than the number in its view id.
     */
    RatingBar mRatingBarLevel0;
    RatingBar mRatingBarLevel1;
    RatingBar mRatingBarLevel2;
    RatingBar mRatingBarLevel3;
    public LevelRatingBar(Context context) {
        super(context);
        initView(context);
    }

    public LevelRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LevelRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_ratingbar_level, this);
        mRatingBarLevel0 = (RatingBar) findViewById(R.id.ratingbar_1);
        mRatingBarLevel1 = (RatingBar) findViewById(R.id.ratingbar_2);
        mRatingBarLevel2 = (RatingBar) findViewById(R.id.ratingbar_3);
        mRatingBarLevel3 = (RatingBar) findViewById(R.id.ratingbar_4);

        // Indicator mode stops the user from changing the rating by touch.
        mRatingBarLevel0.setIsIndicator(true);
        mRatingBarLevel1.setIsIndicator(true);
        mRatingBarLevel2.setIsIndicator(true);
        mRatingBarLevel3.setIsIndicator(true);

    }

    /**
     * 设置等级
     */
    public void setData(LevelModel model){
        // A null model leaves the current bars unchanged.
        if (model == null){
            return;
        }
        // For example, type 3 with num 5 shows the third bar with five full stars and hides the
        // other three.
        switch (model.type){
            case 1:
                mRatingBarLevel1.setVisibility(GONE);
                mRatingBarLevel2.setVisibility(GONE);
                mRatingBarLevel3.setVisibility(GONE);
                mRatingBarLevel0.setVisibility(VISIBLE);
                // Stars, max and rating all take num, so the shown bar is always completely
                // filled.
                mRatingBarLevel0.setNumStars(model.num);
                mRatingBarLevel0.setMax(model.num);
                mRatingBarLevel0.setRating(model.num);
                break;
            case 2:
                mRatingBarLevel0.setVisibility(GONE);
                mRatingBarLevel2.setVisibility(GONE);
                mRatingBarLevel3.setVisibility(GONE);
                mRatingBarLevel1.setVisibility(VISIBLE);
                mRatingBarLevel1.setNumStars(model.num);
                mRatingBarLevel1.setMax(model.num);
                mRatingBarLevel1.setRating(model.num);
                break;
            case 3:
                mRatingBarLevel0.setVisibility(GONE);
                mRatingBarLevel1.setVisibility(GONE);
                mRatingBarLevel3.setVisibility(GONE);
                mRatingBarLevel2.setVisibility(VISIBLE);
                mRatingBarLevel2.setNumStars(model.num);
                mRatingBarLevel2.setMax(model.num);
                mRatingBarLevel2.setRating(model.num);
                break;
            case 4:
                mRatingBarLevel0.setVisibility(GONE);
                mRatingBarLevel1.setVisibility(GONE);
                mRatingBarLevel2.setVisibility(GONE);
                mRatingBarLevel3.setVisibility(VISIBLE);
                mRatingBarLevel3.setNumStars(model.num);
                mRatingBarLevel3.setMax(model.num);
                mRatingBarLevel3.setRating(model.num);
                break;
            // Any type outside 1 to 4, including 0, is shown the same way as type 1.
            default:
                mRatingBarLevel1.setVisibility(GONE);
                mRatingBarLevel2.setVisibility(GONE);
                mRatingBarLevel3.setVisibility(GONE);
                mRatingBarLevel0.setVisibility(VISIBLE);
                mRatingBarLevel0.setNumStars(model.num);
                mRatingBarLevel0.setMax(model.num);
                mRatingBarLevel0.setRating(model.num);
                break;
        }
    }

}
