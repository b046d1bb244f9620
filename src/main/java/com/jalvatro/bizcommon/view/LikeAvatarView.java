/*
 * Shows a horizontal row of circular avatars of users who liked something, followed by a circle
 * holding the total like count. setData hides the view when there is no item or no likes;
 * otherwise it clears the row and rebuilds it. Avatars are added only while room remains for one
 * more slot, which the count circle takes. Image views are pooled by position so rebuilds reuse
 * them. setBgType and setAvatarWidth only take effect on the next setData call.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.LikeSmallUnit;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

/**
 * @desc 喜欢的用户头像，后边跟着喜欢数
 */
public class LikeAvatarView extends LinearLayout {
    /**
     * A pool indexed by avatar position that only grows. Each rebuild reuses entries from index 0
     * after removeAllViews has detached them.
     */
    ArrayList<WebImageView> viewPool = new ArrayList<WebImageView> ();
    LikeItem likeItem;
    int bgType;
    /**
     * Avatar size in dp, 35 by default; the count circle uses the same size.
     */
    private int avaWidth;

    public LikeAvatarView(Context context) {
        this ( context, null );
    }

    public LikeAvatarView(Context context, AttributeSet attrs) {
        super ( context, attrs );
        setOrientation ( HORIZONTAL );
        setGravity ( Gravity.CENTER_VERTICAL );
        avaWidth = 35;
    }


    /**
     * A null item or an empty likes list hides the view without removing its old children.
     */
    public void setData(LikeItem likeItem) {
        this.likeItem = likeItem;
        if (this.likeItem == null || ArrayUtils.isListEmpty ( likeItem.likes )) {
            setVisibility ( GONE );
            return;
        }
        setVisibility ( VISIBLE );
        removeAllViews ();
        inflateView ();
    }

    public LikeItem getData() {
        return likeItem;
    }

    private void inflateView() {
        ArrayList<LikeSmallUnit> likes = this.likeItem.likes;
        int len = likes.size ();
        int imgPx = Utils.dip2px ( avaWidth );
        int rightmargin = Utils.dip2px ( 8f );
        int totalLen = imgPx + rightmargin;
        int avaTotalBesidesLastOne = 0;
        // getWidth is 0 before the first layout, so the width is then estimated as the screen
        // width less 100dp.
        int myWidth = this.getWidth ();
        if (myWidth == 0) {
            myWidth = Utils.getScreenWith ( getContext () ) - Utils.dip2px ( 100f );
        } else {
            // 因为累加的时候整个view的右边预留一个rightmargin 的距离，所以累加一下进行减掉
            myWidth -= rightmargin;
        }


        // Each pass reserves one more slot and stops once too little room would be left for the
        // count. For example, with myWidth 900 and 129-pixel slots, the break comes when the total
        // exceeds 771. At the sixth pass it reaches 774, so five avatars are shown.
        for (int i = 0; i < len; i++) {
            avaTotalBesidesLastOne += totalLen;
            if (avaTotalBesidesLastOne > myWidth - totalLen) {
                break;
            }
            WebImageView img;


            if (i < viewPool.size ()) {
                img = viewPool.get ( i );
            } else {
                img = new WebImageView ( getContext () );
                viewPool.add ( img );
            }
            // The default avatar is set as the background, so it shows behind the circular image.
            img.setBackgroundResource ( R.drawable.default_avatar );

            img.setCircleImageUrl ( likes.get ( i ).getWholeHead () );

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams ( imgPx, imgPx );
            layoutParams.rightMargin = rightmargin;
            addView ( img, layoutParams );
        }
        final TextView desc = new FontTextView ( getContext () );
        // The default is bgType 0. Type 1 switches to a wider background when the displayed
        // like_count is longer than three characters. Any other value leaves no
        // background.
        if (bgType == 0) {
            desc.setBackgroundResource ( R.drawable.bg_circle_like );
        } else if (bgType == 1) {
            // For example, like_count 1234 has four characters and gets the wider bg_like, while
            // 999 keeps the circle.
            if (String.valueOf ( likeItem.like_count ).length () > 3) {
                desc.setBackgroundResource ( R.drawable.bg_like );
            } else {
                desc.setBackgroundResource ( R.drawable.bg_like_circle );
            }
        } else if (bgType == 2) {
            // bgType 2 uses a grey circle background.
            desc.setBackgroundResource ( R.drawable.bg_like_circle_grey );
        }
        desc.setGravity ( Gravity.CENTER );
        desc.setTextSize ( TypedValue.COMPLEX_UNIT_SP, 12 );
        desc.setTextColor ( Utils.getColor ( R.color.text_999 ) );
        desc.setText ( String.valueOf ( likeItem.like_count ) );
        // The count uses the same square size and right margin as an avatar, which is why the
        // width check reserves one slot for it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams ( imgPx, imgPx );
        layoutParams.rightMargin = rightmargin;
        addView ( desc, layoutParams );
    }

    /**
     * 设置背景类型
     */
    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    /**
     * Takes dp, not pixels, and applies on the next setData.
     */
    public void setAvatarWidth(int width) {
        avaWidth = width;
    }
}
