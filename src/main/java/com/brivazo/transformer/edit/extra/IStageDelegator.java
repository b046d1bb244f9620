package com.brivazo.transformer.edit.extra;

import com.brivazo.transformersdk.Stage;

/**
 * What the filter and beauty panels need from the editor screen: the stage they apply their
 * filter to, and the path of the image being filtered (the key the filter statistics are kept
 * under).
 */
public interface IStageDelegator {

    Stage getStage();

    String getImagePathToFilter();
}
