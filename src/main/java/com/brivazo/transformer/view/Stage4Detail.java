/*
 * Detail-page stage whose only addition to Stage4DetailBase is how tag data is fetched. It asks
 * the shared TagManager for the data of the given pre-tags under the BRIVAZO_TAG_DATA request
 * type, and the manager reports the result through the callback.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivazo.transformer.data.external.PreTagData;
import com.brivazo.transformer.network.NetWorkConst;
import com.brivazo.transformer.utils.manager.ResourceManager;
import com.brivazo.transformer.utils.manager.TagManager;
import com.brivazo.transformer.utils.manager.TagManager$TagDataCallback;

import java.util.List;

/**
 * *************************
 * @ClassName: Stage4Detail
 * @Description: 舞台（用于详情页展示标签）
 * *************************
 */
public class Stage4Detail extends Stage4DetailBase {

    public Stage4Detail(Context context) {
        super(context);
    }

    public Stage4Detail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stage4Detail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void getTagDatas(List<PreTagData> list, TagManager$TagDataCallback callback) {
        // The manager is looked up by the "tag_manager" key in the ResourceManager instance for
        // this context and cast to TagManager.
        TagManager tagManager = (TagManager) ResourceManager.getInstance(getContext()).getManager("tag_manager");
        tagManager.getTagDatas(NetWorkConst.REQUEST_TAG.BRIVAZO_TAG_DATA, list, callback);
    }
}
