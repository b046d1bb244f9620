/*
 * Activity that shows one web page or HTML snippet in a TSWebView under the app's top bar, with
 * sharing, file upload, full-screen video and customer-service chat. handlerIntent stores the URL
 * or HTML from the launch intent; onCreate then configures the WebView, installs the listeners and
 * the js_invoke bridge, and loads the content. The numbered inner classes reach into its
 * package-private fields. The bridge stores customer-service requests here, and the chrome client
 * stores upload callbacks that onActivityResult answers. Bus events from login and IM sync reload
 * the page or resume a waiting chat.
 */
package com.belvitix.customer.biz.sdk.web;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.sdk.web.view.TSWebView;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.imutils.Logger;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.TSCookieHolder;

import java.io.File;
import java.lang.reflect.Method;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(2130968684)
public class WebViewAct extends BaseSnsActivityOld {

    /**
     * mUrl is the page address after APIHelper.resolveUrl. When it is empty, mData is loaded as
     * HTML instead.
     */
    protected String mUrl;
    protected String mData;
    @InjectView(2131624406)
    public TSWebView mWebView;
    @InjectView(2131624405)
    protected FrameLayout mWebRooter;
    @InjectView(2131624061)
    public TopBar mTopbar;
    @InjectView(2131624407)
    ImageButton ibtnReload;
    /**
     * Array callback from onShowFileChooser. It is set while a picker is open and cleared in
     * onActivityResult.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * Customer-service request written by WebViewAct$JsInterface$5 and read by WebViewAct$3 when a
     * delayed chat resumes.
     */
    String csPrompt;
    String csPromptTitle;
    int mOfficeCSGroupId;
    String mOfficeId;

    /**
     * Title value that WebViewAct$2 refuses to show.
     */
    String empty = "about:blank";
    private String findNoPage = "找不到网页";
    /**
     * Path the last camera intent was told to write to. onActivityResult falls back to it when the
     * result carries no data Uri.
     */
    private String mCameraFilePath;
    private final static int FILECHOOSER_RESULTCODE = 1;

    /**
     * Set to true when a chat is waiting for the IM login. onEvent and WebViewAct$3 check it.
     */
    boolean inLogingIm = false;

    @InjectView(2131624408)
    ProgressBar progressBar;

    @InjectView(2131624099)
    View mViewShadow;

    /**
     * Single-Uri upload callback from the openFileChooser overloads.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Full-screen state kept by the chrome client. mCustomView is non-null only while a custom
     * view is attached.
     */
    View mCustomView;
    WebChromeClient.CustomViewCallback mCustomViewCallback;
    int mOriginalOrientation;
    int mOriginalSystemUiVisibility;

    /**
     * Records that onPause paused the WebView, so onResume resumes it only after a matching pause.
     */
    boolean isOnPause = false;

