package com.brivazo.commanager;

import java.util.Map;

/**
 * A call on a component: the component's category, the name of the entry's method, its
 * arguments by name, and for an asynchronous request the callback that gets the answer.
 */
public class MGJComRequest {

    private final String category;
    private final String methodName;
    private final Map params;
    private final ResponseCallBack callBack;

    MGJComRequest(String category, String methodName, Map params, ResponseCallBack callBack) {
        this.category = category;
        this.methodName = methodName;
        this.params = params;
        this.callBack = callBack;
    }

    public String getCategory() {
        return category;
    }

    public String getMethodName() {
        return methodName;
    }

    public Map getParams() {
        return params;
    }

    public ResponseCallBack getCallBack() {
        return callBack;
    }

    @Override
    public String toString() {
        return "MGJComRequest{" + category + "." + methodName + ", params=" + params + '}';
    }

    /**
     * Receives the answer of a request made with MGJComManager.request.
     */
    public interface ResponseCallBack {
        void onResponse(MGJComResponse response);
    }

    public static class Factory {

        public static MGJComRequest getRequest(String category, String methodName, Map params) {
            return new MGJComRequest(category, methodName, params, null);
        }

        public static MGJComRequest getRequest(String category, String methodName, ResponseCallBack callBack,
                                               Map params) {
            return new MGJComRequest(category, methodName, params, callBack);
        }
    }
}
