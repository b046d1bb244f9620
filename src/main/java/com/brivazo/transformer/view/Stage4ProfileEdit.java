/*
 * Profile-editing tag stage. The list-based build, addTags and refreshBackground, and the public
 * long-click setter, all throw. Tags come from a map keyed by origin objects. Each becomes a
 * profile tag attached to the stage itself, is appended to the stage data and is reported as an
 * ADD edit. The real boundary is set to screen width by 375dp rather than taken from a bitmap.
 * While editable, a long click opens a shared operation popup, and touches ask the parents not to
 * intercept.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签层(编辑模式状态,用于用户编辑个人主页)
 */
public class Stage4ProfileEdit extends StageOuter {

    // 标签操作弹出层
    SpiritOperationPopupOuter mOperationPopup;

    public Stage4ProfileEdit(Context context) {
        this(context, null);
    }

    public Stage4ProfileEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void setOnTagLongClickListener(StageOuter$OnTagLongClickListener listener) {
        // Callers cannot set their own; editable(true) installs one through super instead.
        throw new RuntimeException("Unsupported operation!");
    }
    
    @Override
    public void build(Rect screenRect, String bgUrl, List<LightlyTagData> tags) {
        throw new RuntimeException("Unsupported operation!");
    }
    
    @Override
    protected void calculateRealBoundaryForTag(Bitmap bitmap) {
        // 不按底图计算, 以屏幕宽度x375dp作为真实边界
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // 375dp converted by display density, so at density 3 the height is 1125px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                375, metrics);
        mRealBoundary = new Rect(0, 0, metrics.widthPixels, height);

        // 根据拉伸比例给顶部和左部添加偏移量
        int xOffset = (mRealBoundary.width() - mBoundary.width()) / 2;
        int yOffset = (mRealBoundary.height() - mBoundary.height()) / 2;

        mBoundary.top = mBoundary.top + yOffset;
        mBoundary.bottom = mBoundary.bottom + yOffset;
        mBoundary.left = mBoundary.left + xOffset;
        mBoundary.right = mBoundary.right + xOffset;
    }
    
    @Override
    public void refreshBackground(String bgUrl) {
        throw new RuntimeException("Unsupported operation!");
    }

    @Override
    public void addTags(List<LightlyTagData> lightlyTags) {
        throw new RuntimeException("Unsupported operation!");
    }

    public void addTags(HashMap<Object, LightlyTagData> tags) {
       if (tags == null || tags.size() == 0) {
           return;
       }

       // Two lists filled in the same entry order, so index i links each data item to its key;
       // tags are added in the map's iteration order.
       List<LightlyTagData> lightlyTags = new ArrayList<LightlyTagData>(tags.size());
       List<Object> tagOrigins = new ArrayList<Object>(tags.size());
       for (Map.Entry<Object, LightlyTagData> entry : tags.entrySet()) {
           tagOrigins.add(entry.getKey());
           lightlyTags.add(entry.getValue());
       }

       int size = lightlyTags.size();
       TagOuter tag;
       LightlyTagData data;
       for (int i = 0; i < size; i++) {
           data = lightlyTags.get(i);
           // Null values are skipped, and their keys are not used.
           if (data != null) {
               tag = new Stage4ProfileEdit$TagOuter4Profile(getContext());
               tag.setId(ViewUtil.generateViewId());
               data.id = tag.getId();
               // The origin object is kept as the view tag so later handlers can recover it.
               tag.setTag(tagOrigins.get(i));
               // Attaches to this stage directly, with the current mEditable choosing the mode.
               tag.attach(this, data, mBoundary, mRealBoundary, mEditable);

               if (mOnTagClickListener != null) {
                   tag.setOnClickListener(Stage4ProfileEdit.this);
               } else {
                   tag.setOnClickListener(null);
               }
               if (mOnTagLongClickListener != null) {
                   tag.setOnLongClickListener(Stage4ProfileEdit.this);
               } else {
                   tag.setOnLongClickListener(null);
               }
               // The data is added to the stage data before the ADD edit is reported.
               mStageData.getLightlyTags().add(data);
               performTagEdit(Stage.OnSpiritEditListener.TYPE.ADD, tag);
           }
       }
    }

    public void addTag(Object tagOrigin, String title) {
        LightlyTagData data = new LightlyTagData();
        data.text = title;
        // New tags start at the centre of the real boundary, not reversed.
        data.posX = 50.f;
        data.posY = 50.f;
        data.reverse = false;
        HashMap<Object, LightlyTagData> tags = new HashMap<Object, LightlyTagData>(1);
        tags.put(tagOrigin, data);
        addTags(tags);
    }

    @Override
    public void editable(boolean editable) {
       super.editable(editable);

       if (editable) {
           // Installed only when turning editable on; this override removes nothing when it is
           // turned off.
           super.setOnTagLongClickListener(new StageOuter$OnTagLongClickListener() {
                   @Override
                   public void onTagLongClick(TagOuter tag) {
                       // The popup is created on first use and reused after that.
                       if (mOperationPopup == null) {
                           mOperationPopup = new SpiritOperationPopupOuter(Stage4ProfileEdit.this);
                       }
                       mOperationPopup.show(tag);
                   }
               });
       }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While editable, every dispatched event asks the parents not to intercept, so gestures
        // stay with the stage and its tags.
        if (mEditable)
            requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
}
}