    public WebViewAct() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * The url query parameter of the launch Uri is read first, and a non-empty "url" extra
     * overrides it. For example, data with ?url=a plus an extra url=b ends with b before
     * resolving. A non-empty "data" extra is kept as HTML for pages without a URL.
     */
    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            mUrl = data.getQueryParameter("url");
        }

        Bundle b = intent.getExtras();
        if (b != null) {
            String url = b.getString("url");
            if (!TextUtils.isEmpty(url)) {
                mUrl = url;
            }

            String html = b.getString("data");
            if (!TextUtils.isEmpty(html)) {
                mData = html;
            }
        }
        mUrl = APIHelper.resolveUrl(mUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TSCookieHolder.isAppUrl(mUrl)) { // the script bridge hands out the user's ids: own pages only
            setJsInterface(mWebView);
        }
        mWebView.setWebViewClientListener(new WebViewAct$WebViewListenerImpl(this));
        WebSettings settings = mWebView.getSettings();
        // A wide viewport with overview mode lays the page out at its declared width and zooms it
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // Listeners and the chrome client are installed before loadUrl starts the request, so the
        // first progress and title events reach the progress bar and top bar.
        setBaseListener();
        loadUrl(settings);
        onSetNavigationAndListener();
        fixWebBug();
    }

    /**
     * Removes three interface names from the WebView. Any exception is only printed, so page setup
     * continues.
     */
    private void fixWebBug() {
        try {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the second right button a 10dp right margin, wires it to the page's share script
     * through WebViewAct$1, and passes both the activity and the WebView to setBackBtnFinish.
     */
    protected void onSetNavigationAndListener() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopbar.mBtnRight2.getLayoutParams();
        lp.rightMargin = Utils.dip2px(this, 10);
        mTopbar.mBtnRight2.setLayoutParams(lp);
        mTopbar.setImageRightBtn2(2130839310, new WebViewAct$1(this));
        mTopbar.setBackBtnFinish(this, mWebView);
    }

    protected void setJsInterface(WebView webView) {//webview设置js接口
        // Page scripts reach the bridge object as window.js_invoke, e.g.
        // js_invoke.getLoginUserId().
        webView.addJavascriptInterface(new WebViewAct$JsInterface(this), "js_invoke");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    private void setBaseListener() {
        mWebView.setLoadOverListener(new WebViewAct$2(this));

        mWebView.setWebChromeClient(new WebViewAct$MyWebChromeClient(this));
    }

    final Intent createDefaultOpenableIntent() {
        // Chooser offering the image gallery plus the camera.
        Intent i = new Intent(Intent.ACTION_PICK);
        // The gallery pick goes in EXTRA_INTENT and the camera capture in EXTRA_INITIAL_INTENTS,
        // so the chooser lists picker apps with the camera as an extra entry.
        i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择文件");
        return chooser;
    }

    /**
     * Builds a new timestamped path under DCIM/browser-photos, e.g.
     * .../DCIM/browser-photos/1234.jpg, creating the folder first. The camera writes its photo
     * there, and each call overwrites mCameraFilePath.
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
                File.separator + "browser-photos");
        cameraDataDir.mkdirs();
        mCameraFilePath = cameraDataDir.getAbsolutePath() +
                File.separator + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 from the chrome client is handled here. Other results are left to
        // the base class call above.
        if (requestCode != FILECHOOSER_RESULTCODE) {
            return;
        }

        Uri result = null;

        // A gallery pick returns its Uri as intent data. A cancelled result leaves result null.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        // When an OK result brought no data Uri, the saved camera path is used if that file
        // exists. The media scanner is then told about the new photo.
        if (result == null && resultCode == Activity.RESULT_OK && mCameraFilePath != null) {
            File cameraFile = new File(mCameraFilePath);
            if (cameraFile.exists()) {
                result = Uri.fromFile(cameraFile);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                sendBroadcast(mediaScanIntent);
            }
        }

        // Each callback kind that is set gets one answer, either a file Uri or null. Answering
        // null on cancel releases the WebView's pending chooser request.
        if (null != result) {
            // getMediaAbsloutePath can turn the result into null when no file path is found, and
            // null is then what the page receives.
            result = getMediaAbsloutePath(result);
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(new Uri[]{result});
            }
            if (mUploadMessage != null)
                mUploadMessage.onReceiveValue(result);
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            if (mUploadMessage != null)
                mUploadMessage.onReceiveValue(null);
        }
        // Both callbacks are cleared so a later result cannot answer a stale callback.
        uploadMessage = null;
        mUploadMessage = null;
    }

    /**
     * 根据Uri获取绝对路径
     */
    private Uri getMediaAbsloutePath(Uri srcUri) {
        Uri ret = null;
        if (null == srcUri) {
            return ret;
        }

        if (TextUtils.equals("file", srcUri.getScheme())) {
            ret = srcUri;
        } else {
            String absPath = "";
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Other Uris are queried for the MediaStore DATA column, and a found path is wrapped
            // as a file Uri. loadInBackground is called directly, so the query runs on the calling
            // thread.
            CursorLoader loader = new CursorLoader(this, srcUri, filePathColumn, null, null, null);
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        absPath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }

            // No cursor, no DATA column, an empty cursor or an empty path all leave ret null.
            if (!TextUtils.isEmpty(absPath)) {
                ret = Uri.fromFile(new File(absPath));
            }
        }

        return ret;
    }


    /**
     * Example result: "Android;<sdk version>;<version name>;AMCustomer;<channel>". loadUrl appends
     * it to the WebView's default agent after a space.
     */
    private String getUserCustomerAgentString() {
        String customerAgentString = "";
        customerAgentString += DeviceUtil.getSdkVersion();
        customerAgentString = "Android;" + customerAgentString + ";" + PackageUtil.getVersionName(this) + ";" + "AMCustomer;" + PackageUtil.getChannel(getApplicationContext());
        return customerAgentString;
    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("action_login_in".equals(action)) {//重新reloadUrl
                reloadUrl();
            }
        }
    }

    /**
     * 收到IM同步数据完成后的回调
     */
    @Subscribe
    public void onEvent(SessionEvent msgId) {
        Logger.d(TAG, "收到IM数据同步消息%s", msgId);
        // Only SYNC_NET_DATA_OK acts. It posts WebViewAct$3, which opens a chat only when one is
        // waiting.
        switch (msgId) {
            case SYNC_NET_DATA_OK:
                runOnUiThread(new WebViewAct$3(this));
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the page body with blank text through script, so the old content is not left
     * showing during a reload or an error.
     */
    private void clearView() {
        mWebView.loadUrl("javascript:document.body.innerHTML=\"" + "   " + "\"");
    }

    /**
     * 重新reload
     */
    protected void reloadUrl() {
        // Does nothing when no URL is set, as with pages loaded from mData.
        if (!TextUtils.isEmpty(mUrl)) {
            clearView();
            // Cookies are synced before the load so the request carries the current session.
            TSCookieHolder.syncCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Called from WebViewAct$WebViewListenerImpl.onError. The WebView is made INVISIBLE rather
     * than GONE, and WebViewAct$4 undoes these steps on click. A new click listener is set on each
     * error, replacing the previous one.
     */
    final void handleError() {
        ibtnReload.setOnClickListener(new WebViewAct$4(this));
        mWebView.setVisibility(View.INVISIBLE);
        clearView();

        ibtnReload.setVisibility(View.VISIBLE);
    }

    private void loadUrl(WebSettings settings) {
        // URL pages get the extra user agent suffix and synced cookies. Otherwise mData is loaded
        // as UTF-8 HTML.
        if (!TextUtils.isEmpty(mUrl)) {
            String agentString = settings.getUserAgentString();
            // The suffix is appended once per onCreate; reloadUrl leaves the user agent as it is.
            settings.setUserAgentString(agentString + " " + getUserCustomerAgentString());
            TSCookieHolder.syncCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.loadData(mData, "text/html", "utf-8");
        }
    }

    @Override
    protected boolean needEventBus() {
        // Opts this activity into the base class's event bus; the @Subscribe methods above are the
        // handlers.
        return true;
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        // Marks shared content as the H5 type for the base sharing code.
        return ShareUtil.ShareContent.AMShareTypeH5;
    }

    @Override
    public void onShareSuccess(SharePlatform platform, ShareInfo shareInfo) {
        super.onShareSuccess(platform, shareInfo);
        try {
            // Tells the page which platform succeeded, using the platform's string form, e.g.
            // am.onShareSuccess('X'). A failing call is ignored, so the base class's success
            // handling above still stands.
            mWebView.loadUrl("javascript:am.onShareSuccess('" + platform + "')");
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and leaves the activity only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                // onPause is looked up and called by reflection. Any failure is printed and the
                // activity lifecycle goes on.
                Method onPause = mWebView.getClass().getMethod("onPause");
                onPause.invoke(mWebView, (Object[]) null);
                // Set only after the pause call succeeded, so onResume never resumes a WebView
                // this class did not pause.
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isOnPause) {
                if (mWebView != null) {
                    Method onResume = mWebView.getClass().getMethod("onResume");
                    onResume.invoke(mWebView, (Object[]) null);
                }
                // Cleared after resuming so a second onResume without a pause does nothing.
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is removed from its parent and its children before destroy, so destroy
            // runs on a detached view. super.onDestroy runs last, even when these steps throw.
            mWebRooter.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
