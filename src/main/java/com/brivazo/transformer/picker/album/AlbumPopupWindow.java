/*
 * Wraps a full-screen PopupWindow that shows the album list over a background drawable, under a
 * title bar with close, next and title controls. The constructor inflates the layout and builds
 * the window. setAlbumCollectinData then fills the adapter and routes album taps, and
 * setSelectAlbums updates the title, count, background and selected markers. showPopWindow
 * displays the window centered on the parent view's window. Closing is reported through
 * OnAlbumPopClick.onDismiss, next also reports onNext, and album taps report the chosen key.
 */
package com.brivazo.transformer.picker.album;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.remote.photo.PhotoData;
import com.brivazo.transformer.picker.R;
import com.brivazo.transformer.picker.view.BlurBgView;

import java.util.List;
import java.util.Map;

public class AlbumPopupWindow implements View.OnClickListener {
    private static String TAG = AlbumPopupWindow.class.getSimpleName();

    private AlbumListView mAlbumListView;
    private PopupWindow mAlbumPopupWindow;
    private BlurBgView mPopupView;
    private Context mContext;
    /**
     * View whose window hosts the popup; showPopWindow does nothing while it is null.
     */
    private View mParentView;

    private AlbumAdapter mAlbumAdapter;

    private ImageView mTitleCloseView;
    private TextView mTitleCountView;
    private TextView mTitleTextView;
    private View mTitleTextBgView;
    private TextView mTitleNextView;
    private Map<String, List<PhotoData>> mAlbumCollection;
    private List<String> mListSelectedAlbum;

    OnAlbumPopClick mOnAlbumClick;

    public void setAlbumPopClick(OnAlbumPopClick albumClick) {
        mOnAlbumClick = albumClick;
    }

    public AlbumPopupWindow(Context context, View view) {
        mContext = context;
        mParentView = view;

        createPopWindow();
    }

