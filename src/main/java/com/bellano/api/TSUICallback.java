/*
 * Narrows Callback to result types extending TSBaseData, adding no methods.
 */
package com.bellano.api;

import com.bellano.model.TSBaseData;

public interface TSUICallback<T extends TSBaseData> extends Callback<T> {
}
