/*
 * First-level album page that lists image buckets and hands the chosen one to AlbumGridActivity.
 * The buckets are loaded by a LoadAlbumData task triggered through TaskManager, and its callback
 * fills the list adapter. Tapping a bucket stores it in the AlbumHelper singleton and starts the
 * grid page with request code 0. A RESULT_OK from the grid closes this page too, so sending or
 * cancelling there closes both.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.AlbumImageBucket;
import com.jalvatro.module.im.biz.task.TaskCallback;
import com.jalvatro.module.im.biz.task.TaskManager;
import com.jalvatro.module.im.biz.task.biz.LoadAlbumData;
import com.jalvatro.module.im.ui.base.IMBaseActivity;
import com.jalvatro.module.im.ui.tools.AlbumHelper;
import com.jalvatro.module.im.ui.view.adapter.ImageBucketAdapter;

import java.util.List;

/**
 * 功能描述:相册选择的第一级页面
 */
public class AlbumPickActivity extends IMBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * onActivityResult matches this code to tell the grid page's result apart.
     */
    private static final int START_ACTIVITY_REQUEST_CODE = 0;     // 启动子Activity的RequestCode

    List<AlbumImageBucket> mImageBucketList = null;

    ListView mListView = null;

    ImageBucketAdapter mAdapter = null;

    private TextView mCancelText = null;

    public AlbumPickActivity() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.im_activity_pick_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.im_activity_pick_photo);

        initView();

        initData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list);

        mCancelText = (TextView) findViewById(R.id.cancel);

        mListView.setOnItemClickListener(this);

        mCancelText.setOnClickListener(this);

    }

    private void initData() {
        // mImageBucketList is still null during onCreate, so the spinner is shown on the first
        // load.
        if (mImageBucketList == null || mImageBucketList.size() == 0) {
            showMGProgress();
        }

        LoadAlbumData loadAlbumData = new LoadAlbumData(this);

        loadAlbumData.setCallBack(new TaskCallback() {

            @Override
            public void callback(Object obj) {
                // The spinner is hidden whatever the result. A null result leaves the list with no
                // adapter, so it stays empty.
                hideMGProgress();
                if (obj != null) {
                    // The task result is cast without a check, so it must be a list of
                    // AlbumImageBucket.
                    mImageBucketList = (List<AlbumImageBucket>) obj;

                    mAdapter = new ImageBucketAdapter(AlbumPickActivity.this, mImageBucketList);

                    mListView.setAdapter(mAdapter);
                }
            }

        });

        TaskManager.getInstance().trigger(loadAlbumData);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        // Taps before the data has loaded are ignored. mAdapter is set together with the list, so
        // it is non-null once this check passes.
        if (mImageBucketList != null && mImageBucketList.size() > 0) {
            AlbumImageBucket imageBucket = (AlbumImageBucket) mAdapter.getItem(position);

            if (imageBucket != null) {
                // The bucket is passed through AlbumHelper rather than the intent. The grid page
                // reads it in onCreate and clears it in onDestroy.
                AlbumHelper.getInstance().setTargetAlbumImageBucket(imageBucket);

                Intent intent = new Intent(AlbumPickActivity.this, AlbumGridActivity.class);

                startActivityForResult(intent, START_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            setResult(RESULT_OK, null);

            finish();

            // The exit animation is set right after finish so the close uses the album exit
            // transition. The same pair is used for back presses.
            overridePendingTransition(R.anim.im_stay, R.anim.im_album_exit);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.im_stay, R.anim.im_album_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancel, send and a finishing preview in the grid page all return RESULT_OK and close
        // this page. The grid's back button sets no result, so the result stays RESULT_CANCELED
        // and this list stays open.
        if (requestCode == START_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
