/*
 * Lists painters in a RecyclerView, taking titles from a string array and thumbnails from a
 * parallel typed array, and keeps at most one item selected in mPaintersSelected. A tap or
 * performItemClick clears every flag, sets the chosen one, calls the listener with the position
 * and refreshes all rows so each thumbnail's selected state is redrawn.
 */
package com.brivazo.transformer.edit.paint;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.transformer.R;

public class PainterSelectorAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mCtx;
    private String[] mPainterTitles;
    /**
     * One flag per title, indexed by adapter position; the row thumbnail's selected state mirrors
     * it.
     */
    boolean[] mPaintersSelected;
    OnPainterItemClickListener mListener;

    public PainterSelectorAdatper(Context context) {
        mCtx = context.getApplicationContext();
        Resources resources = mCtx.getResources();
        mPainterTitles = resources.getStringArray(R.array.life_painter_titles);
        mPaintersSelected = new boolean[mPainterTitles.length];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.painter_selector_item, parent, false);
        PainterViewHolder holder = new PainterViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PainterViewHolder painterHolder = (PainterViewHolder) holder;
        // The thumbnail array is read with the same position as the titles, so it must hold at
        // least as many entries. It is recycled right after use on every bind.
        TypedArray ta = mCtx.getResources().obtainTypedArray(R.array.painter_thumbs);
        painterHolder.mPainterThumb.setImageDrawable(ta.getDrawable(position));
        painterHolder.mPainterThumb.setSelected(mPaintersSelected[position]);
        painterHolder.mPainterText.setText(mPainterTitles[position]);
        ta.recycle();

        // The listener is set again on each bind, so it always captures the position the holder is
        // currently showing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mPaintersSelected.length; i++) {
                    mPaintersSelected[i] = false;
                }

                mPaintersSelected[position] = true;

                if (mListener != null) {
                    mListener.onItemClick(position);
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPainterTitles.length;
    }

    public void setOnPainterItemClickListener(OnPainterItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Selects a row from code. A position at or past the item count skips the listener and leaves
     * every row unselected, yet the list is still refreshed.
     */
    public void performItemClick(int position) {
        if (mListener != null && position < getItemCount()) {
            mListener.onItemClick(position);
        }

        for (int i = 0; i < mPaintersSelected.length; i++) {
            mPaintersSelected[i] = false;
        }

        if (position < getItemCount()) {
            mPaintersSelected[position] = true;
        }

        notifyDataSetChanged();
    }

    public interface OnPainterItemClickListener {
        void onItemClick(int position);
    }

    class PainterViewHolder extends RecyclerView.ViewHolder {
        ImageView mPainterThumb;
        TextView mPainterText;

        public PainterViewHolder(View itemView) {
            super(itemView);
            mPainterThumb = (ImageView) itemView.findViewById(R.id.painter_thumb);
            mPainterText = (TextView) itemView.findViewById(R.id.painter_text);
        }
    }
}
