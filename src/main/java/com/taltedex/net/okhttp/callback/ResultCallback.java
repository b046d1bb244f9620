package com.taltedex.net.okhttp.callback;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of an OkHttpRequest, delivered on the main thread. T is read from the subclass's type
 * argument: String gets the body text (or the saved file's path for downloads), any other type
 * the body parsed from JSON.
 */
public abstract class ResultCallback<T> {

    final Type mType;

    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
    }

    public Type getType() {
        return mType;
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
