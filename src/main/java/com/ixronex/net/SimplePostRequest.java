/*
 * Sends a POST and parses the response text as a JSON object. Blank text gives an empty object,
 * and malformed JSON fails with VolleyParseError.
 */
package com.ixronex.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A POST whose response is a JSON object. An empty body gives an empty object.
 */
public class SimplePostRequest extends AMVolleyRequest<JSONObject> {

    public SimplePostRequest(String url, Map<String, String> headers,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, headers, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseResponse(NetworkResponse response) {
        String text = bodyText(response);
        try {
            // A body that is only whitespace, such as "  \n", trims to length 0 and becomes {}.
            JSONObject json = text.trim().length() == 0 ? new JSONObject() : new JSONObject(text);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // The error keeps the text that failed to parse.
            return Response.error(new VolleyParseError(text, e));
        }
    }
}
