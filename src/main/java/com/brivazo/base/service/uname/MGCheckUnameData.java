/*
 * Response model whose getResult creates a default Result on first access, so it never returns
 * null.
 */
package com.brivazo.base.service.uname;

import com.bellano.model.MGBaseData;

public class MGCheckUnameData extends MGBaseData {

    private MGCheckUnameData$Result result;

    public MGCheckUnameData$Result getResult() {
        if (result == null) {
            result = new MGCheckUnameData$Result();
        }
        return result;
    }
}
