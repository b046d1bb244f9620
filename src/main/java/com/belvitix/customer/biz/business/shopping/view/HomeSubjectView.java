/*
 * Compound LinearLayout that shows a titled section of topic items. The constructor inflates
 * home_subject_view into itself, and Butter Knife fills the four annotated fields, so setData only
 * works after construction. setData either hides the header and list for an empty list, or shows
 * the header with a title and an optional "more" link and hands the list to a new SubjectAdapter.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.adapter.SubjectAdapter;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.ixronex.view.AdapterLayout;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

public class HomeSubjectView extends LinearLayout {

    @Bind(R.id.adapter_layout)
    AdapterLayout adapterLayout;
    @Bind(R.id.title_rl)
    RelativeLayout mTitleRl;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.more_tv)
    TextView mMoreTv;

    public HomeSubjectView(Context context) {
        super(context);
        // hotpatch: reference BreakPreverified so the class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {}
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.home_subject_view, this);
        ButterKnife.bind(this);
    }


    public void setData(ArrayList<RespHome.HomeTopicModel> data, RespHome.RecommendTitle title) {
        // When ArrayUtils reports the list empty, both header and list are hidden, and the title
        // text and more link keep whatever an earlier call set.
        if (ArrayUtils.isListEmpty(data)) {
            mTitleRl.setVisibility(GONE);
            adapterLayout.setVisibility(GONE);
        } else {
            mTitleRl.setVisibility(VISIBLE);

            // With a null title, mMoreTv is hidden.
            if (title == null) {
                mTitleTv.setText("今日推荐");
                mMoreTv.setVisibility(GONE);
            } else {
                // A null or empty textContent falls back to the same fixed default title used for
                // a null title.
                if (!TextUtils.isEmpty(title.textContent)) {
                    mTitleTv.setText(title.textContent);
                } else {
                    mTitleTv.setText("今日推荐");
                }

                // Each call with a url attaches a new listener bound to this title, replacing the
                // one from an earlier call. Without a url the link is only hidden and keeps its
                // old listener.
                if (!TextUtils.isEmpty(title.url)) {
                    mMoreTv.setVisibility(VISIBLE);
                    mMoreTv.setOnClickListener(new HomeSubjectView$1(this, title));
                } else {
                    mMoreTv.setVisibility(GONE);
                }
            }

            adapterLayout.setVisibility(VISIBLE);
            // A fresh adapter is built on every non-empty call, so the list shows exactly the data
            // passed in.
            SubjectAdapter adapter = new SubjectAdapter(data);
            adapterLayout.setAdapter(adapter);
        }

    }


}
