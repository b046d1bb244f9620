/*
 * Shows a sticker picker panel pinned to the bottom of its container. The panel has three tabs
 * (activity, topic and privilege) above a horizontal RecyclerView. setData fills the three lists
 * from a StickerResp, and setName labels the tabs and hides those whose lists are empty. The
 * shared onClickListener does one of two things: it switches tabs by setting currentType and
 * refreshing the adapter, or, for a tapped cell, it builds a StickerData and posts it to the
 * handler given to the constructor. The adapter reads currentType and the matching list on every
 * bind, so the two must change together and be followed by notifyDataSetChanged. Cells prefer a
 * cached local image from the hosting EditImplActivity; otherwise they download the image in the
 * background and save a copy.
 */
package com.brivazo.transformer.edit.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.transformer.R;
import com.brivazo.transformer.edit.EditImplActivity;
import com.brivazo.transformer.edit.sticker.model.StickerModel;
import com.brivazo.transformer.edit.sticker.resp.StickerResp;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.utils.manager.StickerManager;
import com.brivazo.transformer.view.RoundRectImageView;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.usercenter.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StickerShowPopup {

    /**
     * Plain data holder for a sticker's category and subcategory ids, image URL and flag values,
     * all set once through the constructor.
     */
    static class StickerShowData {
        public int categoryId;
        public int subCategoryId;
        public String imageUrl;
        public boolean hasNew;
        public boolean isHot;
        public boolean needLogin;

        public StickerShowData(int categoryId, int subCategoryId, String imageUrl, boolean hasNew, boolean isHot, boolean needLogin) {
            this.categoryId = categoryId;
            this.subCategoryId = subCategoryId;
            this.imageUrl = imageUrl;
            this.hasNew = hasNew;
            this.isHot = isHot;
            this.needLogin = needLogin;
        }
    }



    /**
     * 贴纸列表的Adapter类
     */
    static class StickerSlideShowAdapter extends RecyclerView.Adapter<Holder> {


        /**
         * Back-reference to the owning popup; on every bind the adapter reads currentType, the
         * three StickerModel lists and onClickListener from it, rather than keeping its own copy
         * of the data.
         */
        StickerShowPopup stickerPopup;
        LayoutInflater mInflater;
        public StickerSlideShowAdapter(StickerShowPopup stickerPopup, Context context) {
            this.stickerPopup = stickerPopup;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the cell gets RecyclerView
            // layout params but is attached by the RecyclerView itself.
            View view = mInflater.inflate(R.layout.view_sticker_popup_cell, parent,
                false);
            return new Holder(stickerPopup,view);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            holder.image.setVisibility(View.VISIBLE);
            // onClickListener reads this position tag back from rl_whole to index the current
            // tab's list, so it has to be refreshed on each bind of a recycled holder.
            holder.rlWhole.setTag(position);
            StickerModel model = null;
            // These branches mirror getItemCount; cells on the activity and topic tabs are always
            // clickable and hide the level label.
            if (stickerPopup.currentType == ACTIVITY){
                model = stickerPopup.activityStickerList.get(position);
                holder.tvLevel.setVisibility(View.INVISIBLE);
                holder.rlWhole.setOnClickListener(stickerPopup.onClickListener);

            }else if (stickerPopup.currentType == TOPIC){
                model = stickerPopup.topicStickerList.get(position);
                holder.rlWhole.setOnClickListener(stickerPopup.onClickListener);
                holder.tvLevel.setVisibility(View.INVISIBLE);
            } else if (stickerPopup.currentType == PRIVILEGE){
                model = stickerPopup.privilegeStickerList.get(position);
                // available == 1 means the sticker is open. Otherwise the level label is shown
                // (level 3 gives "L3等级开启") and no listener is set here. A recycled holder can
                // still carry a listener from an earlier bind, which is why the click handler also
                // returns for available == 0.
                if(model.available == 1){
                    holder.tvLevel.setVisibility(View.INVISIBLE);
                    holder.rlWhole.setOnClickListener(stickerPopup.onClickListener);
                }else{
                    holder.tvLevel.setVisibility(View.VISIBLE);
                    holder.tvLevel.setText("L"+model.level + "等级开启");

                }
            }
            // Refers to the same object as model, so setting path below stores the local file URI
            // on the model itself; the click handler later prefers that path over the network URL.
            StickerModel modelChoose = model;

            // The cache lookup needs the hosting EditImplActivity's stickerUtil and is keyed by
            // the full address IMG_HOST + picture; under any other host the image always comes
            // from the network.
            if (stickerPopup.mPopup.getContext() instanceof  EditImplActivity){
                String localPath = ((EditImplActivity)stickerPopup.mPopup.getContext()).stickerUtil.getLocalFile(TSConst.IMG_HOST+model.picture);
                if(!TextUtils.isEmpty(localPath)){   //若本地已有，则优先显示本地
                    String uri = "file://"+localPath;
                    holder.image.setImageUrl(Uri.parse(uri), null);
                    modelChoose.path = uri;
                }else{
                    holder.image.setImageUrl(Uri.parse(TSConst.IMG_HOST+model.picture), null);
                    // Shows the remote URL right away and starts a download whose result is saved
                    // to the local sticker folder, so later binds can find a file.
                    stickerPopup.loadImgFromNet(model);
                }
            }else{
                holder.image.setImageUrl(Uri.parse(TSConst.IMG_HOST+model.picture), null);
                stickerPopup.loadImgFromNet(model);
            }
            holder.tvName.setText(modelChoose.name);
            holder.image.setBackgroundResource(R.color.life_sticker_cell_color);

        }

        @Override
        public int getItemCount() {
            // The count follows the selected tab. A null list gives 0, so onBindViewHolder is
            // never called for a tab whose list has not been set.
            if (stickerPopup.currentType  == ACTIVITY && stickerPopup.activityStickerList != null){
                return stickerPopup.activityStickerList.size();
            }
            else if (stickerPopup.currentType == TOPIC && stickerPopup.topicStickerList != null){
                return stickerPopup.topicStickerList.size();
            }else if (stickerPopup.currentType == PRIVILEGE && stickerPopup.privilegeStickerList != null){
                return stickerPopup.privilegeStickerList.size();
            }else {
                return 0;
            }

        }

    }

    static class Holder extends RecyclerView.ViewHolder {


        StickerShowPopup stickerPopup;

        RoundRectImageView image;
        View bubble;
        TextView tvMore;
        TextView tvLevel;
        TextView tvName;
        RelativeLayout rlWhole;
        /**
         * Finds every child view once, when the holder is created, so each bind only has to set
         * values.
         */
        public Holder(StickerShowPopup stickerPopup,View itemView) {
            super(itemView);
            this.stickerPopup = stickerPopup;
            image = (RoundRectImageView) itemView
                    .findViewById(R.id.sticker_popup_cell_image);
            bubble = itemView.findViewById(R.id.sticker_picker_category_bubble);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rlWhole = (RelativeLayout) itemView.findViewById(R.id.rl_whole);
        }
    }

    /**
     * initStickerArray creates or clears this list, and addSticker and loadNativeStickerData
     * append to it, while the adapter draws from the three StickerModel lists.
     */
    private List<StickerData> mStickerShowArray = null;
    private List<Integer> mLocalStickerList = new ArrayList<>();

    private Bitmap mStickerAll = null;
    /**
     * Root view of the panel, inflated once in the constructor. Its context supplies resources and
     * image requests and is checked for being an EditImplActivity.
     */
    View mPopup;
    /**
     * Receives MSG_STICKER_VIEW_ADD messages for chosen stickers; when it is null, a click only
     * logs an error.
     */
    Handler mHandler = null;

    RecyclerView mStickerChooseShow;

    private static String AllSticker = "allSticker";
    private static String DefaultSticker = "defaultSticker";

    private static final int NullRecommendedStickerCount = 10;
    public static final int AllStickerId = -1;

    public static final String CategoryIDString = "categoryID";
    public static final String SubCategoryIDString = "subCategoryID";

    /**
     * setData fills these from the response map; each stays null until then, or if its key is
     * missing.
     */
    ArrayList<StickerModel> activityStickerList;
    ArrayList<StickerModel> topicStickerList;
    ArrayList<StickerModel> privilegeStickerList;

    /**
     * Values of currentType; the chosen one is also copied into StickerData.nature when a sticker
     * is picked.
     */
    public static final int ACTIVITY = 1;
    public static final int TOPIC = 2;
    public static final int PRIVILEGE = 3;
    /**
     * The selected tab. getItemCount, onBindViewHolder and the click handler all branch on it, so
     * every change must be followed by notifyDataSetChanged.
     */
    int currentType = ACTIVITY;

    /**
     * Set by show and cleared by hide, and only when the panel is really attached or detached.
     */
    public boolean isShow;

    public StickerShowPopup(Context context, Handler handler) {
        this.mHandler = handler;
        // Inflated with no parent, so the root's XML layout params are dropped and set by hand
        // below.
        mPopup = LayoutInflater.from(context).inflate(
                R.layout.view_sticker_popup, null);
        mStickerChooseShow = (RecyclerView) mPopup
                .findViewById(R.id.sticker_popup);
        initStickerArray(context);

        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        mStickerChooseShow.setLayoutManager(manager);
        StickerSlideShowAdapter adapter = new StickerSlideShowAdapter(this, context);
        mStickerChooseShow.setAdapter(adapter);

        // Full width and content height; the BOTTOM gravity is read by a FrameLayout parent and
        // keeps the panel at the bottom edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        mPopup.setLayoutParams(lp);


        mStickerAll = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_all);

        // onClickListener is already set at this point: Java runs instance field initializers
        // before the constructor body, even for fields declared further down.
        tvActivity = (TextView) mPopup.findViewById(R.id.tv_activity_sticker);
        tvActivity.setOnClickListener(onClickListener);
        tvPrivelege = (TextView) mPopup.findViewById(R.id.tv_privilege_sticker);
        tvPrivelege.setOnClickListener(onClickListener);
        tvTopic = (TextView) mPopup.findViewById(R.id.tv_theme_sticker);
        tvTopic.setOnClickListener(onClickListener);

        // The activity tab starts highlighted, which matches the currentType set just below.
        tvActivity.setTextColor(mPopup.getContext().getResources().getColor(R.color.color_fa5956));
        tvTopic.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
        tvPrivelege.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
        currentType = ACTIVITY;



    }
    TextView tvActivity;
    TextView tvTopic;
    TextView tvPrivelege;

    /**
     * The first call creates the list. Later calls empty it only when StickerManager's flag is
     * set. In either case the flag is cleared afterwards, so the next call keeps the list as it
     * is.
     */
    private void initStickerArray(Context context){

        if(null == mStickerShowArray  || StickerManager.ifStickerValidate()){
            if(mStickerShowArray != null) {
                mStickerShowArray.clear();
            } else {
                mStickerShowArray = new ArrayList<StickerData>();
            }

            /*******   判断是否要将贴纸列表回初始状态  ******/
            StickerManager.setStickerValidate(false);
        }
    }

    /**
     * Function : 加载原生内部的贴纸资源
     */
    private void loadNativeStickerData(Context context) {
        mLocalStickerList.clear();
        String[] stickerNames = null;
        // If the asset listing fails, stickerNames stays null and nothing is added, instead of an
        // exception being thrown.
        try {
            stickerNames = context.getAssets().list(
                    "img_sticker/default");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != stickerNames) {
            for (String sticker : stickerNames) {
                final StickerData stickerData = new StickerData();
                stickerData.img = "file:///android_asset/img_sticker/default/"
                        + sticker;
                mStickerShowArray.add(stickerData);
            }

        }
    }

    /**
     * Function : 将贴纸面板添加到指定的容器中显示
     */
    public void show(ViewGroup group) {

        // Runs the list check first, which empties the list if StickerManager flagged it since the
        // last call.
        initStickerArray(group.getContext());
        // Adding only when the view has no parent avoids the IllegalStateException that
        // ViewGroup.addView throws for a view that already has one, so calling show again does
        // nothing.
        if (mPopup != null && mPopup.getParent() == null){
            group.addView(mPopup);
            isShow = true;


        }
    }

    public void hide() {
        // Detaches from whichever container holds the panel, which need not be the one passed to
        // show.
        if (mPopup != null && mPopup.getParent() != null) {
            ((ViewGroup) mPopup.getParent()).removeView(mPopup);
            isShow = false;
        }
    }

    /**
     * Requests the full image URL. On success, if the host is an EditImplActivity with a
     * stickerUtil and getLocalFile returns empty, it calls syncSave with the current time in
     * milliseconds, the bitmap, LOCAL_STICKER_PATH, PNG and the full URL. onFailed does nothing,
     * so the cell keeps showing the remote image.
     */
    final void loadImgFromNet(final StickerModel stickerModel) {
            ImageRequestUtils.requestBitmap(mPopup.getContext(), TSConst.IMG_HOST+stickerModel.picture, new ImageRequestUtils.OnRequestListener() {
                @Override
                public void onSuccess(Bitmap data) {
                        if(mPopup.getContext() instanceof EditImplActivity){
                            EditImplActivity context = (EditImplActivity) mPopup.getContext();
                            if(context.stickerUtil != null){
                                if(TextUtils.isEmpty(context.stickerUtil.getLocalFile(stickerModel.picture))){
                                    context.stickerUtil.syncSave(String.valueOf(System.currentTimeMillis()),data, TransformerConst.LOCAL_STICKER_PATH,
                                            Bitmap.CompressFormat.PNG,TSConst.IMG_HOST+stickerModel.picture);
                                }
                            }
                        }
                }

                @Override
                public void onFailed() {

                }
            });

    }

    /**
     * Function : 更新贴纸列表的UI显示
     */

    public void reset() {
        // Guards against a missing adapter; the other refresh calls in this class rely on the
        // adapter the constructor set.
        if (mStickerChooseShow.getAdapter() != null) {
            mStickerChooseShow.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Runs the list-reset check again, then redraws the current tab.
     */
    public void reloadData(Context context) {
        initStickerArray(context);
        reset();
    }

    /**
     * Needs the list the constructor created. The redraw shows the current tab's StickerModel
     * list, which this call does not change.
     */
    public void addSticker(StickerData data){
        mStickerShowArray.add(data);
        mStickerChooseShow.getAdapter().notifyDataSetChanged();
    }


    /**
     * A response without rst or its sticker map is ignored, and the previous lists stay. Otherwise
     * it returns to the activity tab, takes the three lists by key (a missing key gives null),
     * updates the tab labels and their visibility, and then redraws.
     */
    public void setData(StickerResp stickerResp){
        if (stickerResp != null && stickerResp.rst != null && stickerResp.rst.sticker != null){
            currentType = ACTIVITY;
            activityStickerList = stickerResp.rst.sticker.get("activityStickerList");
            topicStickerList = stickerResp.rst.sticker.get("topicStickerList");
            privilegeStickerList = stickerResp.rst.sticker.get("privilegeStickerList");
            setName(stickerResp.rst.stickerName);
            mStickerChooseShow.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Does nothing when the name map is null, so tab visibility stays as it was. For each tab it
     * hides the label when the list is null or empty, and moves the selection away if that tab is
     * selected. A non-empty name from the map replaces the label text.
     */
    private void setName(HashMap<String, String> map){
        if(map!=null){
            String topicName = map.get ("topicStickerList");
            if(ArrayUtils.isListEmpty(topicStickerList)){
                tvTopic.setVisibility(View.GONE);
                if(currentType == TOPIC){
                    setSelectOnEmpty(R.id.tv_theme_sticker);
                }
            }else{
                tvTopic.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(topicName)){
                tvTopic.setText(topicName);
            }

            String actName = map.get ("activityStickerList");
            if(ArrayUtils.isListEmpty(activityStickerList)){
                tvActivity.setVisibility(View.GONE);
                // Unlike the other two tabs, this check does not test currentType; when called
                // from setData the activity tab is always the selected one, so an empty activity
                // list always moves the selection.
                setSelectOnEmpty(R.id.tv_activity_sticker);
            }else{
                tvActivity.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(actName)){
                tvActivity.setText(actName);
            }

            String privilegeName = map.get ("privilegeStickerList");
            if(ArrayUtils.isListEmpty(privilegeStickerList)){
                tvPrivelege.setVisibility(View.GONE);
                if(currentType == PRIVILEGE){
                    setSelectOnEmpty(R.id.tv_privilege_sticker);
                }
            }else{
                tvPrivelege.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(privilegeName)){
                tvPrivelege.setText(privilegeName);
            }

        }
    }

    /**
     * Selects some other tab whose list is non-empty by passing onClickListener a bare View
     * carrying that tab's id, which runs the same recolor, redraw and event path as a real tap.
     * HashMap iteration does not follow put order, so with two candidates the map's order decides
     * which is chosen. When every other list is empty, nothing changes.
     */
    private void setSelectOnEmpty(int id){
        Map<Integer , ArrayList<StickerModel>> map = new HashMap<>();
        map.put(R.id.tv_activity_sticker,activityStickerList);
        map.put(R.id.tv_privilege_sticker,privilegeStickerList);
        map.put(R.id.tv_theme_sticker,topicStickerList);
        Iterator<Map.Entry<Integer, ArrayList<StickerModel>>> iterator = map.entrySet ().iterator ();
        while (iterator.hasNext ()){
            Map.Entry<Integer, ArrayList<StickerModel>> next = iterator.next ();
            int key = next.getKey ();
            ArrayList<StickerModel> value = next.getValue ();
            if(id != key){
                if(ArrayUtils.isListEmpty (value)){
                    continue;
                }
                if(onClickListener != null){
                    // A throwaway View is enough because the tab branches of onClickListener read
                    // only its id.
                    View v = new View (mPopup.getContext ());
                    v.setId (key);
                    onClickListener.onClick (v);
                    map.clear();
                    break;
                }
            }
        }
    }

    /**
     * Shared by the three tab labels, every cell's rl_whole and setSelectOnEmpty; it branches on
     * the id of the clicked view.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab branch highlights its own label and whitens the others, sets currentType,
            // redraws the list and records an event with the label text and the user id.
            if(v.getId() == R.id.tv_activity_sticker){
                tvActivity.setTextColor(mPopup.getContext().getResources().getColor(R.color.color_fa5956));
                tvTopic.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
                tvPrivelege.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
                currentType = ACTIVITY;
                mStickerChooseShow.getAdapter().notifyDataSetChanged();

                Map<String,Object> params = new HashMap<String,Object>();
                params.put("type_name",tvActivity.getText().toString());
                params.put("user_id",UserManager.getUserId(TSAppUtil.application));
                MGVegetaGlass.instance().event("00000167", params);
            }
            else if (v.getId() == R.id.tv_theme_sticker ) {
             tvActivity.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
                tvTopic.setTextColor(mPopup.getContext().getResources().getColor(R.color.color_fa5956));
                tvPrivelege.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
                currentType = TOPIC;
                mStickerChooseShow.getAdapter().notifyDataSetChanged();
                Map<String,Object> params = new HashMap<String,Object>();
                params.put("type_name",tvTopic.getText().toString());
                params.put("user_id",UserManager.getUserId(TSAppUtil.application));
                MGVegetaGlass.instance().event("00000167",params);
            }
            else if (v.getId() == R.id.tv_privilege_sticker){
                tvActivity.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
                tvTopic.setTextColor(mPopup.getContext().getResources().getColor(R.color.white));
                tvPrivelege.setTextColor(mPopup.getContext().getResources().getColor(R.color.color_fa5956));
                currentType = PRIVILEGE;
                mStickerChooseShow.getAdapter().notifyDataSetChanged();
                Map<String,Object> params = new HashMap<String,Object>();
                params.put("type_name",tvPrivelege.getText().toString());
                params.put("user_id",UserManager.getUserId(TSAppUtil.application));
                MGVegetaGlass.instance().event("00000167",params);

            }else if (v.getId() == R.id.rl_whole ){
                // The position comes from the tag set in onBindViewHolder and indexes the current
                // tab's list; the tag has to be an Integer for this unboxing cast.
                int position = (int) v.getTag();
                Message msg = new Message();
                StickerModel model = null;
                StickerData data = new StickerData();
                // nature carries the tab constant, so a sticker picked from the privilege tab gets
                // 3.
                data.nature = currentType;
                Map<String,Object> params = new HashMap<String,Object>();
                if (currentType  == ACTIVITY){
                    model = activityStickerList.get(position);
                    params.put("type_name",tvActivity.getText().toString());

                }else if (currentType == TOPIC){
                    params.put("type_name",tvTopic.getText().toString());
                     model = topicStickerList.get(position);
                }else if (currentType == PRIVILEGE){
                    params.put("type_name",tvPrivelege.getText().toString());
                    model = privilegeStickerList.get(position);

                    // A locked privilege sticker is dropped before any event is recorded or
                    // message is sent.
                    if(model.available  == 0){
                        return;
                    }
                }

                params.put("user_id",UserManager.getUserId(TSAppUtil.application));
                params.put("name",model.name);
                MGVegetaGlass.instance().event("10002017",params);

                data.id = model.id;
                data.name = model.name;
                // path holds the file URI set during binding when a cached copy exists. Otherwise
                // the remote address is rebuilt, so a picture "x.png" becomes IMG_HOST + "x.png".
                if(TextUtils.isEmpty(model.path)){
                    data.img = TSConst.IMG_HOST + model.picture;
                }else{
                    data.img  = model.path;
                }

                data.tagId  = model.tagId;
                // Nothing is posted when no image address could be formed.
                if (TextUtils.isEmpty(data.img)){return;}
                // 通知编辑页添加所选贴纸
                msg.what = EditImplActivity.MSG_STICKER_VIEW_ADD;
                msg.obj = data;
                // The message goes to the handler passed to the constructor and is handled on that
                // handler's thread.
                if (mHandler != null){
                    mHandler.sendMessage(msg);
                }else {
                    Log.e("Sticker","mHandler is null!");
                }


            }
        }
    };


}
