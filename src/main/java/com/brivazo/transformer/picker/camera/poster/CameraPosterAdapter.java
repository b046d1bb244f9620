/*
 * Binds camera poster entries to RecyclerView rows and tracks which one the user clicked. Each
 * click updates the selected flag on the data, restyles the clicked and the previously clicked
 * row, and reports the click to PosterClickListenner. A repeat click on the same entry goes to
 * onFlipClick instead of onClick. Position 0 is drawn in a circle style with no mask, and every
 * other position uses the masked style.
 */
package com.brivazo.transformer.picker.camera.poster;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.transformer.picker.R;
import com.brivazo.transformer.picker.view.MGFileImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机贴图列表的适配器
 */
public class CameraPosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<CameraPosterData> mPosterDatas = new ArrayList<>();

    /**
     * The last clicked row holder and data entry; the click handler compares against them to tell
     * a repeat click from a new one and to unselect the old row.
     */
    ViewItem mPreViewItem;
    CameraPosterData mPrePosterData;
    CameraPosterData mCurrentPosterData;

    /**
     * Position of the most recent click; it stays 0 until a row is clicked.
     */
    int mCurrentIndex;

    private int mPosterWidth;

    public CameraPosterAdapter(Context context) {
        // Thumbnail size in pixels, read from a dimension resource; it sets both the thumbnail's
        // width and height and its corner radius.
        mPosterWidth = context.getResources().getDimensionPixelOffset(R.dimen.picker_camera_poster_width);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_camera_poster_item, parent, false);
        ViewItem viewItem = new ViewItem(view);


        return viewItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewItem viewItem = (ViewItem) holder;

        // Binding is skipped when the list is empty or the slot holds null, so the row keeps
        // whatever it showed before.
        if (mPosterDatas.isEmpty() || mPosterDatas.get(position) == null)
            return;

        final CameraPosterData posterData = mPosterDatas.get(position);

        // A thumb value of 0 means there is no thumbnail resource; in that case neither the image
        // nor the name is set.
        if (posterData.getPosterThumb() != 0) {
            int res = posterData.getPosterThumb();
            // Half the width rounds the square thumbnail into a circle; a width of 120 px gives a
            // corner radius of 60.
            int roundPix = mPosterWidth / 2;
            viewItem.imgPoster.setImageResourceResizeCorner(res, mPosterWidth, mPosterWidth, roundPix);

            if (posterData.posterName != null) {
                viewItem.tvPosterName.setText(posterData.posterName);
            }
        }

        // Row holders are reused, so the selected look is set again from the data's isSelected
        // flag on every bind.
        undateCheckStaus(position, viewItem, posterData);

        viewItem.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentIndex = position;

                if (position != 0 && !posterData.isSelected) {
                    viewItem.selected();
                }

                if (position == 0) {
                    viewItem.selectedCircle();
                }

                mCurrentPosterData = posterData;

                if (mPosterClickListenner != null) {

                    // This compares object identity before mPrePosterData is replaced below, so a
                    // second click on the same entry reaches onFlipClick.
                    if (mPrePosterData != posterData) {
                        mPosterClickListenner.onClick(viewItem.view, position, posterData);
                    } else {
                        mPosterClickListenner.onFlipClick(viewItem.view, position, posterData);
                    }
                }

                posterData.isSelected = true;

                if (mPrePosterData != null) {
                    mPrePosterData.isSelected = false;
                }

                mPrePosterData = posterData;

                // Only a different holder is unselected, so a repeat click on the same row keeps
                // its selected look.
                if (mPreViewItem != null && mPreViewItem != viewItem) {
                    mPreViewItem.unSelected();
                }

                mPreViewItem = viewItem;
            }
        });


    }

    public CameraPosterData getCurrentPostData() {
        return mCurrentPosterData;
    }

    public int getCurrentPostIndex() {
        return mCurrentIndex;
    }

    /**
     * Position 0 uses the circle variants, which never show the mask; other positions use the
     * variants that show or hide it.
     */
    private void undateCheckStaus(int position, ViewItem viewItem, CameraPosterData posterData) {
        if (position != 0 ) {
            if (!posterData.isSelected) {
                viewItem.unSelected();
            } else {
                viewItem.selected();
            }
        } else {
            if (!posterData.isSelected) {
                viewItem.unSelectedCircle();
            } else {
                viewItem.selectedCircle();
            }
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewItem extends RecyclerView.ViewHolder {

        View view;

        protected MGFileImageView imgPoster;

        private FrameLayout layoutBg;

        TextView tvPosterName;

        private ImageView imgMask;

        public ViewItem(View itemView) {
            super(itemView);
            this.view = itemView;

            imgPoster = (MGFileImageView) itemView.findViewById(R.id.img_camera_poster_thumb);
            layoutBg = (FrameLayout) itemView.findViewById(R.id.layout_bg);
            tvPosterName = (TextView) itemView.findViewById(R.id.tv_camera_poster_name);
            imgMask = (ImageView) itemView.findViewById(R.id.img_masker);

        }

        /**
         * Shows the mask and marks the background layout as selected.
         */
        public void selected() {
            imgMask.setVisibility(View.VISIBLE);
            layoutBg.setSelected(true);
        }

        public void unSelected() {
            imgMask.setVisibility(View.INVISIBLE);
            layoutBg.setSelected(false);
        }

        /**
         * Marks the background as selected but keeps the mask hidden, for the position-0 entry.
         */
        public void selectedCircle() {
            imgMask.setVisibility(View.INVISIBLE);
            layoutBg.setSelected(true);
        }

        public void unSelectedCircle() {
            imgMask.setVisibility(View.INVISIBLE);
            layoutBg.setSelected(false);
        }
    }


    /**
     * Clears every entry's selected flag and rebinds all rows, so each row redraws unselected.
     * mPrePosterData and mPreViewItem are left as they are, so clicking the previously clicked
     * entry again still goes to onFlipClick.
     */
    public void clearSatus() {
        if (mPosterDatas != null) {
            for (int i = 0; i < mPosterDatas.size(); i++) {
                mPosterDatas.get(i).isSelected = false;
            }
        }

        this.notifyDataSetChanged();
    }


    /**
     * May be null; in that case clicks still update selection, but nothing is notified.
     */
    public PosterClickListenner mPosterClickListenner ;

    public interface PosterClickListenner {
        void onClick(View view, int position, CameraPosterData posterData);
        void onFlipClick(View view, int position, CameraPosterData posterData);
    }
}
