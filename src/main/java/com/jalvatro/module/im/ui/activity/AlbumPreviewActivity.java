/*
 * Displays the images held in AlbumHelper's selection map as pages of a swipeable pager, with one
 * dot per page marking the current one. The user can toggle each picture's selected flag, but
 * unselections are only recorded in mRemovePosition and applied to the map when leaving through
 * back or send. Send turns the remaining items into message entities, posts them together as one
 * SEND_IMAGES event, clears the helper's selection and finishes with a result. initView must run
 * before initData, because initData writes to the send button and dot container that initView
 * looks up.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.libs.bitmap.BitmapConfig;
import com.jalvatro.module.im.nova.IMAlbumManager;
import com.jalvatro.module.im.nova.event.MessageBizEvent;
import com.jalvatro.module.im.ui.base.IMBaseActivity;
import com.jalvatro.module.im.ui.tools.AlbumHelper;
import com.jalvatro.module.im.ui.view.widget.BounceBackViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlbumPreviewActivity extends IMBaseActivity implements
        OnPageChangeListener, View.OnClickListener {

    private static final String TAG = "AlbumPreviewActivity";
    private BounceBackViewPager mViewPager;
    private ViewGroup mTipsContainer;
    private ImageView mBackBtn;
    private ImageView mSelectBtn;
    private TextView mSendBtn;

    ImageView[] mAlbumImages;
    private ImageView[] mTipImages;

    /**
     * Keys the user unselected on this screen, stored with the key as its own value. They leave
     * mSelectedMap only in goBack or send, so the page-to-key mapping stays fixed while the screen
     * is open.
     */
    private Map<Integer, Integer> mRemovePosition = new HashMap<Integer, Integer>();
    /**
     * Holds a key of mSelectedMap, not a pager index; it stays -1 when the map was null or empty.
     */
    private int curImagePosition = -1;

    private Map<Integer, AlbumImageItem> mSelectedMap = null;
    /**
     * Count shown on the send button. It starts at the map size and moves by one per toggle, since
     * the map itself does not shrink until leaving.
     */
    private int mSelectedMapSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.im_activity_preview;
    }

    private void initView() {
        mBackBtn = (ImageView) findViewById(R.id.back_btn);
        mSelectBtn = (ImageView) findViewById(R.id.select_btn);

        mViewPager = (BounceBackViewPager) findViewById(R.id.viewPager);
        mTipsContainer = (ViewGroup) findViewById(R.id.viewGroup);
        mSendBtn = (TextView) findViewById(R.id.send_btn);

        mSendBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mSelectBtn.setOnClickListener(this);
    }

    private void initData() {
        mSelectedMap = AlbumHelper.getInstance().getSelectAlbumImageMap();

        // Returning here leaves mAlbumImages and mTipImages null and sets no adapter on the pager.
        if (mSelectedMap == null || mSelectedMap.size() == 0) {
            Logger.d(TAG, "##AlbumPreview## selectMap is null");
            return;
        }
        mSelectedMapSize = mSelectedMap.size();

        int size = mSelectedMap.size();
        setSendText(size);

        mAlbumImages = new ImageView[size];
        mTipImages = new ImageView[size];

        // One dot per image; dot 0 starts filled because the pager is set to page 0 below.
        for (int i = 0; i < mTipImages.length; i++) {// create point
            ImageView tipImage = new ImageView(this);
            mTipImages[i] = tipImage;
            if (i == 0) {
                mTipImages[i].setBackgroundResource(R.drawable.im_default_dot_down);
            } else {
                mTipImages[i].setBackgroundResource(R.drawable.im_default_dot_up);
            }
            // Dot size and margins are raw pixel values, not density-scaled.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(12, 12));

            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            mTipsContainer.addView(tipImage, layoutParams);
        }

        // Pages are built in the map's key iteration order. onPageSelected and send walk the same
        // order, so page N corresponds to the Nth key while the map is unchanged.
        Iterator<Integer> iterator = mSelectedMap.keySet().iterator();
        int index = -1;
        while (iterator.hasNext()) {
            int key = iterator.next();
            AlbumImageItem imageItem = mSelectedMap.get(key);

            ImageView imageView = new ImageView(this);
            // index starts at -1 and is pre-incremented, so the first image lands at slot 0.
            mAlbumImages[++index] = imageView;

            // Falls back to the thumbnail if the full image gives no bitmap; if both fail, the
            // page shows an empty ImageView.
            Bitmap tempBitmap = BitmapConfig.getBigBitmapForDisplay(imageItem
                    .getImagePath());
            if (tempBitmap == null) {
                tempBitmap = BitmapConfig.getBigBitmapForDisplay(imageItem
                        .getThumbnailPath());
            }
            if(tempBitmap != null) {
                imageView.setImageBitmap(tempBitmap);
            }

            // Seeds the current key with the first page's key; for keys iterated as 7 then 3, it
            // becomes 7.
            if (index == 0) {
                curImagePosition = key;
            }
        }

        mViewPager.setAdapter(new PreviewAdapter());
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Finds the key for this page by counting keys until the count equals position. With keys
     * iterated as 7 then 3, position 1 gives key 3, and the select icon follows that item's flag.
     */
    @Override
    public void onPageSelected(int position) {
        if (mSelectedMap == null || mSelectedMap.size() == 0) {
            return;
        }

        Iterator<Integer> iterator = mSelectedMap.keySet().iterator();
        int index = -1;
        while (iterator.hasNext()) {
            int key = iterator.next();
            index++;
            if (index == position) {
                curImagePosition = key;
                AlbumImageItem item = mSelectedMap.get(key);
                if (item.isSelected()) {
                    mSelectBtn.setImageResource(R.drawable.im_album_img_selected);
                } else {
                    mSelectBtn.setImageResource(R.drawable.im_album_img_select_nor);
                }
            }
        }

        setImageBackground(position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            goBack();
        } else if (id == R.id.select_btn) {
            select();
        } else if (id == R.id.send_btn) {
            // Disabled before sending so a second tap cannot post the same images again.
            v.setEnabled(false);
            send();
        }
    }

    @Override
    public void onBackPressed() {
        // Super handling runs first; goBack then still applies the pending unselections to the map
        // and hands it back to AlbumHelper.
        super.onBackPressed();
        goBack();
    }

    private void goBack() {
        if (mSelectedMap != null) {
            // Applies the pending unselections so AlbumHelper receives only items still selected.
            for (int key : mRemovePosition.keySet()) {
                if (mSelectedMap.containsKey(key)) {
                    mSelectedMap.remove(key);
                }
            }
            AlbumHelper.getInstance().setSelectAlbumImage(mSelectedMap);
            mRemovePosition.clear();
        }
        finish();
    }

    private void select() {
        if (mSelectedMap == null || mSelectedMap.size() <= 0) {
            return;
        }

        // curImagePosition is a map key, so this fetches the item on the current page. Reselecting
        // an item cancels its pending removal.
        AlbumImageItem item = mSelectedMap.get(curImagePosition);
        item.setSelected(!item.isSelected());

        if (item.isSelected()) {
            if (mRemovePosition.containsKey(curImagePosition)) {
                mRemovePosition.remove(curImagePosition);
            }
            // For three images, unselecting one shows 2 and reselecting it shows 3 again.
            mSelectedMapSize++;
            setSendText(mSelectedMapSize);
            mSelectBtn.setImageResource(R.drawable.im_album_img_selected);
        } else {
            mSelectedMapSize--;
            mRemovePosition.put(curImagePosition, curImagePosition);
            setSendText(mSelectedMapSize);
            mSelectBtn.setImageResource(R.drawable.im_album_img_select_nor);
        }
    }

    private void send() {
        if (mSelectedMap == null || mSelectedMap.size() == 0) {
            return;
        }

        // Same pruning as goBack, so only items still selected become messages.
        for (int key : mRemovePosition.keySet()) {
            if (mSelectedMap.containsKey(key)) {
                mSelectedMap.remove(key);
            }
        }
        mRemovePosition.clear();

        if (mSelectedMap.size() > 0) {
            List<IMMessageEntity> list = new ArrayList<IMMessageEntity>();
            int index = 0;
            Iterator<Integer> iterator = mSelectedMap.keySet().iterator();
            while (iterator.hasNext()) {
                int key = iterator.next();
                AlbumImageItem item = mSelectedMap.get(key);
                IMMessageEntity messageInfo = IMAlbumManager.getInstance()
                        .getMessageInfoByImageItem(item);
                if (messageInfo != null) {
                    // The message id is combined with a running index 1, 2, 3 in iteration order.
                    // The index is counted only for items that produced a message.
                    messageInfo.setMsgId(messageInfo.getMsgId() + (++index));
                    list.add(messageInfo);
                }
            }
            IMMGEvent.getInstance().post(
                    new MessageBizEvent(MessageBizEvent.Event.SEND_IMAGES, list));

            setSendText(0);

            // Clears the helper's selection so later screens start without these images.
            AlbumHelper.getInstance().setSelectAlbumImage(null);

            Intent intent = new Intent();
            // Reports RESULT_OK with a "finish" extra set to true to the calling screen.
            intent.putExtra("finish", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Every image was unselected: a toast is shown and the screen stays open.
            showPinkToast(getResources().getString(R.string.need_choose_images), false);
        }
    }

    /**
     * Serves the ImageViews prebuilt in initData, one per page, adding and removing the same
     * instances rather than creating new views.
     */
    class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAlbumImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Positions outside the array yield null instead of adding a view.
            if (mAlbumImages.length > position) {
                ((ViewGroup) container).addView(mAlbumImages[position]);
            } else {
                return null;
            }
            return mAlbumImages[position];
        }

    }

    /**
     * The argument is the pager position; only that dot is filled and all others are reset to the
     * empty drawable.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < mTipImages.length; i++) {
            if (i == selectItems) {
                mTipImages[i].setBackgroundResource(R.drawable.im_default_dot_down);
            } else {
                mTipImages[i].setBackgroundResource(R.drawable.im_default_dot_up);
            }
        }
    }

    /**
     * For size 3 the label becomes the send text followed by "(3)"; zero or less shows the plain
     * text.
     */
    private void setSendText(int size) {
        String send = getResources().getString(R.string.im_send);
        if (size > 0) {
            mSendBtn.setText(send + "(" + size + ")");
        } else {
            mSendBtn.setText(send);
        }
    }

}
