/*
 * Full-screen gallery of the images in OrderCommentAct.selectedImages, showing each as a zoomable
 * PhotoView page, with a counter button and a delete action. onCreate builds the pages from that
 * shared list in order, so page indexes match list indexes. The page listener keeps currentIndex
 * up to date, and the delete handler removes from both lists at that index. The activity also
 * registers itself in PublicWay.activityList.
 */
package com.belvitix.customer.biz.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.view.TopBar;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;
import com.king.photo.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class GalleryFinalActivity extends Activity {

    Intent intent;
    ViewPagerFixed viewPager;
    // 发送键
    Button sendButton;
    // 头部布局

    private TopBar topBar;
    private TextView titleView;
    private Context context;

    private int position;
    RelativeLayout relativeLayout;
    /**
     * Index of the selected page, written by the page listener and read by the delete handler.
     */
    int currentIndex = 0;
    /**
     * Stays null until the first page is added, so with no selected images the adapter gets null
     * and a count of 0.
     */
    ArrayList<View> pageViews = null;
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public List<String> paths = new ArrayList<String>();
    public List<String> names = new ArrayList<String>();
    GalleryFinalActivity$MyPageAdapter pageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.getLayoutId("plugin_camera_gallery"));
        PublicWay.activityList.add(this);
        context = this;

        topBar = (TopBar) this.findViewById(R.id.topBar);
        topBar.setRightBtn("删除", new GalleryFinalActivity$DelListener(this));
        topBar.setBackBtnFinish(this);

        // 完成按钮
        sendButton = (Button) findViewById(Res.getViewId("send_button"));
        sendButton.setOnClickListener(new GalleryFinalActivity$GallerySendListener(this));

        intent = getIntent();
        intent.getExtras();
        // The position extra must be a decimal string; a missing or non-numeric value makes
        // parseInt throw and onCreate fail.
        position = Integer.parseInt(intent.getStringExtra("position"));

        // Must follow the sendButton lookup, since updateSendButton dereferences it.
        updateSendButton();

        viewPager = (ViewPagerFixed) findViewById(Res.getViewId("gallery01"));
        // pageChangeListener is a field initialiser, so it is already set before onCreate runs.
        viewPager.setOnPageChangeListener(pageChangeListener);


        for(int i = 0; i < OrderCommentAct.selectedImages.size(); i++) {
            addPageView(OrderCommentAct.selectedImages.get(i).getBitmap());
        }

        pageAdapter = new GalleryFinalActivity$MyPageAdapter(this, pageViews);

        viewPager.setAdapter(pageAdapter);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(Res.getDimenId("ui_10_dip")));

        int id = intent.getIntExtra("ID", 0);
        // The ID extra picks the first page shown and defaults to 0.
        viewPager.setCurrentItem(id);
    }


    private void addPageView(Bitmap bitmap) {
        if (pageViews == null)
            pageViews = new ArrayList<View>();

        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setImageBitmap(bitmap);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(photoView);
    }

    public void updateSendButton() {
        // Shows selected/max in the button and makes it look pressed. An empty selection leaves
        // the text as it was and greys the button out, unclickable.
        if (OrderCommentAct.selectedImages.size() > 0) {
            sendButton.setText("已选(" + OrderCommentAct.selectedImages.size() + "/" + OrderCommentAct.maxImageCount + ")");
            sendButton.setPressed(true);
            sendButton.setClickable(true);
            sendButton.setTextColor(Color.WHITE);
        } else {
            sendButton.setPressed(false);
            sendButton.setClickable(false);
            sendButton.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }


    /**  页卡切换监听  **/
    private ViewPager.OnPageChangeListener pageChangeListener = new GalleryFinalActivity$1(this);
}
