/*
 * Shows a list with one row per config returned by testGetAllConfig, each row bound through
 * DemoAdapter. It also has a button that calls startDld on the manager's core and rebuilds the
 * list one second later.
 */
package com.brivazo.commanager;

import com.belvitix.customer.R;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.Map;

public class DemoActivity extends Activity {

    final static String Tag = "DemoActivity";
    /**
     * Created with the activity on the main thread, so its delayed runnable also runs on the UI
     * thread, where the ListView may be changed.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        ListView listView = (ListView) this.findViewById(R.id.listView);
        Map<String,MGJComConfig> map = MGJComManager.instance().mMGJComCore.testGetAllConfig();
        listView.setAdapter(new DemoAdapter(this,this,map));

        getResources().getAssets();

        Button buttonDld = (Button)this.findViewById(R.id.buttonDld);
        buttonDld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGJComManager.instance().mMGJComCore.startDld();
                // reload the list once the download has had time to run
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String,MGJComConfig> map = MGJComManager.instance().mMGJComCore.testGetAllConfig();
                        // A fresh adapter is needed because each adapter keeps the array of
                        // configs taken when it was built.
                        listView.setAdapter(new DemoAdapter(DemoActivity.this, DemoActivity.this, map));
                    }
                },1000);
            }
        });

    }

}
