/*
 * Shows a swipeable pager of image messages that opens on the image picked before launch. On every
 * resume, the message list and the target message are read from PreviewImageManager. One
 * MessageImageFragment is built per non-null message, and the pager jumps to the fragment whose
 * message id matches the target. Selecting a page records its fragment index and calls resetImage
 * on that fragment. On pause, the message at that index is handed back through
 * PreviewImageManager.setTargetImageMessage, and onDestroy calls clearImageMessage.
 */
package com.jalvatro.module.im.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.base.IMBaseActivity;
import com.jalvatro.module.im.ui.fragment.MessageImageFragment;
import com.jalvatro.module.im.ui.tools.PreviewImageManager;
import com.jalvatro.module.im.ui.view.widget.BounceBackViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageActivity extends IMBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private BounceBackViewPager mViewPager;
    private ArrayList<MessageImageFragment> mImageFragments = new ArrayList<MessageImageFragment>();
    private ImageView mToAllImageView = null;

    /**
     * Passed to setOffscreenPageLimit, so up to six pages on each side of the current one keep
     * their fragments alive.
     */
    private int MAX_PAGE_LIMIT = 6;

    private IMImageMessage mMessageInfo;
    private List<IMImageMessage> mImageMessageList = null;
    /**
     * This is an index into mImageFragments, not into mImageMessageList, and -1 means no page is
     * known yet. A rebuild does not reset it, so if no message matches, it keeps its previous
     * value.
     */
    private int mCurrentPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound once here, while the data is reloaded in onResume so that each return to
        // this screen rebuilds the pages from PreviewImageManager.
        initView();

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.im_activity_message_images_preview;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // initData must run first because initViewPagerData reads the two fields it fills.
        initData();
        initViewPagerData();
    }

    private void initData(){
        mImageMessageList = PreviewImageManager.getTargetImageMessaegeList();
        mMessageInfo = PreviewImageManager.getTargetImageMessage();
    }

    private void initView(){
        mViewPager = (BounceBackViewPager) findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(MAX_PAGE_LIMIT);
        mToAllImageView = (ImageView) findViewById(R.id.im_to_all_image);
        mToAllImageView.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
    }

    private void initViewPagerData(){
        // With a missing or empty list, the pager keeps whatever adapter and pages it already had.
        if(mViewPager == null || mImageFragments == null || mImageMessageList == null || mImageMessageList.size() == 0){
            return;
        }
        // Clearing first stops repeated onResume calls from appending a second set of fragments.
        mViewPager.removeAllViews();
        mImageFragments.clear();


        // If the target message is null, no fragments are built, and the pager gets an adapter
        // over the empty list.
        if(mImageMessageList != null && mMessageInfo != null){
            for(int i = 0; i < mImageMessageList.size(); i++){
                IMImageMessage info = mImageMessageList.get(i);
                // Skipping nulls shifts indices: for the list [A, null, B], the fragments are [A,
                // B], so B is at page 1, not 2.
                if(info == null){
                    continue;
                }
                MessageImageFragment fragment = new MessageImageFragment();
                fragment.setImageInfo(info);
                mImageFragments.add(fragment);
                // size() - 1 is the index of the fragment just added. If several messages share
                // the target id, the last one wins.
                if(info.getMsgId() == mMessageInfo.getMsgId()){
                    mCurrentPosition = mImageFragments.size() - 1;
                }

            }
        }

        // The adapter holds this same list instance, so clearing mImageFragments later also
        // empties what the adapter reports.
        MessageImagePagerAdapter adapter = new MessageImagePagerAdapter(this,getSupportFragmentManager(),mImageFragments);

        mViewPager.setAdapter(adapter);
        if(mCurrentPosition >= 0){
            mViewPager.setCurrentItem(mCurrentPosition);
        }
    }


    @Override
    public void onClick(android.view.View v) {
        if(v.getId() == R.id.im_to_all_image){

        }
    }

    /**
     * Serves the prebuilt fragments instead of creating them, so the instance that received
     * setImageInfo is the one that gets shown.
     */
    public static class MessageImagePagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<MessageImageFragment> list;
        final PreviewImageActivity activity;

        public MessageImagePagerAdapter(PreviewImageActivity _activity,FragmentManager fm, ArrayList<MessageImageFragment> _list) {
            super(fm);
            activity = _activity;
            list = _list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MessageImageFragment getItem(int position) {
            return list.get(position);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {

        try{
            // position is a fragment index, which matches how initViewPagerData set
            // mCurrentPosition.
            mCurrentPosition = position;

            if(mImageFragments != null && mImageFragments.size() > 0){
                // An out-of-range position throws here, and the catch below only prints it.
                MessageImageFragment fragment = mImageFragments.get(position);
                if(fragment != null){
                    fragment.resetImage();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit animation applies to the closing of this
        // screen.
        this.overridePendingTransition(R.anim.im_stay, R.anim.im_preview_exit);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            if(mImageMessageList != null&&mImageMessageList.size() > 0){
                // If mCurrentPosition is still -1, getNonNullMessage throws, the empty catch
                // swallows it, and the stored target stays unchanged.
                IMImageMessage info  = getNonNullMessage(mCurrentPosition);
                if(info != null){
                    PreviewImageManager.setTargetImageMessage(info);
                }
            }

        }catch (IndexOutOfBoundsException e){

        }
    }

    /**
     * Maps a fragment index back to its message by counting only non-null entries, the same way
     * the pages were built. For [A, null, B], position 1 returns B. A negative or too-large
     * position throws IndexOutOfBoundsException.
     */
    private IMImageMessage getNonNullMessage(int position){
        for(IMImageMessage message : mImageMessageList){
            if(message != null && position-- == 0){
                return message;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mImageFragments != null){
            mImageFragments.clear();
            mImageFragments = null;
        }
        if(mViewPager != null){
            mViewPager.removeAllViews();
            mViewPager = null;
        }
        // Releases the hand-off state kept by PreviewImageManager together with this screen, and
        // resets the position to its "none" value.
        PreviewImageManager.clearImageMessage();
        mCurrentPosition = -1;
    }
}
