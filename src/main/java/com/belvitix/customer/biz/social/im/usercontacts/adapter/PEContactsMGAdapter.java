/*
 * Feeds one list with three consecutive blocks of rows: system contacts first, then user sessions,
 * then banner entries from the subject response. Each position is mapped to its block by comparing
 * it with the running sizes of the earlier blocks, and getItemViewType, getItem and
 * getPositionInType all rely on that order. getView reuses rows through the AdapterItem stored as
 * each view's tag and lets the type-specific item class bind and lay out the row. The adapter
 * keeps its own copies of the lists, which updateData and clearData replace or empty before
 * refreshing the list.
 */
package com.belvitix.customer.biz.social.im.usercontacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvitix.customer.biz.social.im.syscontacts.resp.SubjectResp;
import com.belvitix.customer.biz.social.im.usercontacts.adapter.base.AdapterItem;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.presenter.PEContactsPresenter;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持双队列
 */
public class PEContactsMGAdapter extends BaseAdapter {
    /**
     * Created on the first inflate from the parent's context and reused afterwards.
     */
    private LayoutInflater inflater;
    /**
     * These are owned copies: the caller's lists are copied in with addAll, and their references
     * are never stored.
     */
    private List<SessionInfo> sessions;
    private List<Contact> contacts;
    /**
     * Source of the banner rows; getBannerCount treats a null subject, a null list and an empty
     * list alike as zero banners.
     */
    private SubjectResp.Rst subject;
    private PEContactsPresenter presenter;

    public PEContactsMGAdapter(PEContactsPresenter presenter, List<SessionInfo> sessionInfos, List<Contact> contacts, SubjectResp.Rst subject) {
        super();
        this.sessions = new ArrayList<>();
        this.contacts = new ArrayList<>();
        this.presenter = presenter;
        if (!ArrayUtils.isListEmpty(sessionInfos)) {
            sessions.addAll(sessionInfos);
        } else
            sessions.clear();

        if (!ArrayUtils.isListEmpty(contacts)) {
            this.contacts.addAll(contacts);
        } else
            this.contacts.clear();
        this.subject = subject;
    }

    private int getSystemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    private int getUserCount() {
        return sessions == null ? 0 : sessions.size();
    }

    private int getBannerCount() {
        return subject != null && subject.getBannerList() != null && subject.getBannerList().size() > 0 ? subject.getBannerList().size() : 0;
    }

    public int getItemViewType(int position) {
        // Example with 2 contacts, 3 sessions and 1 banner: positions 0 to 1 are system, 2 to 4
        // are user, and 5 is subject.
        return position < getSystemCount() ? PEContactsPresenter.ContactType.system.ordinal() :
                (position >= getSystemCount() && position < (getSystemCount() + getUserCount())) ? PEContactsPresenter.ContactType.user.ordinal() :
                        PEContactsPresenter.ContactType.subject.ordinal();
    }

    public PEContactsPresenter.ContactType getItemType(int position) {
        // Only system and user are told apart here; banner positions also report user, so callers
        // that need the subject case must use getItemViewType.
        return position < getSystemCount() ? PEContactsPresenter.ContactType.system :
                PEContactsPresenter.ContactType.user;
    }


    /**
     * Turns a list position into an index within its own block; with the counts above, position 4
     * gives 2 and position 5 gives 0.
     */
    public int getPositionInType(int position) {
        if (PEContactsPresenter.ContactType.system != getItemType(position)) {
            if (PEContactsPresenter.ContactType.user.ordinal() == getItemViewType(position))
                position = position - getSystemCount();
            else
                position = position - getSystemCount() - getUserCount();
        }
        return position;
    }

    /**
     * how many items are in the data set represented by this Adapter
     *
     * @return Count of items
     */
    @Override
    public int getCount() {
        return getSystemCount() + getUserCount() + getBannerCount();
    }

    /**
     * getItem in the data set represented by this Adapter
     *
     * @param position
     * @return item in the data set
     */
    @Override
    public Object getItem(int position) {
        // Reads the block's backing list with the earlier blocks' sizes removed; in the example,
        // position 4 reads sessions.get(2).
        return PEContactsPresenter.ContactType.system.ordinal() == getItemViewType(position) ? contacts.get(position) :
                PEContactsPresenter.ContactType.user.ordinal() == getItemViewType(position) ? sessions.get(position - getSystemCount()) :
                        subject.getBannerList().get(position - getSystemCount() - getUserCount());
    }

    /**
     * Returns the total number of view types
     *
     * @return
     */
    @Override
    public int getViewTypeCount() {
        // ListView expects every value from getItemViewType to be below this number and keeps one
        // recycled layout pool per value.
        return 3;
    }


    /**
     * getItem row id for the item at position
     *
     * @param position
     * @return id of item at position
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts whenever a block before it changes
        // size.
        return position;
    }

    /**
     * Uses one row layout per item type, recycled through
     * getItemViewType(int) and getViewTypeCount().
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItem item;
        if (needsInflate(convertView)) {
            item = createItem(position);
            if (inflater == null)
                inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(item.getLayoutId(), parent, false);
            // The item is kept as the tag so that a recycled row can be rebound without being
            // inflated or initialised again.
            convertView.setTag(item);
            item.initView(convertView, parent.getContext());
        } else {
            // ListView only passes back a convertView of the same view type, so this tag matches
            // the block of the current position.
            item = (AdapterItem) convertView.getTag();
        }
        // Listeners and data are rebound on every call because a reused row may have shown a
        // different position before.
        item.setClickListener(this, position);
        item.bindView(this, position);
        // These casts depend on createItem having built a PEContactsAdapterItem for system and
        // user rows and a PESubjectAdapterItem for banner rows.
        if (getItemViewType(position) == PEContactsPresenter.ContactType.system.ordinal() || getItemViewType(position) == PEContactsPresenter.ContactType.user.ordinal())
            ((PEContactsAdapterItem) item).updateItemLayout(getItemType(position), getPositionInType(position));
        else if (getItemViewType(position) == PEContactsPresenter.ContactType.subject.ordinal())
            ((PESubjectAdapterItem) item).showTitle(getPositionInType(position), subject.getTitle());
        return convertView;
    }


    private AdapterItem createItem(int position) {
        return getItemViewType(position) == PEContactsPresenter.ContactType.user.ordinal() || getItemViewType(position) == PEContactsPresenter.ContactType.system.ordinal() ?
                new PEContactsAdapterItem(presenter) : new PESubjectAdapterItem(presenter);
    }

    /**
     * Only a null view is inflated; a subclass can override this to force fresh rows.
     */
    protected boolean needsInflate(View v) {
        return v == null;
    }

    public void updateData(List<SessionInfo> sessionInfos, List<Contact> contacts, SubjectResp.Rst subject) {
        // A null list leaves that block unchanged, while an empty list clears it.
        if (sessionInfos != null) {
            this.sessions.clear();
            this.sessions.addAll(sessionInfos);
        }
        if (contacts != null) {
            this.contacts.clear();
            this.contacts.addAll(contacts);
        }
        // Banners are dropped whenever sessions exist; with no sessions, a null subject keeps the
        // earlier one instead of clearing it.
        if (this.sessions != null && this.sessions.size() > 0)
            this.subject = null;
        else if (subject != null)
            this.subject = subject;
        notifyDataSetChanged();
    }

    /**
     * The subject is left untouched, so any banners still count in getCount after clearing.
     */
    public void clearData() {
        sessions.clear();
        contacts.clear();
        notifyDataSetChanged();
    }

}
