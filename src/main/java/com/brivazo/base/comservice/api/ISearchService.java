package com.brivazo.base.comservice.api;

import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.SearchCell;

/**
 * The search component as other modules see it.
 */
public interface ISearchService {
    boolean getSearchInitData(ComServiceCallback callback);

    boolean getFollowStatus(ComServiceCallback callback);

    SearchCell getSearchTips();
}
