/*
 * Response model for the hotfix request: a result that may hold a hotfix with a URL and a hash.
 */
package com.ixronex.manager.patch.mgj;

import com.bellano.model.MGBaseData;

public class HotfixData extends MGBaseData {
    private Result result;

    public Result getResult() {
        // Lazily creates an empty Result so callers can chain getResult() safely. The hotfix
        // inside it may still be null.
        if(result==null){
            result=new Result();
        }
        return result;
    }

    public static class Result{
        public Hotfix hotfix;
    }

    public static class Hotfix{
        public String url;
        public String hashValue;
    }
}
