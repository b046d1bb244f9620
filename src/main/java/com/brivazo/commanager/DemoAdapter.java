/*
 * Adapts a map of MGJComConfig values to list rows for DemoActivity. The constructor copies the
 * map's values into an array, so the rows follow that array and ignore later changes to the map.
 * Each row shows catagory and version and has two buttons. One sends a "startAct" request whose
 * response is logged through a callback. The other calls invoke directly and logs the returned
 * object.
 */
package com.brivazo.commanager;

import com.belvitix.customer.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

class DemoAdapter extends BaseAdapter {

    final DemoActivity activity;
    Context context;
    Object[] configs;

    DemoAdapter(DemoActivity activity, Context startContext,Map map) {
        this.activity = activity;
        this.context = startContext;
        // Values come out in the map's iteration order, and list position N shows element N of
        // this array.
        this.configs = map.values().toArray();
    }

    void setData(Map<String,MGJComConfig> map){
        this.configs = map.values().toArray();
    }

    @Override
    public int getCount() {
        return configs.length;
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself as an Integer, not the config at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder{
        final DemoAdapter adapter;
        TextView textView;
        Button  buttonRequest;
        Button buttonInvoke;
        Holder(DemoAdapter adapter){
            this.adapter = adapter;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Rows are recycled. Only a new view is inflated and has its children looked up, and its
        // Holder is kept in the tag so reused views skip findViewById.
        if(convertView == null ){
            holder = new Holder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.list_demo,null);
            holder.textView = (TextView)convertView.findViewById(R.id.textName);
            holder.buttonRequest= (Button)convertView.findViewById(R.id.buttonRequest);
            holder.buttonInvoke= (Button)convertView.findViewById(R.id.buttonInvoke);

            convertView.setTag(holder);
        }
        else{
            holder = (Holder) convertView.getTag();
        }

        final MGJComConfig config = (MGJComConfig)configs[position];
        holder.textView.setText(config.catagory + "_" + config.version);
        // Listeners are replaced on every bind, so a recycled row acts on the config at its
        // current position rather than the one it first showed.
        holder.buttonRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> par = new HashMap<String, String>();
                par.put("aa","bb");
                par.put("cc","dd");
                // The result is only seen through onResponse, which logs the response object.
                MGJComRequest request = MGJComRequest.Factory.getRequest(config.catagory, "startAct", new MGJComRequest.ResponseCallBack() {
                    @Override
                    public void onResponse(MGJComResponse response) {
                        Log.d("DemoActivity", "on response " + response.getObject());
                    }
                }, par);
                MGJComManager.instance().request(request);
            }
        });

        holder.buttonInvoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> par = new HashMap<String, String>();
                par.put("aa", "bb");
                par.put("cc", "dd");
                MGJComRequest request = MGJComRequest.Factory.getRequest(config.catagory, "invoke", par);
                // invoke is called on the click thread, and the object of the response it returns
                // is logged via toString.
                MGJComLog.d("DemoActivity", MGJComManager.instance().invoke(request).getObject().toString());
            }
        });

        return convertView;
    }
}
