/*
 * Handles taps on a topic banner in SubjectAdapter. The tapped view's tag gives the row position,
 * the topic at that position in the adapter's topicList is opened through TS2Act by its url, and
 * the tap is logged to MGVegetaGlass.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.net.Uri;
import android.view.View;

import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class SubjectAdapter$1 implements View.OnClickListener {
    final SubjectAdapter adapter;

    SubjectAdapter$1(SubjectAdapter subjectAdapter) {
        this.adapter = subjectAdapter;
        try {
            Class<BreakPreverified> localClass = BreakPreverified.class;
        } catch (Throwable igone) {
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer that SubjectAdapter.getView sets on the banner image; any other
        // view tag would fail this cast.
        int pos = (int) v.getTag();
        RespHome.HomeTopicModel article = this.adapter.topicList.get(pos);
        TS2Act.toUri(v.getContext(), article.url);
        if (article != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("topic_url", article.url);
            data.put("index", pos);
            // topicid is read from the url's query string, and getQueryParameter gives null when
            // it is absent.
            data.put("topicid", Uri.parse(article.url).getQueryParameter("topicid"));
            MGVegetaGlass.instance().event("10000010", data);
        }
    }
}
