/*
 * Blocks links to the password settings screen under the mgjloader scheme unless they carry an
 * isRealName flag, and shows a note instead.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.bellano.view.PinkToast;
import com.brivazo.mgjpfcommon.R;

/**
 * 实名验证拦截器
 */
public class RealNameFilter extends AbstractRouteFilter {

    public static final String PURSE_DY_SCHEME = "mgjloader";

    public static final String PWD_SETTING_HOST = "PasswordManagerFragment";

    @Override
    public Uri doFilter(Context context, Uri uri) {
        boolean isRealName = uri.getBooleanQueryParameter("isRealName", false);
        if (!isRealName) {
            PinkToast.makeText(context, R.string.pfcommon_real_name_auth_note, Toast.LENGTH_SHORT).show();
            return Uri.EMPTY;
        }
        return uri;
    }

    @Override
    public boolean applies(Uri uri) {
        return PURSE_DY_SCHEME.equals(uri.getScheme()) && PWD_SETTING_HOST.equals(uri.getHost());
    }
}
