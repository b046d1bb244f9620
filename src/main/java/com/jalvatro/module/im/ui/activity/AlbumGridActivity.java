/*
 * Second-level album page that shows the images of one bucket in a grid and lets the user pick
 * some of them. The bucket arrives through the AlbumHelper singleton, which AlbumPickActivity
 * fills before starting this page. The current selection lives in the adapter's select map and is
 * synced with AlbumHelper on each resume, so the preview page can edit it. Sending turns the
 * selection into message entities and posts them as a SEND_IMAGES event. Cancel, send and a
 * finishing preview all return RESULT_OK, which also closes the pick page. onDestroy clears both
 * AlbumHelper fields, so the next visit starts empty.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.BundleConstant;
import com.jalvatro.module.im.biz.entity.AlbumImageBucket;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.nova.IMAlbumManager;
import com.jalvatro.module.im.nova.event.MessageBizEvent;
import com.jalvatro.module.im.ui.base.IMBaseActivity;
import com.jalvatro.module.im.ui.tools.AlbumHelper;
import com.jalvatro.module.im.ui.view.adapter.AlbumGridAdapter;
import com.taltedex.amutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:相册选择的第二级列表页
 */
public class AlbumGridActivity extends IMBaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    private static final String TAG = "AlbumGridActivity";

    private TextView mTitleText = null;

    private ImageView mLeftBtn = null;

    private TextView mCancelText = null;

    private GridView mImageGridView = null;

    private AlbumGridAdapter mImageAdapter = null;

    private TextView mSendBtn = null;

    private TextView mPreviewText = null;

    private List<AlbumImageItem> mImageItemList = null;

    private String mImageItemName = null;

    /**
     * Kept so setSendText can read string resources, including from the adapter callback.
     */
    private Context mContext = null;

    public AlbumGridActivity() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Must run before initView, which reads the bucket name and image list. If AlbumHelper
        // holds no bucket, both stay null: the title is blank and the adapter gets a null list.
        initTargetAlbumImageBucket();

        initView();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.im_activity_image_grid;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the preview page. Any selection held in
        // AlbumHelper replaces the adapter's map and the button count. If the helper map is null,
        // the adapter keeps its own selection.
        notifySelected();
    }

    private void initTargetAlbumImageBucket() {
        AlbumImageBucket targetAlbumImageBucket = AlbumHelper.getInstance().getTargetAlbumImageBucket();

        if (targetAlbumImageBucket != null) {
            mImageItemName = targetAlbumImageBucket.bucketName;

            mImageItemList = targetAlbumImageBucket.imageList;
        }

    }

    private void initView() {
        mTitleText = (TextView) findViewById(R.id.title);

        mLeftBtn = (ImageView) findViewById(R.id.back_btn);

        mCancelText = (TextView) findViewById(R.id.cancel);

        mSendBtn = (TextView) findViewById(R.id.finish);

        mPreviewText = (TextView) findViewById(R.id.preview);

        mImageGridView = (GridView) findViewById(R.id.gridview);

        String imageItemName = mImageItemName == null ? "" : mImageItemName;

        mTitleText.setText(imageItemName);

        mLeftBtn.setOnClickListener(this);

        mCancelText.setOnClickListener(this);

        mSendBtn.setOnClickListener(this);

        mPreviewText.setOnClickListener(this);

        // A transparent selector removes the grid's default press highlight.
        mImageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mImageAdapter = new AlbumGridAdapter(this, mImageItemList);

        mImageGridView.setAdapter(mImageAdapter);

        mImageGridView.setOnScrollListener(this);

        mImageGridView.setOnItemClickListener(this);

        // The adapter reports the selected count through this callback, and the send button label
        // follows it.
        mImageAdapter.setTextCallback(new AlbumGridAdapter.TextCallback() {
            @Override
            public void onListen(int count) {
                setSendText(count);
            }
        });
    }

    private void notifySelected() {
        Map<Integer, AlbumImageItem> selectedMap = AlbumHelper.getInstance().getSelectAlbumImageMap();

        if (selectedMap != null) {
            mImageAdapter.setSelectMap(selectedMap);

            mImageAdapter.notifyDataSetChanged();

            setSendText(selectedMap.size());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            goBack();
        } else if (id == R.id.cancel) {
            cancel();
        } else if (id == R.id.finish) {
            send();
        } else if (id == R.id.preview) {
            preview();
        }
    }

    private void goBack() {
        finish();
    }

    /**
     * Clears the selection and returns RESULT_OK, which AlbumPickActivity treats as a signal to
     * close as well.
     */
    private void cancel() {
        mImageAdapter.setSelectMap(null);

        setResult(RESULT_OK, null);

        finish();
    }

    /**
     * With an empty or null selection, a toast is shown and the page stays open.
     */
    private void send() {
        Map<Integer, AlbumImageItem> selectedMap = mImageAdapter.getSelectMap();

        if (selectedMap != null && selectedMap.size() > 0) {
            // Disabling the button blocks a second tap while the page is closing.
            mSendBtn.setEnabled(false);

            setSendText(0);

            setResult(RESULT_OK, null);

            // finish() only schedules the close, so the rest of this method still runs and the
            // event below is still posted.
            finish();

            List<IMMessageEntity> messageInfoList = new ArrayList<IMMessageEntity>();

            // Messages are built in the key order of the adapter's map, one per selected image.
            for (Integer key : selectedMap.keySet()) {
                AlbumImageItem imageItem = selectedMap.get(key);

                messageInfoList.add(IMAlbumManager.getInstance().getMessageInfoByImageItem(imageItem));
            }

            IMMGEvent.getInstance().post(new MessageBizEvent(MessageBizEvent.Event.SEND_IMAGES, messageInfoList));
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.need_choose_images));
        }
    }

    /**
     * With count 3 the label becomes the send string plus "(3)". With count 0 it is the bare send
     * string.
     */
    final void setSendText(int count) {
        String prefix = mContext.getResources().getString(R.string.im_send);

        if (count == 0) {
            mSendBtn.setText(prefix);
        } else {
            mSendBtn.setText(prefix + "(" + count + ")");
        }
    }

    private void preview() {
        Map<Integer, AlbumImageItem> selectedMap = mImageAdapter.getSelectMap();

        if (selectedMap != null && selectedMap.size() > 0) {
            // The preview page reads the selection from AlbumHelper, and onResume here reads it
            // back afterwards.
            AlbumHelper.getInstance().setSelectAlbumImage(selectedMap);

            Intent intent = new Intent(this, AlbumPreviewActivity.class);

            startActivityForResult(intent, BundleConstant.MessageParams.ALBUM_PREVIEW_BACK);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.need_choose_images));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        // A tap only redraws the grid. Nothing here changes the selection.
        if (mImageAdapter != null) {
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int state) {
        // The adapter is locked while the user drags or flings the grid and unlocked once
        // scrolling stops.
        switch (state) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                if (mImageAdapter != null) {
                    mImageAdapter.unlock();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                if (mImageAdapter != null) {
                    mImageAdapter.lock();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

                if (mImageAdapter != null) {
                    mImageAdapter.lock();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (requestCode == BundleConstant.MessageParams.ALBUM_PREVIEW_BACK) {
                boolean finish = data.getExtras().getBoolean("finish");

                // When the preview reports finish, this page also returns RESULT_OK and closes,
                // which closes the pick page too.
                if (finish) {
                    setResult(RESULT_OK, null);

                    finish();
                }
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy. Clearing the shared selection and bucket stops the next
        // album visit from seeing this one's data.
        AlbumHelper.getInstance().setSelectAlbumImage(null);

        AlbumHelper.getInstance().setTargetAlbumImageBucket(null);
    }

}
