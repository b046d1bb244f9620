/*
 * Lets the user pick a gender and returns it to the caller. The launching Uri's "sexual" parameter
 * gives the current value as display text (男 or 女), which decides which check mark shows. A tap on
 * either row returns the stored code "man" or "woman" as the MinePersonalInfoAct.KEY_SEXUAL result
 * extra and closes the screen, so there is no separate confirm step.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 修改性别
 */
@ContentView(R.layout.act_mine_sexual)
public class MineSexualAct extends BaseAct implements View.OnClickListener {

    /**
     * Holds the incoming display value from handlerIntent, then the chosen code once a row is
     * tapped.
     */
    String sexual = "";
    @InjectView(R.id.toolbar)
    TopBar mTopBar;
    @InjectView(R.id.lay_male)
    LinearLayout layMale;
    @InjectView(R.id.lay_female)
    LinearLayout layFemale;
    @InjectView(R.id.img_male)
    ImageView imgMale;
    @InjectView(R.id.img_female)
    ImageView imgFemale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("性别");
        mTopBar.setBackBtnFinish(this);
        layFemale.setOnClickListener(this);
        layMale.setOnClickListener(this);

        // Any value other than 男 or 女 hides both marks, showing no current choice.
        if(sexual.equals("男")){
            imgMale.setVisibility(View.VISIBLE);
            imgFemale.setVisibility(View.GONE);
        }else if(sexual.equals("女")){
            imgMale.setVisibility(View.GONE);
            imgFemale.setVisibility(View.VISIBLE);
        }else{
            imgMale.setVisibility(View.GONE);
            imgFemale.setVisibility(View.GONE);
        }
    }

    /**
     * Called right after each tap; the caller uses the RESULT_OK extra to update the server.
     */
    void returnResult() {
        setResult(RESULT_OK
                , new Intent().putExtra(MinePersonalInfoAct.KEY_SEXUAL, sexual));
        finish();
    }

    @Override
    public void handlerIntent(Intent mIntent, Uri data) {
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
                // The returned value is the code "man", not the display text 男;
                // MinePersonalInfoAct maps it back for its label.
                sexual = "man";
                returnResult();
                break;
            case R.id.lay_female:
                imgMale.setVisibility(View.GONE);
                imgFemale.setVisibility(View.VISIBLE);
                sexual = "woman";
                returnResult();
                break;
        }
    }
}
