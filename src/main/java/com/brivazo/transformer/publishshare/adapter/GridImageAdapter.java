/*
 * Backs a grid of picked images followed by an "add" tile, holding at most five tiles. Tile size
 * is computed once so that five squares fit across the screen. A locally picked image shows a
 * close button. Tapping it asks for confirmation through the host activity's dialog, removes the
 * image, refreshes the grid and records in preferences whether any image left has labels.
 */
package com.brivazo.transformer.publishshare.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixronex.baseui.BaseAct;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.transformer.R;
import com.brivazo.transformersdk.data.EditedImageData;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends BaseAdapter {

    private boolean shape;
    private LayoutInflater inflater;
    int itemWidth;
    int itemHeight;
    private int selectedPosition = -1;
    Context mContext;
    List<EditedImageData> datas;

    public GridImageAdapter(Context context) {
        datas = new ArrayList<EditedImageData>();
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Screen width, minus 20dp of margin on each side and four 5dp gaps, divided by five; for
        // example, 1080px at density 3 gives (1080-120-60)/5 = 180px.
        itemWidth = (Utils.getScreenWith(context) - Utils.dip2px(context, 20) * 2- Utils.dip2px(context, 5) * 4)/ 5;
        itemHeight = itemWidth;
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    /**
     * A null list is replaced with an empty one; any other list is kept by reference, so a delete
     * here also shrinks the caller's list.
     */
    public void setData(List<EditedImageData> data) {
        this.datas = data;
        if(this.datas==null){
            this.datas = new ArrayList<EditedImageData>();
        }
    }

    @Override
    public int getCount() {
        // Count is the number of images plus the add tile, up to five: 0 images gives 1, 3 gives
        // 4, and 5 gives 5 with no add tile.
        int count =  1;
        if (ArrayUtils.isListEmpty(datas)){
            count = 1;
        }else{
            if(datas.size()!=5){
                return datas.size()+1;
            }else{
                return 5;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida,parent, false);
            holder = new ViewHolder();
            holder.image = (WebImageView) convertView.findViewById(R.id.item_grida_image);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height =  itemHeight;
            holder.imageClose = (ImageView)convertView.findViewById(R.id.item_grida_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The add icon is the default drawable, so the add tile shows it when given the
        // placeholder URL below.
        holder.image.setDefaultResId(R.drawable.image_add);

        // The position just past the last image is the add tile.
        if(position == datas.size() ){
            holder.image.setImageUrl("..");
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

            holder.imageClose.setVisibility(View.GONE);
            if(position == 5){
                holder.image.setVisibility(View.GONE);
            }
        }else{
            // When reeditData is 1, the image is loaded from the image host and cannot be deleted
            // here; otherwise it is a local file and shows the close button.
            if(datas.get(position).reeditData == 1){
                holder.image.setImageUrl(TSConst.IMG_HOST + datas.get(position).imagePathEdited);
                holder.imageClose.setVisibility(View.GONE);
            }else {
                holder.image.setImageUrl("file://" + datas.get(position).imagePathEdited);
                holder.imageClose.setVisibility(View.VISIBLE);
            }
            // The listener keeps the position from when this view was bound, and the dialog
            // removes that index.
            holder.imageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseAct)mContext).showDialog("确认删除该图片？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    datas.remove(position);
                                    GridImageAdapter.this.notifyDataSetChanged();
                                    checkHasLabel();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {}
                            }
                    );
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        public WebImageView image;
        public ImageView imageClose;
    }

    /**
     * Returns true as soon as any image has a non-empty label list, and stores the result under
     * "has_lable"; an empty or missing list stores false.
     */
    public boolean checkHasLabel(){
        boolean has = false;
        if(!ArrayUtils.isListEmpty(datas)){
            for (int i=0;i<datas.size();i++){
                if(!ArrayUtils.isListEmpty(datas.get(i).getLabelDataList())){
                    has = true;
                    break;
                }
            }
            TSPreferenceManager.getInstance().putBoolean2("has_lable", has);
        }else{
            has = false;
            TSPreferenceManager.getInstance().putBoolean2("has_lable", has);
        }
        return has;
    }

    public List<EditedImageData> getDatas(){
        return this.datas;
    }
}
