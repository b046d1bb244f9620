/*
 * Handles the purse user info response requested when PFFindPwdAct loads. Progress is hidden
 * first, so neither outcome leaves it showing. On success, the returned phone is formatted into
 * the note string and placed in the phone text view. Otherwise the server message is shown as a
 * toast.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.data.PFPurseUserInfo;
import com.brivazo.mwpsdk.api.CallbackList;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.api.IRemoteResponse;

class PurseUserInfoCallback implements CallbackList.IRemoteCompletedCallback<PFPurseUserInfo> {
    final PFFindPwdAct owner;

    PurseUserInfoCallback(PFFindPwdAct owner) {
        this.owner = owner;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onCompleted(IRemoteContext context, IRemoteResponse<PFPurseUserInfo> response) {
        owner.hideProgress();
        if (response.isApiSuccess()) {
            // The phone value is the format argument of the note string resource.
            PFPurseUserInfo data = response.getData();
            ((TextView) owner.mLayoutBody.findViewById(R.id.pf_find_pwd_purse_phone_tv)).setText(
                    owner.getResources().getString(R.string.pf_find_pwd_safe_note2_with_param, data.phone));
        } else {
            owner.showToast(response.getMsg());
        }
    }
}
