// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.UiError): why a QQ request failed.
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
