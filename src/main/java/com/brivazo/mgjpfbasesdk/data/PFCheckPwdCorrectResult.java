package com.brivazo.mgjpfbasesdk.data;

import com.bellano.model.MGBaseData;

/**
 * Whether the pay password the user typed is right; desc explains a wrong one.
 */
public class PFCheckPwdCorrectResult extends MGBaseData {
    private Result result;

    public boolean isPwdCorrect() {
        return result != null && result.isPwdCorrect;
    }

    public String getDesc() {
        return result == null ? "" : result.desc;
    }

    public static class Result {
        public boolean isPwdCorrect;
        public String desc;
    }
}
