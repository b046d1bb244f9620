package com.brivazo.base.view.stage;

import android.content.Context;
import android.util.AttributeSet;

import com.brivazo.transformer.data.external.PreTagData;
import com.brivazo.transformer.network.NetWorkConst.REQUEST_TAG;
import com.brivazo.transformer.utils.manager.ResourceManager;
import com.brivazo.transformer.utils.manager.TagManager;
import com.brivazo.transformer.utils.manager.TagManager$TagDataCallback;
import com.brivazo.transformer.view.Stage4DetailBase;

import java.util.List;

public class Stage4Detail extends Stage4DetailBase {

    public Stage4Detail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Stage4Detail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stage4Detail(Context context) {
        super(context);
    }

    @Override
    public void getTagDatas(List<PreTagData> tagDatas, TagManager$TagDataCallback callback) {
        // Looks up the manager registered as "tag_manager"; the cast throws ClassCastException if
        // it is not a TagManager. The tags are fetched with the BRIVAZO_TAG_DATA request tag, and
        // results arrive through callback.
        TagManager tagService = (TagManager) ResourceManager.getInstance(getContext()).
                getManager("tag_manager");
        tagService.getTagDatas(REQUEST_TAG.BRIVAZO_TAG_DATA, tagDatas, callback);
    }
}
