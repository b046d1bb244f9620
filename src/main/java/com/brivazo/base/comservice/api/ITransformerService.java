/*
 * Declares a deprecated people service: insert by uid and face, list, search by keyword with a
 * callback, and clear. Any use draws a deprecation warning.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.PeopleData;

import java.util.List;

@Deprecated
public interface ITransformerService {

    public boolean insertPeople(String params, String uid,
            String face);

    public List<PeopleData> getPeopleList();
    
    public boolean searchPeople(String params, String keyword,
            ComServiceCallback callback);

    public boolean clearPeople();


}
