/*
 * Declares the operations a contacts screen offers its caller: replacing or appending public
 * sessions, private contacts and a recommendation result together, toggling refresh and load-more
 * indicators, hiding loading, and reporting whether more data exists.
 */
package com.belvitix.customer.biz.social.im.usercontacts.fragment.view;

import com.belvitix.customer.biz.social.im.syscontacts.resp.SubjectResp;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;

import java.util.List;

public interface IMPEContactsView {

    void showContacts(List<SessionInfo> publicContacts, List<Contact> privateContacts, SubjectResp.Rst recommendResult);

    void setRefreshing(boolean show);

    void appendContacts(List<SessionInfo> publicContacts, List<Contact> privateContacts, SubjectResp.Rst recommendResult);

    void setLoadingMore(boolean refreshing);

    boolean hasMoreData ();

    void hideLoading();
}
