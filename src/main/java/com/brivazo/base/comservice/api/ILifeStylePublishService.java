package com.brivazo.base.comservice.api;

import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.PeopleData;
import java.util.List;

/**
 * The life-style publishing component as other modules see it: the people one can tag.
 */
public interface ILifeStylePublishService {
    boolean searchPeople(String url,String keyStr, ComServiceCallback callback);

    boolean insertPeople(String userName, String avatar,String intro);

    List<PeopleData> getPeopleList();

    boolean clearPeople();
}
