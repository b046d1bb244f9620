/*
 * Click listener for the "more" text of a HomeSubjectView: it keeps the view and the title it was
 * built with, and on click opens title.url through TS2Act.toUri using the view's context.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.view.View;

import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class HomeSubjectView$1 implements View.OnClickListener {

	final HomeSubjectView subjectView;

	final RespHome.RecommendTitle title;

	HomeSubjectView$1(HomeSubjectView view, RespHome.RecommendTitle title) {
		subjectView = view;
		this.title = title;
		// hotpatch: reference BreakPreverified so the class is not pre-verified
		try {
			Class<BreakPreverified> marker = BreakPreverified.class;
		} catch (Throwable e) {}
	}

	@Override
	public void onClick(View view) {
		TS2Act.toUri(subjectView.getContext(), title.url);
	}
}
