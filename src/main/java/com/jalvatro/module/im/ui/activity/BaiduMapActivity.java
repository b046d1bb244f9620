/*
 * Picks one of two modes from the launching intent: show mode only displays the given address,
 * while pick mode starts a LocationClient in onCreate. In pick mode each fix arrives in
 * onReceiveLocation, which stores the address and coordinates, shows the address text and enables
 * sending. The send button then packs those three fields into the result and finishes. The client
 * exists only in pick mode, so onDestroy unregisters and stops it only then.
 */
package com.jalvatro.module.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalvatro.module.im.R;

/**
 * The chat's location screen. Opened with an "address" extra (a location message, see
 * IMTS2Act.toBaiduMap) it shows that place. Opened with none (from the bottom panel, for
 * result) it locates the user and the send button returns "address", "latitude" and
 * "longitude" to MessageActivity.
 */
public class BaiduMapActivity extends Activity implements BDLocationListener {

    private TextView mMapView;
    private Button mSendBtn;
    private LocationClient mLocClient;

    private boolean isShowMode;
    private String mAddress;
    private double mLatitude;
    private double mLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidumap);
        mMapView = (TextView) findViewById(R.id.bmapView);
        mSendBtn = (Button) findViewById(R.id.btn_location_send);

        Intent intent = getIntent();
        // Only the key's presence decides the mode, so an "address" extra holding null still gives
        // show mode; missing coordinates read as 0.0.
        isShowMode = intent != null && intent.hasExtra("address");
        if (isShowMode) {
            mAddress = intent.getStringExtra("address");
            mLatitude = intent.getDoubleExtra("latitude", 0.0);
            mLongitude = intent.getDoubleExtra("longitude", 0.0);
            mSendBtn.setVisibility(View.GONE);
            showLocation();
        } else {
            // Stays disabled until a fix yields a non-empty address, so nothing can be sent before
            // the first usable location.
            mSendBtn.setEnabled(false);
            mSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendLocation();
                }
            });
            mLocClient = new LocationClient(getApplicationContext());
            mLocClient.registerLocationListener(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // The latitude and longitude returned by sendLocation are in this coordinate type,
            // unconverted.
            option.setCoorType("bd09ll");
            option.setAddrType("all");
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes arriving after finish() has begun are ignored, so the fields no longer change once
        // the result is set.
        if (location == null || isFinishing()) {
            return;
        }
        // City and street are joined with no separator; if both are empty the address is "" and
        // the send button is disabled again.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(location.getCity())) {
            address.append(location.getCity());
        }
        if (!TextUtils.isEmpty(location.getStreet())) {
            address.append(location.getStreet());
        }
        mAddress = address.toString();
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        showLocation();
        mSendBtn.setEnabled(!TextUtils.isEmpty(mAddress));
    }

    private void showLocation() {
        mMapView.setText(TextUtils.isEmpty(mAddress) ? "" : mAddress);
    }

    private void sendLocation() {
        Intent data = new Intent();
        data.putExtra("address", mAddress);
        data.putExtra("latitude", mLatitude);
        data.putExtra("longitude", mLongitude);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null in show mode, because the client is only created in pick mode.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
        }
        super.onDestroy();
    }
}
