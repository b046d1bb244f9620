/*
 * The message tab screen, which shows recent chat sessions, system contacts and subject banners in
 * a single pull-to-refresh list. The presenter does the loading and calls back through the view
 * interface. showContacts creates the adapter, then appendContacts and hideLoading update it. Bus
 * events for broadcasts, sessions and messages are passed to the presenter once the views exist.
 * When the adapter has no rows, the list is hidden and an empty image with a button is shown
 * instead.
 */
package com.belvitix.customer.biz.social.im.usercontacts.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.syscontacts.resp.SubjectResp;
import com.belvitix.customer.biz.social.im.usercontacts.adapter.PEContactsMGAdapter;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.presenter.PEContactsPresenterImpl;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.view.IMPEContactsView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshWithListView;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.List;

public class IMFragment extends BaseFragment implements IMPEContactsView {
    private TopBar topBar;
    private TsSwipeRefreshWithListView refreshLayout;
    private ListView listView;
    PEContactsPresenterImpl presenter;
    private PEContactsMGAdapter adapter;
    private ImageView emptyImageView;
    private Button emptyButton;
    private final String pageId="20019";
    private final String pageName="消息Tab页";

    @Override
    protected int getFragmentLayout() {
        // pageTrack is created here, so it exists when onInitData calls requestStart on it.
        pageTrack=new MGPageVelocityTrack("amcustomerurl://message");
        return R.layout.f_pe_contact;
    }


    @Override
    protected void onInitView() {
        refreshLayout = (TsSwipeRefreshWithListView) mContentView.findViewById(R.id.swipe_layout);
        listView = (ListView) mContentView.findViewById(R.id.listView_contacts);
        emptyImageView = (ImageView) mContentView.findViewById(R.id.empty_iv);
        emptyButton = (Button) mContentView.findViewById(R.id.empty_button);
        topBar = (TopBar) mContentView.findViewById(R.id.tb_top_bar);
    }

    @Override
    protected void onInitData() {
        // The presenter is created only here. The refresh listener, event handlers and onResume
        // all call it, so they depend on this having run.
        presenter = new PEContactsPresenterImpl(getActivity(), this);
        topBar.setTitle("消息");
        topBar.setBackBtnGone();
        pageTrack.requestStart();
        // The presenter is given the list view itself when it loads contacts.
        presenter.loadContacts(listView);
    }

    @Override
    protected void onAdapterLayout() {

    }


    @Override
    protected void onSetListener() {
        emptyButton.setOnClickListener(this);
        // A pull refresh reloads system messages, recent sessions and subjects as three separate
        // presenter calls.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshSystemMsg();
                presenter.loadRecentSessions();
                presenter.loadSubjects();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_button:
                // Logs an analytics event, then opens the main screen with argument 0.
                MGVegetaGlass.instance().event("100000115");
                TS2Act.toMain(context,0);
                break;
        }
    }

    @Subscribe
    public void onIntentEvent(Intent intent) {
        // refreshLayout is set in onInitView, so events that arrive before the views exist are
        // ignored. The same guard is used in the two handlers below.
        if (refreshLayout != null) {
            presenter.handleBroadcast(intent);
        }
    }

    @Subscribe
    public void onSessionEvent(SessionEvent e) {
        if (refreshLayout != null) {
            presenter.onSessionEvent(e);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent e) {
        if (refreshLayout != null) {
            presenter.onMessageEvent(e);
        }
    }

    @Override
    public void showContacts(List<SessionInfo> session, List<Contact> sysContactInfos, SubjectResp.Rst rst) {
        // Each call builds a new adapter, so any data held by the previous one is discarded.
        adapter = new PEContactsMGAdapter(presenter, session, sysContactInfos, rst);
        listView.setAdapter(adapter);
    }

    @Override
    public synchronized void appendContacts(List<SessionInfo> sessions, List<Contact> sysContactInfos, SubjectResp.Rst rst) {
        // This assumes showContacts has already created the adapter; otherwise it throws a
        // NullPointerException.
        adapter.updateData(sessions, sysContactInfos, rst);
        pageTrack.requestFinish();
        // With an empty adapter, setRefreshing(true) shows the empty image and button and hides
        // the list.
        setRefreshing(adapter.getCount() == 0);
        pageTrack.dataHandleFinish();

    }

    @Override
    public void hideLoading() {
        // Clears every row, asks for subjects again, and then re-evaluates the empty state.
        adapter.clearData();
        presenter.loadSubjects();
        setRefreshing(adapter.getCount() == 0);

    }

    /**
     * 刷新Ui
     *
     * @param show
     */
    @Override
    public void setRefreshing(boolean show) {
        // True means the empty state: the empty image and button are shown and the refresh list is
        // hidden. False shows the list.
        if (show) {
            emptyImageView.setVisibility(View.VISIBLE);
            emptyButton.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyImageView.setVisibility(View.GONE);
            emptyButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新loading圈
     *
     * @param refresh
     */
    @Override
    public void setLoadingMore(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
    }

    @Override
    public boolean hasMoreData() {
        // Reports whether the pull-refresh spinner is currently active.
        return refreshLayout.isRefreshing();
    }



    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page visit that onResume starts with the same page id and name.
        CollectUserData.onPageEnd(getActivity(), pageId, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a refresh is in progress, the spinner is switched off and back on so that its
        // refreshing state is applied again after resume; otherwise it is kept off.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setRefreshing(false);
        }
        presenter.onResume();
        CollectUserData.onPageStart(getActivity(), pageId, pageName);
    }
}
