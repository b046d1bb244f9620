/*
 * Shows a web image and overlays labels placed by percentage on top of it. Labels appear only
 * while two flags are both true: isLoadImgFinish, set by the image load listener, and
 * isScrollFinish, set by the scroll listener handed out through getOnItemScrollListener. Each
 * flag's switch to true calls addLabel. attach swaps in new label data and hides every cached
 * Label. addLabel then reuses cached Label views by index before creating new ones, so the cache
 * only grows.
 */
package com.brivazo.transformersdk.label.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemScrollListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.label.model.LabelModel;
import com.ixronex.image.WebImageView;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

public class ImageViewWithLabel extends RelativeLayout {
	WebImageView webImageView;
	LabelModel info;
	ArrayList<Label> mLabelCache;
	private ImageLabelListener$OnItemClickListener onItemClickListener;
	public static String TAG="ImageViewWithLabel";
	ArrayList<LabelData> data;

    /**
     * Both flags start true, so with no URL load pending and no fling reported, addLabel places
     * labels as soon as either listener fires.
     */
    boolean isScrollFinish =true;
    boolean isLoadImgFinish=true;
    ImageView.ScaleType currentScaleType;

    public ImageViewWithLabel(Context context) {
		this(context, null);
		// 引用 BreakPreverified 以阻止类预校验
		try {
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {}
	}

	public ImageViewWithLabel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageViewWithLabel(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		webImageView = new WebImageView(getContext());
		webImageView.setLoadListener(loadListener);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webImageView.setLayoutParams(layoutParams);
		addView(webImageView);
		mLabelCache = new ArrayList<>();
	}
	
	public void attach(ArrayList<LabelData> arrayList) {
		// Stores the list by reference and hides old labels. Nothing is shown until the next load
		// success or scroll stop calls addLabel.
		this.data = arrayList;
        setLabelsInvisible();
	}

	public void setImageUrl(String url, Transformation transformation, Boolean noDefaultDrawable) {
		webImageView.setImageUrl(url, transformation, noDefaultDrawable);
	}
	
	public void setImageBitmap(Bitmap bitmap){
        // Marks scrolling stopped and the load finished before the bitmap is set, so labels are
        // placed at once. Each step calls addLabel, and the second one runs even if a pending URL
        // load blocked the first.
        mOnItemScrollListener.onItemScrollStop();
        loadListener.onSuccess();
		webImageView.setImageBitmap(bitmap);
	}

	public void setImageResId(int resId, Transformation transformation, Boolean noDefaultDrawable) {
		webImageView.setImageResId(resId, transformation, noDefaultDrawable);
	}

	public void setImageResId(int resId) {
		setImageResId(resId, null, true);
	}

	public void setImageUrl(String url) {
        // Blocks labels until the load listener reports success; setImageUrlSkipMemoryCache and
        // the three-argument overload leave this flag unchanged.
        isLoadImgFinish = false;
        // A scale type stored by setScaleType is applied only here, on the next call of this
        // overload.
        if (currentScaleType != null) {
            webImageView.setScaleType(currentScaleType);
        }
		setImageUrl(url, null, true);
	}

    public void setImageUrlSkipMemoryCache(String url) {
        setImageUrl(url, null, false);
    }
	
	public void setCircleImageUrl(String url) {
	}

	public void setRoundCornerImageUrl(String url, int radius) {
		webImageView.setRoundCornerImageUrl(url, radius);
	}

	public void setDefaultDrawable(Drawable defaultDrawable) {
		webImageView.setDefaultDrawable(defaultDrawable);
	}

	public void setDefaultResId(int resId) {
		webImageView.setDefaultDrawable(getResources().getDrawable(resId));
	}

	public void setAspectRatio(int w, int h) {
		webImageView.setAspectRatio(w, h);
	}

	public WebImageView getWebImageView() {
		return webImageView;
	}

	public void setLabelInfo(LabelModel info) {
		this.info = info;
	}

	public void setOnItemClickListener(ImageLabelListener$OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

    public ImageLabelListener$OnItemScrollListener getOnItemScrollListener(){
        return mOnItemScrollListener;
    }

    private WebImageView.LoadListener loadListener=new WebImageView.LoadListener() {
        @Override
        public void onSuccess() {
            isLoadImgFinish=true;
            addLabel();
        }

        @Override
        public void onError() {
            // A failed load keeps labels hidden until a later success.
            isLoadImgFinish = false;
        }
    };

    private ImageLabelListener$OnItemScrollListener mOnItemScrollListener = new ImageLabelListener$OnItemScrollListener() {
        @Override
        public void onItemScrollStop() {
            isScrollFinish = true;
            addLabel();
        }

        @Override
        public void onItemScrollFling() {
            isScrollFinish = false;
        }
    };

    final void addLabel() {
        if (isLoadImgFinish && isScrollFinish && data != null && data.size() > 0) {
            Label child;
            for (int i = 0; i < this.data.size(); i++) {
                // Slot i reuses the i-th cached Label. For example, with 3 cached and 5 data
                // items, slots 0 to 2 are reused and 3 and 4 are created. Cached labels past
                // data.size() are left as attach set them, GONE.
                if (mLabelCache.size() > i) {
                    child = mLabelCache.get(i);
                    // A cached label may have been detached from this layout, so it is added back
                    // before being shown.
                    if (child.getParent() == null) {
                        addView(child);
                    }
                    child.setState(Label.SHOW_STATUE);
                    child.setVisibility(VISIBLE);
                } else {
                    child = new Label(getContext());
                    child.setState(Label.SHOW_STATUE);
                    mLabelCache.add(child);
                    addView(child);

                }

                LabelData data = this.data.get(i);
                // Reconfigures only when no child holds this data object or this slot holds a
                // different one. The comparison is by reference, so an equal but new LabelData
                // still triggers setup.
                if(!isAdded(data) || child.mLabelData != data){
                    child.setPointAtPercent(data.position.x, data.position.y);
                    child.setLableData(data, data.style);
                    child.addCenterCircle();
                    child.setVisibility(VISIBLE);
                    child.setDragAble(false);
                    child.alwaysWave();
                    child.setOnItemClickListener(onItemClickListener);

                }

            }
        }
    }

    private boolean isAdded(LabelData data){
        // Scans every child and, as a side effect, restarts the wave on each Label it visits up to
        // the match.
        int count = getChildCount();
        View view;
        for (int i = 0; i < count; i++) {
            view = getChildAt(i);
            if (view instanceof Label) {
                Label label= (Label)view;
                label.alwaysWave();
                if(label.mLabelData==data){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Hides every cached label and stops its animation without removing it, so addLabel can reuse
     * it.
     */
    private void setLabelsInvisible() {
        if (mLabelCache != null && mLabelCache.size() > 0) {
            View child;
            for (int i = 0; i < mLabelCache.size(); i++) {
                child = mLabelCache.get(i);
                child.setVisibility(GONE);
                child.clearAnimation();
            }
        }

    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Only stored here; it takes effect on the next setImageUrl(String) call.
        currentScaleType = scaleType;
    }
}
