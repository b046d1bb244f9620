package com.brivazo.transformer.view.listener;

import com.brivazo.transformersdk.Spirit;

/**
 * Told when a tag on a stage (a detail, zoom or edit stage) is tapped, with the tapped tag.
 */
public interface OnTagClickListener {

    void onTagClick(Spirit tag);
}
