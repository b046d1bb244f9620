package brivazo.Interface;

import android.content.Context;

/**
 * What the web view side asks of the Crosswalk (XWalk) controller: the page about to load, whether
 * that page may open in an XWalk view, and preparing the runtime at start.
 */
public interface XWalkControllerInterface {
    void setUrl(String url);

    boolean isEnableXWalkWebView();

    void startupPrepare(Context context);
}
