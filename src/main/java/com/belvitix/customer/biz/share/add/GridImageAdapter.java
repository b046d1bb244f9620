package com.belvitix.customer.biz.share.add;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.brivazo.transformersdk.data.EditedImageData;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private boolean editMode;
    /**
     * Only stored and returned; drawing the cells does not read it.
     */
    private int selectedPosition = -1;// 选中的位置

    List<EditedImageData> imageList = new ArrayList<EditedImageData>();

    int itemWidth;
    int itemHeight;

    public GridImageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Screen width less 3dp, three 1dp gaps and 12dp, shared by four columns; e.g. 1080px at
        // density 3 gives (1080 - 9 - 9 - 36) / 4 = 256px after integer division.
        itemWidth = (Utils.getScreenWidth(context) - Utils.dipToPx(context, 3.0f) - Utils
                .dipToPx(context, 1.0f) * 3 - Utils.dipToPx(context, 12.0f)) / 4;
        itemHeight = itemWidth;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setImageList(List<EditedImageData> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // Five images give five cells and no add cell; fewer give one cell more than the list, so
        // an empty list still shows the add cell.
        return imageList.size() == 5 ? 5 : imageList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; cells map to imageList by position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class ViewHolder {
        public WebImageView image;
        public ImageView deleteButton;

        public ViewHolder() {
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are reused through the holder kept as the tag, so every field set below has to be
        // reset for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_edit, parent,
                    false);
            holder = new ViewHolder();

            holder.image = (WebImageView) convertView
                    .findViewById(R.id.image);
            holder.deleteButton = (ImageView) convertView
                    .findViewById(R.id.delete_button);

            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    itemWidth, itemHeight));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind so the add cell shows the add drawable as its default image.
        holder.image.setDefaultResId(R.drawable.add_image_selector);
        // The position one past the last image is the add cell, which has no delete button.
        if (position == imageList.size()) {
            holder.image.setImageUrl("..");
            holder.deleteButton.setVisibility(View.GONE);

            if (position == 5) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.image.setImageUrl("file://"
                    + imageList.get(position).imagePathEdited);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showConfirmDialog(context, "确认删除该图片？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Removes by the position captured when this cell was bound;
                                // notifyDataSetChanged then rebinds all cells, so later cells move
                                // to their new positions.
                                imageList.remove(position);
                                notifyDataSetChanged();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
            }
        });
        return convertView;
    }
}
