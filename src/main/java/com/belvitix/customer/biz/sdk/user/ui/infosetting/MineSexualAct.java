/*
 * Lets the user pick a gender and returns it to the caller in the "sexual" extra as "man" or
 * "woman". Tapping either row marks it and finishes at once with RESULT_OK.
 */
package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_mine_sexual)
public class MineSexualAct extends BaseAct implements View.OnClickListener {
    @InjectView(R.id.topbar)
    TopBar mTopBar;

    @InjectView(R.id.lay_male)
    LinearLayout layMale;
    @InjectView(R.id.lay_female)
    LinearLayout layFemale;
    @InjectView(R.id.img_male)
    ImageView imgMale;
    @InjectView(R.id.img_female)
    ImageView imgFemale;

    /**
     * handlerIntent may replace it with the launching Uri's "sexual" query parameter; onCreate
     * compares it with the labels 男 and 女 to show a check mark, and shows none for any other
     * value.
     */
    String sexual = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("性别");
        mTopBar.setBackBtnFinish(this);
        layFemale.setOnClickListener(this);
        layMale.setOnClickListener(this);

        if (sexual.equals("男")) {
            imgMale.setVisibility(View.VISIBLE);
            imgFemale.setVisibility(View.GONE);
        } else if (sexual.equals("女")) {
            imgMale.setVisibility(View.GONE);
            imgFemale.setVisibility(View.VISIBLE);
        } else {
            imgMale.setVisibility(View.GONE);
            imgFemale.setVisibility(View.GONE);
        }
    }

    /**
     * The result carries the code set in onClick, which MinePersonalInfoAct passes on to
     * updateGender.
     */
    void saveAndFinish() {
        setResult(RESULT_OK, new Intent().putExtra("sexual", sexual));
        finish();
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            sexual = data.getQueryParameter("sexual");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_male:
                imgMale.setVisibility(View.VISIBLE);
                imgFemale.setVisibility(View.GONE);
                sexual = "man";
                saveAndFinish();
                break;
            case R.id.lay_female:
                imgMale.setVisibility(View.GONE);
                imgFemale.setVisibility(View.VISIBLE);
                sexual = "woman";
                saveAndFinish();
                break;
        }
    }
}
