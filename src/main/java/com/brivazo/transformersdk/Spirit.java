/*
 * An abstract RelativeLayout base for movable items on a Stage. It tracks whether the item is in
 * edit mode and reports each real change of that state to the Stage and to two optional listeners.
 * Its transform methods move nothing themselves: they only decide whether a call counts as an
 * edit, and if so tell the Stage through onEdit.
 */
package com.brivazo.transformersdk;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brivazo.hotpatch.BreakPreverified;

public abstract class Spirit extends RelativeLayout implements ISave, ITransform {

    public Spirit(Context context) {
        this(context, null);
        try {
            Class clz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public Spirit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Spirit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips its own drawing by default, so this flag is cleared to let onDraw run
        // in subclasses.
        setWillNotDraw(false);

    }

    protected boolean mInEdit;

    protected int mLastX;
    protected int mLastY;

    protected int mDownX;
    protected int mDownY;
    private boolean mEditable = true;

    /**
     * 边界
     */
    protected Rect mContainerBoundary;

    /**
     * 设置操作监听器
     */
    protected OnGlobalOperationListener mOnGlobalOperationListener;

    protected Stage mStage;

    /**
     * Does nothing when the state is unchanged, so listeners fire only on real transitions.
     * Entering edit tells the Stage and raises this view above its siblings before the listeners
     * run; leaving edit skips both steps.
     */
    public void changeEditState(boolean inEdit) {
        if (mInEdit != inEdit) {
            mInEdit = inEdit;
            if (inEdit) {
                if (mStage != null)
                    mStage.onEdit(this);
                bringToFront();
            }

            onEditStateChange(inEdit);
        }
    }

    private OnEditStateChangeListener mOnEditStateListener;
    private OnGlobalEditStateChangeListener mGlobalEditStateListener;

    protected void onEditStateChange(boolean onEdit) {
        // The local listener is told first, then the global one, which also receives this view so
        // it can tell which item changed.
        if (mOnEditStateListener != null) {
            mOnEditStateListener.onEditStateChange(onEdit);
        }
        if (mGlobalEditStateListener != null) {
            mGlobalEditStateListener.onEditStateChange(onEdit, this);
        }
    }

    /**
     * 开始保存操作
     */
    public void startSave() {

    }

    /**
     * 结束保存操作
     */
    public void endSave() {

    }

    protected void onEdit() {
        if (mStage != null) mStage.onStageEdited();
    }

    @Override
    public void dragBy(int offsetX, int offsetY) {
        // A zero offset is not an edit: dragBy(0, 0) does nothing, while dragBy(3, 0) notifies the
        // Stage.
        if (offsetX != 0 || offsetY != 0) {
            onEdit();
        }
    }

    @Override
    public void scaleTo(float scale) {
        // The scale is a factor, so 1 means unchanged; the float is compared exactly, so 1.0001
        // still counts as an edit.
        if (scale != 1) {
            onEdit();
        }
    }

    @Override
    public void rotateTo(float rotate) {
        // An angle of 0 means no rotation, so it is not reported.
        if (rotate != 0) {
            onEdit();
        }
    }

    @Override
    public void flip() {
        // Every flip changes the view, so it always counts as an edit.
        onEdit();
    }

    public void enableEdit() {
        mEditable = true;
    }

    public void disableEdit() {
        // Disabling also leaves edit mode, firing the listeners if the view was in edit;
        // enableEdit does not enter edit mode again.
        mEditable = false;
        changeEditState(false);
    }

    public boolean editable() {
        return mEditable;
    }

    public void setOnEditStateListener(OnEditStateChangeListener onEditStateListener) {
        this.mOnEditStateListener = onEditStateListener;
    }

    public void setGlobalEditStateListener(OnGlobalEditStateChangeListener onGlobalEditStateListener) {
        this.mGlobalEditStateListener = onGlobalEditStateListener;
    }

    public void setOnGlobalOperationListener(OnGlobalOperationListener onGlobalOperationListener) {
        this.mOnGlobalOperationListener = onGlobalOperationListener;
    }

    public interface OnEditStateChangeListener {
        void onEditStateChange(boolean inEdit);
    }

    public interface OnGlobalEditStateChangeListener {
        void onEditStateChange(boolean inEdit, Spirit baseLayout);
    }

    public interface OnGlobalOperationListener {
        /**
         * 拖拽、进行缩放等操作开始的回调
         */
        void onStickerOperationBegin();

        /**
         * 拖拽、进行缩放等操作结束的回调
         */
        void onStickerOperationEnd();
    }

}
