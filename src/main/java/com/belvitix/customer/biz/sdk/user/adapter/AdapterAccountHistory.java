/*
 * Shows a list of stored UserAccount entries, one row per account with its account text and a
 * delete button, and narrows that list through a Filter as the user types. A delete tap asks for
 * confirmation through the hosting LoginAct, then calls UserManager.deleteAccount with the row's
 * uid and has the activity reload the history. The filter keeps its own reference to the full list
 * in accounts, set by setDatas and getFilter. It publishes each result by replacing the adapter's
 * datas, and lock guards the copies it takes from these lists.
 */
package com.belvitix.customer.biz.sdk.user.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvitix.customer.ui.LoginAct;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.utils.Utils;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.userdata.domail.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class AdapterAccountHistory extends AbsBaseAdapterHolder implements View.OnClickListener {

    public AdapterAccountHistory(Context context) {
        super(context);
        lock = new Object();
    }

    /**
     * Monitor held while performFiltering copies datas or accounts; android.widget.Filter runs
     * that method on a worker thread, not the UI thread.
     */
    final Object lock;

    private UserAccountFilter filter;
    /**
     * Hands the new full list to an existing filter first, so the next filtering pass searches it
     * rather than an older list; with no filter yet, getFilter picks datas up later.
     */
    @Override
    public void setDatas(ArrayList accounts) {
        if (filter != null) {
            filter.setAccounts(accounts);
        }
        super.setDatas(accounts);
    }

    @Override
    protected int getCellRid() {
        return R.layout.acc_cell_account_item;
    }

    @Override
    protected Holder getViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.accountText = (TextView) view.findViewById(R.id.account_text);
        holder.deleteButton = (ImageButton) view.findViewById(R.id.cell_delete_btn);
        return holder;
    }

    @Override
    protected void setViewData(int pos, Holder holder, View convertView) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UserAccount model = (UserAccount) getItem(pos);
        viewHolder.accountText.setText(model.account);
        // The row position travels in the tag, and onClick reads it back to find the account.
        viewHolder.deleteButton.setTag(pos);
        // Keeps the button from taking focus, so the list row itself can still receive item
        // clicks.
        viewHolder.deleteButton.setFocusable(false);
        viewHolder.deleteButton.setOnClickListener(this);
        // Every row gets full width and a fixed height of Utils.dip2px(context, 40).
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 40)));
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // A button without a position tag keeps -1, and the click is ignored.
        int pos = -1;
        if (obj != null) {
            pos = (Integer) obj;
        }
        if (-1 == pos) {
            return;
        }
        final UserAccount item = (UserAccount) getItem(pos);
        // Rows with no uid are skipped, since deletion is keyed on uid.
        if (item == null || TextUtils.isEmpty(item.uid)) {
            return;
        }
        // The cast requires the adapter to be built with a LoginAct context; any other Context
        // throws ClassCastException here.
        final LoginAct context = (LoginAct) this.context;
        context.showDialog("清除此账号的有关记录？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, the account is removed by uid and the activity rebuilds the history
                // list; the other button only dismisses the dialog.
                UserManager.deleteAccount(context, item.uid);
                context.refreshAccountHistory();
            }
        }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public Filter getFilter() {
        if (null == filter) {
            filter = new UserAccountFilter(this);
        }
        // Each call resets the filter's source to the adapter's current datas before returning the
        // one shared filter.
        filter.setAccounts(datas);
        return filter;
    }

    static class UserAccountFilter extends Filter {

        final AdapterAccountHistory adapter;

        UserAccountFilter(AdapterAccountHistory adapter) {
            super();
            this.adapter = adapter;
            this.accounts = null;
        }

        private List<UserAccount> accounts;

        public void setAccounts(List<UserAccount> accounts) {
            this.accounts = accounts;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With no source set yet, the adapter's current list is copied under the lock.
            if (null == accounts) {
                synchronized (adapter.lock) {
                    accounts = new ArrayList<UserAccount>(adapter.datas);
                }
            }
            // A null or empty constraint returns a copy of every source account.
            if (null == constraint || constraint.length() == 0) {
                List<UserAccount> values;
                synchronized (adapter.lock) {
                    values = new ArrayList<UserAccount>(accounts);
                }
                results.values = values;
                results.count = values.size();
            } else {
                // Matching is case-insensitive, lowercasing both sides with the default locale. An
                // account matches if its whole text, or any space-separated word in it, starts
                // with the constraint. For "Foo Bar", the constraint "ba" fails on "foo bar" but
                // matches the word "bar", while "oo" matches neither.
                final String prefixString = constraint.toString().toLowerCase();
                List<UserAccount> all;
                synchronized (adapter.lock) {
                    all = new ArrayList<UserAccount>(accounts);
                }
                final int count = all.size();
                final ArrayList<UserAccount> newValues = new ArrayList<UserAccount>();
                for (int i = 0; i < count; i++) {
                    final UserAccount value = all.get(i);
                    final String valueText = value.account.toLowerCase();
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list becomes the adapter's data; with zero matches the adapter reports
            // its data as invalidated instead of changed.
            adapter.datas = (ArrayList) results.values;
            if (results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }
    static class ViewHolder implements  Holder {
        TextView accountText;
        ImageButton deleteButton;
    }
}
