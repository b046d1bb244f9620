package com.brivazo.base.utils.social;

/**
 * Input for PunchCardShareModel.setData. type selects the colors and defaults to 0, the yellow
 * card.
 */
public class SharePunchCardData extends ComponentShareData {
    public String punchCardCount;
    public String time;
    public int type = 0;
    public String imgUrl;
    public String smallImg;
}