    private void createPopWindow() {
        View popupWindow = LayoutInflater.from(mContext).inflate(
                R.layout.picker_activity_album_choice, null);
        initView(popupWindow);

        mAlbumPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background is paired with outside-touchable so touches outside the content
        // can close the window.
        mAlbumPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mAlbumPopupWindow.setOutsideTouchable(true);
        mAlbumPopupWindow.setTouchable(true);
        mAlbumPopupWindow.setFocusable(true);

        // Any dismissal, including the ones the title-bar clicks trigger, is forwarded to the
        // listener's onDismiss.
        mAlbumPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mOnAlbumClick != null) {
                    mOnAlbumClick.onDismiss();
                }
            }
        });
    }

    private void initView(View view) {
        mAlbumListView = (AlbumListView) view.findViewById(R.id.album_list);
        mPopupView = (BlurBgView) view.findViewById(R.id.bg_view);
        // mListSelectedAlbum has not been assigned yet here, so the adapter starts with no
        // selected keys until setSelectAlbums supplies them.
        mAlbumAdapter = new AlbumAdapter(mContext, mListSelectedAlbum);
        mAlbumListView.setAdapter(mAlbumAdapter);
        mAlbumListView.setOnItemClickListener(mAlbumAdapter);

        mTitleTextBgView = view.findViewById(R.id.title_bg);
        mTitleTextView = ((TextView) view.findViewById(R.id.title_center_text));
        // Caps the title width at the screen width minus 195 dp converted to pixels.
        mTitleTextView
                .setMaxWidth(ScreenTools.instance(mContext).getScreenWidth()
                        - ScreenTools.instance(mContext).dip2px(195));
        mTitleCloseView = (ImageView) view.findViewById(R.id.title_left_close);
        mTitleNextView = (TextView) view.findViewById(R.id.title_right_next);
        mTitleCountView = ((TextView) view.findViewById(R.id.title_image_count));
        // Places the expand arrow drawable at the right end of the title text.
        mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.picker_arrow_expand, 0);

        // All three title-bar views route to this object's onClick, which tells them apart by view
        // id.
        mTitleCloseView.setOnClickListener(this);
        mTitleNextView.setOnClickListener(this);
        mTitleTextBgView.setOnClickListener(this);
    }

    public void setAlbumCollectinData(Map<String, List<PhotoData>> collection) {
        mAlbumCollection = collection;
        mAlbumAdapter.setData(mAlbumCollection);
        // Registers a fresh listener on every call, replacing the previous one. Album taps reach
        // the popup listener only after this has run once.
        mAlbumAdapter.setAlbumSelectListener(new AlbumAdapter.OnAlumSelectListener() {
            @Override
            public void onAlumSelect(String key) {
                if (mOnAlbumClick != null) {
                    mOnAlbumClick.onGetSelectedAlbum(key);
                }
            }
        });
    }

    /**
     * Sets the background first, then the selected markers, title and count. An empty title falls
     * back to a string resource.
     */
    public void setSelectAlbums(String title, int currentImage, boolean showCount, List<String> selectAlbums, Drawable bg) {
        setPopBg(bg);
        mListSelectedAlbum = selectAlbums;
        mAlbumAdapter.setSelectAlbums(selectAlbums);
        if (TextUtils.isEmpty(title)) {
            mTitleTextView.setText(R.string.picker_title_center_next);
        } else {
            mTitleTextView.setText(title);
        }

        // The count view is only ever made visible here, while its text is updated on every call.
        if (showCount) {
            mTitleCountView.setVisibility(View.VISIBLE);
        }
        mTitleCountView.setText(Integer.toString(currentImage));
    }

    public void setDefaultPopBg() {
        mPopupView.setBackgroundResource(R.drawable.picker_default_blur_bg);
    }

    /**
     * Null gives the default blur resource. A BitmapDrawable is used only while its bitmap exists
     * and is not recycled, because drawing a recycled bitmap throws. Otherwise a solid default
     * color is used instead. Any other drawable type is applied as is.
     */
    public void setPopBg(Drawable bg) {
        if (bg != null) {
            if (bg instanceof BitmapDrawable) {
                BitmapDrawable blur = (BitmapDrawable) bg;
                if (blur != null && blur.getBitmap() != null && !blur.getBitmap().isRecycled()) {
                    setPopBgDrawable(bg);
                } else {
                    mPopupView.setBackgroundColor(mContext.getResources().getColor(
                            R.color.color_default_bg));
                }
            } else {
                setPopBgDrawable(bg);
            }
        } else {
            mPopupView.setBackgroundResource(R.drawable.picker_default_blur_bg);
        }
    }

    private void setPopBgDrawable(Drawable bg) {
        // setBackground 在 API 16 及以上才有
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mPopupView.setBackground(bg);
        } else {
            mPopupView.setBackgroundDrawable(bg);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            mAlbumPopupWindow.dismiss();
        }
    }

    /**
     * Reports false when the window has not been created.
     */
    public boolean isShowing() {
        return mAlbumPopupWindow != null ? mAlbumPopupWindow.isShowing() : false;
    }

    public void showPopWindow() {
        if (mParentView != null && mParentView != null) {
            // With MATCH_PARENT size, center gravity and zero offsets, the content fills the
            // parent view's window. The parent only supplies that window.
            mAlbumPopupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_close) {
            onTitleCloseClick();
        } else if (view.getId() == R.id.title_right_next) {
            onTitleNextClick();
        } else if (view.getId() == R.id.title_bg) {
            onTitleTextClick();
        }
    }

    private void onTitleCloseClick() {
        dismiss();
    }

    /**
     * Closes first and then tells the listener to move on.
     */
    private void onTitleNextClick() {
        dismiss();
        if (mOnAlbumClick != null) {
            mOnAlbumClick.onNext();
        }
    }

    private void onTitleTextClick() {
        dismiss();
    }

    /**
     * Callbacks for the popup's owner. onGetSelectedAlbum receives the album key of the tapped
     * row.
     */
    public interface OnAlbumPopClick {
        public void onDismiss();

        public void onNext();

        public void onGetSelectedAlbum(String selectedAlbum);
    }

}
