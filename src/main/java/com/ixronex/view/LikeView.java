/*
 * Inflates a like button made of an icon and a label inside a container, and switches their text
 * colour, icon and background when the selected state changes. setStyleType picks one of two
 * visual sets, numbered 0 and 1, that setSelected applies; any other value leaves the visuals
 * untouched while the selected flag still changes.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;

public class LikeView extends RelativeLayout {

    TextView tvLike;
    public ImageView ivLike;
    LinearLayout llWhole;
    /**
     * Visual set used by setSelected; 0 by default.
     */
    int styleType=0;
    
    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeView(Context context) {
        super(context);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflated without a parent and then added, so the layout parameters on the XML root are
        // not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.like_view, null);
        addView(view);
        tvLike = (TextView) view.findViewById(R.id.tv_like);
        ivLike = (ImageView) view.findViewById(R.id.iv_like);
        tvLike.setText("赞");
        llWhole = (LinearLayout) view.findViewById(R.id.ll_whole);
    }

    public void setSelected(boolean selected){
        // The base call keeps isSelected() and the selected drawable state in step before the
        // child views are restyled.
        super.setSelected(selected);
        if(selected){
            if(styleType==0){
                tvLike.setTextColor(Utils.getColor(R.color.color_fa565a));
                ivLike.setImageResource(R.drawable.icon_liked);
                llWhole.setBackgroundResource(R.drawable.btn_like);
            }else if(styleType==1){
                tvLike.setTextColor(Utils.getColor(R.color.color_fa565a));
                ivLike.setImageResource(R.drawable.icon_buyer_dynamic_like);
                llWhole.setBackgroundResource(R.drawable.bg_like_icon);
            }
        }else{
            if(styleType==0){
                tvLike.setTextColor(Utils.getColor(R.color.text_999));
                ivLike.setImageResource(R.drawable.icon_unlike);
                llWhole.setBackgroundResource(R.drawable.btn_unlike);
            }else if(styleType==1){
                tvLike.setTextColor(Utils.getColor(R.color.text_999));
                ivLike.setImageResource(R.drawable.icon_buyer_un);
                llWhole.setBackgroundResource(R.drawable.bg_like_icon_un_s);
            }

        }
    }
    
    public void setStyleType(int type){
        // Only stores the type; it takes effect on the next setSelected call.
        this.styleType=type;
    }

    public LinearLayout getLlWhole() {
        return llWhole;
    }
}
