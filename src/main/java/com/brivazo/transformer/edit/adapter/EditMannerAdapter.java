/*
 * Fills a RecyclerView with edit-mode cells from a list of EditMannerData, using one of two
 * layouts per item. getItemViewType picks the layout from the entry's name, onCreateViewHolder
 * inflates it and attaches a click listener, and onBindViewHolder fills in the name and icon of
 * normal cells. A click finds the tapped view's position through the parent RecyclerView and posts
 * the entry's name to the shared Handler as MSG_EDIT_MANNER_CLICK, so the receiver of that
 * message, not the adapter, acts on the choice. Cell widths are fixed once in the constructor from
 * the list size at that moment.
 */
package com.brivazo.transformer.edit.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.R;
import com.brivazo.transformer.edit.EditImplActivity;

import java.util.List;

public class EditMannerAdapter extends RecyclerView.Adapter<Holder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Kept by reference and read directly on every bind, click and count rather than copied.
     */
    List<EditImplActivity.EditMannerData> mEditMannerList = null;
    RecyclerView mParentRecyclerView;

    Handler mHandler;
    /**
     * Pixel width given to each normal cell; it is computed once, so it does not follow later
     * changes to the list size.
     */
    private int mLayoutWidth;

    /**
     * Item view types; Holder tests them by their literal values 0 and 1.
     */
    public static final int MEIYAN_BACK = 0;
    public static final int MANNER_NORMAL = 1;

    public EditMannerAdapter(Context context, RecyclerView parent,
                             List<EditImplActivity.EditMannerData> list, Handler handler, int viewType) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mEditMannerList = list;
        mParentRecyclerView = parent;
        mHandler = handler;

        // The constructor's viewType only chooses the width formula. In back mode the screen width
        // is split evenly, e.g. 1080 px over 4 entries gives 270 px each.
        if (viewType == MEIYAN_BACK) {
            mLayoutWidth = ScreenTools.instance(mContext).getScreenWidth() / mEditMannerList.size();
        } else {
            // Otherwise 61 dp is taken off the screen width and the rest is shared by all entries
            // but one, e.g. 5 entries split it four ways; this needs at least two entries.
            mLayoutWidth = (ScreenTools.instance(mContext).getScreenWidth() - ScreenTools.instance(mContext).dip2px(61)) / (mEditMannerList.size() - 1);
        }
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View retView = null;
        if (viewType == MEIYAN_BACK) {
            retView = mInflater.inflate(R.layout.view_meiyan_back, parent, false);
            retView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is looked up from the parent at click time, so the listener
                    // holds no per-holder state and stays correct after items shift.
                    int position = mParentRecyclerView.getChildAdapterPosition(v);
                    EditImplActivity.EditMannerData manner = mEditMannerList.get(position);

                    // The entry's name travels as msg.obj; with no Handler the click is only
                    // logged.
                    Message msg = new Message();
                    msg.what = EditImplActivity.MSG_EDIT_MANNER_CLICK;
                    msg.obj = manner.mEditMannerName;

                    if (mHandler != null) {
                        mHandler.sendMessage(msg);
                    } else {
                        Log.e("EditMannerAdapter", "mHandler is NULL");
                    }
                }
            });
        } else {
            retView = mInflater.inflate(R.layout.edit_manner_cell, parent, false);
            retView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = mParentRecyclerView.getChildAdapterPosition(v);
                    EditImplActivity.EditMannerData manner = mEditMannerList.get(position);
                    if (manner != null) {
                        Message msg = new Message();
                        msg.what = EditImplActivity.MSG_EDIT_MANNER_CLICK;
                        msg.obj = manner.mEditMannerName;

                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        } else {
                            Log.e("EditMannerAdapter", "mHandler is NULL");
                        }
                    }

                    // After posting, every attached child is unselected; nothing here selects the
                    // tapped cell.
                    for (int i = 0; i < mParentRecyclerView.getChildCount(); i++) {
                        View child = mParentRecyclerView.getChildAt(i);
                        if (child != null) {
                            child.setSelected(false);
                        }
                    }
                }
            });

            // Only normal cells get the computed width and full parent height; the back cell keeps
            // the params from its inflated layout.
            retView.setLayoutParams(new ViewGroup.LayoutParams(mLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return new Holder(retView, viewType);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (holder.mType == MANNER_NORMAL) {
            EditImplActivity.EditMannerData manner = mEditMannerList.get(position);
            holder.mNameView.setText(manner.mEditMannerName);
            holder.mImageView.setImageResource(manner.mEditMannerBitmapResId);

            // The notify dot is handled only for the entry whose name matches the sticker picker
            // title string by text.
            if (manner.mEditMannerName.equals(holder.mImageView.getContext().getResources().getString(R.string.life_sticker_picker_title))) {
                displayStickerNotifyDot(holder.mDotView);
            }
        } else if (holder.mType == MEIYAN_BACK) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        EditImplActivity.EditMannerData manner = mEditMannerList.get(position);
        // Only an entry whose name equals this exact literal gets the back layout; every other
        // name gets the normal one.
        if (manner.mEditMannerName.equals("美颜返回")) {
            return MEIYAN_BACK;
        } else {
            return MANNER_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mEditMannerList.size();
    }

    private void displayStickerNotifyDot(View dot) {

    }

    private void onSelect(int index) {
        // Index counts attached children, not adapter positions; when it is not below the child
        // count nothing changes.
        if (mParentRecyclerView != null && mParentRecyclerView.getChildCount() > index) {
            for (int i = 0; i < mParentRecyclerView.getChildCount(); i++) {
                View v = mParentRecyclerView.getChildAt(i);

                ImageView labelImage = (ImageView) v.findViewById(R.id.edit_manner_image);
                TextView edit_manner_name = (TextView) v.findViewById(R.id.edit_manner_name);

                if (edit_manner_name == null || labelImage == null) {
                    continue;
                }

                if (index == i) {
                    v.setSelected(true);
                    edit_manner_name.setTextColor(mContext.getResources().getColor(R.color.color_fa5956));
                    // Icons are picked by child index, so only the first four children swap icons;
                    // later children change only selection and text colour.
                    if (i == 0) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_addtag_select));
                    } else if (i == 1) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_filter_select));
                    } else if (i == 2) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_sticker_select));
                    } else if (i == 3) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_blur_select));
                    }
                } else {
                    v.setSelected(false);
                    edit_manner_name.setTextColor(mContext.getResources().getColor(R.color.image_edit_button_label_color));
                    if (i == 0) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_addtag_unselect));
                    } else if (i == 1) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_filter_unselect));
                    } else if (i == 2) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sticker_unselect));
                    } else if (i == 3) {
                        labelImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_blur_unselect));
                    }

                }
            }
        }
    }
}
