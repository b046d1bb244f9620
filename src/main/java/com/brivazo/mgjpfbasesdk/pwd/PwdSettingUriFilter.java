package com.brivazo.mgjpfbasesdk.pwd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bellano.view.PinkToast;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.data.PFPwdSetInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfcommon.utils.route.AbstractRouteFilter;

public class PwdSettingUriFilter extends AbstractRouteFilter {
    @Override
    public Uri doFilter(final Context ctx, final Uri originalUri) {
        // A missing isRealName parameter counts as false and leads to the toast-only branch.
        boolean isRealStuff = originalUri.getBooleanQueryParameter("isRealName", false);

        if (isRealStuff) {
            // Each prePerform is matched by afterCompletion in both the success and the failure
            // callback.
            getAsyncUIHandler().prePerform(ctx);
            PFPwdApi.checkPwdSet(new PFUICallback<PFPwdSetInfo>() {
                @Override
                public void onSuccess(PFPwdSetInfo data) {
                    getAsyncUIHandler().afterCompletion(ctx);
                    if (data.isSet) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, originalUri);
                        ctx.startActivity(intent);
                    } else {
                        PinkToast.makeText(ctx, R.string.mgjpf_pwd_not_set_note, Toast.LENGTH_SHORT)
                                .show();
                        // Passes true because no password exists yet, so PFSetPwdAct takes the
                        // addPassword path.
                        PFSetPwdAct.start(ctx, true);
                    }
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    // A failed check only ends the loading state, with no message or navigation.
                    getAsyncUIHandler().afterCompletion(ctx);
                }
            });
        } else {
            PinkToast.makeText(ctx, R.string.pfcommon_real_name_auth_note, Toast.LENGTH_SHORT).show();
        }
        return Uri.EMPTY;
    }

    @Override
    public boolean applies(Uri originalUri) {
        // Both scheme and host must match exactly, since String.equals is case-sensitive.
        return "mgjloader".equals(originalUri.getScheme())
                && "PasswordManagerFragment".equals(originalUri.getHost());
    }
}
