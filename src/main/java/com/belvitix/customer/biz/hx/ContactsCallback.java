/*
 * Handles the server response that lists the user's contacts. A non-null contact list is stored on
 * the fragment and handed to a background save task, which then reloads conversations. Every other
 * outcome stops the refresh spinner here.
 */
package com.belvitix.customer.biz.hx;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.api.model.ContactModels;
import com.belvitix.customer.util.Utils;

import java.util.List;

class ContactsCallback extends HttpCallBackBiz<ContactModels> {
    final IMFragment fragment;

    ContactsCallback(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ContactModels resp) {
        handleResponse(resp);
    }

    public void handleResponse(ContactModels models) {
        // Without an activity nothing is stored or shown, but the spinner is still stopped at the
        // end.
        if (fragment.getActivity() != null) {
            if (models != null && models.getRst() != null) {
                // save contacts
                fragment.contactModels = models;
                List<Contact> contacts = fragment.contactModels.getRst().contacts;

                if (contacts != null) {
                    // Setting this flag makes LoadConversationsTask stop its spinner instead of
                    // calling fetchContacts again after the reload.
                    EMManager.isInitialized = true;
                    ContactsSaveTask task = new ContactsSaveTask(this, contacts);
                    task.execute();
                    // Returning here leaves the spinner running; the reload started by the save
                    // task turns it off.
                    return;
                }

                // A response whose result has no contact list empties the adapter.
                fragment.adapter.clear();
            } else {
                Utils.showToast(fragment.getActivity(), fragment.getString(R.string.Request_failed));
            }
        }

        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFail(Exception e) {
        // On a failed request only the spinner is stopped; no message is shown.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
