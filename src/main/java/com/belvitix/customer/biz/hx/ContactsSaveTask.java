/*
 * Runs the fragment's import of fetched contacts off the main thread, then reloads the
 * conversation list on the main thread when it finishes.
 */
package com.belvitix.customer.biz.hx;

import android.os.AsyncTask;

import java.util.List;

class ContactsSaveTask extends AsyncTask<Void, Void, Boolean> {
    final ContactsCallback outer;
    final List contacts;

    ContactsSaveTask(ContactsCallback callback, List contacts) {
        outer = callback;
        this.contacts = contacts;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return saveContactsInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onContactsSaved(result);
    }

    protected Boolean saveContactsInBackground(Void... params) {
        outer.fragment.saveConversations(contacts);

        // The task result is true whatever saveConversations returns.
        return true;
    }

    protected void onContactsSaved(Boolean result) {
        outer.fragment.loadConversations();
    }
}
