/*
 * Binds a list of AppModle records to cells that show a title and a remote icon, and opens the
 * matching app when a cell is clicked. Callers supply data through setModels. getView stores each
 * row's position on its border layout, and one shared click listener reads that position back to
 * pick the model. The click either launches the installed app, through its scheme or its launcher
 * intent, or falls back to viewing the model's url.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.api.model.AppModle;
import com.belvitix.customer.biz.social.mine.ui.weight.RelativeLayoutWithBorder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;

public class FamilyAppAdapter extends BaseAdapter {

    ArrayList<AppModle> models;
    Context context;

    /**
     * Only replaces the reference, so the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setModels(ArrayList<AppModle> models) {
        this.models = models;
    }

    public FamilyAppAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with the parent and false gives the cell the parent's layout params
            // without attaching it twice.
            view = LayoutInflater.from(context).inflate(R.layout.cell_family_app, parent, false);
            holder.titleView = ((TextView) view.findViewById(R.id.title_txt));
            holder.iconView = (WebImageView) view.findViewById(R.id.icon_img);
            holder.borderLayout = (RelativeLayoutWithBorder) view.findViewById(R.id.root_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AppModle model = models.get(position);
        holder.titleView.setText(model.text_content);
        // The model holds only the image path, and the host prefix is added here.
        holder.iconView.setImageUrl(TSConst.IMG_HOST + model.image_path);

        // One listener is shared by all rows. The keyed tag tells it which row was clicked and is
        // rewritten on each bind because cells are recycled.
        holder.borderLayout.setOnClickListener(clickListener);
        holder.borderLayout.setTag(R.id.tag_position, position);

        return view;
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Any exception in this handler is caught and dropped. A failing launch, such as a
            // package without a launcher intent or a url no app can open, leaves the click with no
            // effect.
            try {
                int position = (int) view.getTag(R.id.tag_position);

                AppModle appModle = (AppModle) getItem(position);
                if (appModle != null) {
                    // A direct launch needs both a package name and that package installed;
                    // otherwise the url branch below runs.
                    if (!TextUtils.isEmpty(appModle.pkgName) && Utils.checkIsApkInstalledByPkgName(context, appModle.pkgName)) {

                        // A non-empty scheme is routed through TS2Act.toUri in place of the
                        // package's launcher intent.
                        if (!TextUtils.isEmpty(appModle.schemes)) {
                            TS2Act.toUri(context, appModle.schemes);
                        } else {

                            Intent mIntent = new Intent();
                            PackageManager mPackageManager = context.getPackageManager();
                            mIntent = mPackageManager.getLaunchIntentForPackage(appModle.pkgName);
                            // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a
                            // non-Activity context. CLEAR_TOP and RESET_TASK_IF_NEEDED reuse the
                            // app's existing task if one is running.
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            context.startActivity(mIntent);
                        }

                    } else {
                        // When the app is not installed or has no package name, the url is handed
                        // to whatever app handles ACTION_VIEW for it.
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(appModle.url));
                        context.startActivity(it);
                    }


                }
            } catch (Exception ex) {
            }


        }
    };

    public ArrayList<AppModle> getModels() {
        return models;
    }

    public static class ViewHolder {
        TextView titleView;
        WebImageView iconView;
        RelativeLayoutWithBorder borderLayout;
    }
}
