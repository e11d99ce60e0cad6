/*
 * Shows push messages in a RecyclerView with pull-to-refresh and gets its data from
 * PushMsgPresenter through the View2 callbacks. initViews injects the presenter and sets up the
 * adapter, and initData relies on both. A full load ends in showPushMsgs, which replaces the list,
 * while a refresh can end in showNewPushMsgs, which prepends. Every result, error and result-code
 * callback clears the spinner that initData and the pull gesture turn on.
 */
package com.lorsabex.main.fragment.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsabex.R;
import com.lorsabex.base.fragment.BaseLazyFragment;
import com.lorsabex.main.fragment.contract.PushMsgContract;
import com.lorsabex.main.fragment.presenter.PushMsgPresenter;
import com.lorsabex.model.bean.PushMsg;
import com.lorsabex.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 消息页：列出推送消息，下拉时只取最新一条之后的新消息并插到列表顶部。
 */
public class MessageFragment extends BaseLazyFragment<PushMsgPresenter> implements PushMsgContract.View2, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Must match an id in frg_message; the binding fails if the id is missing.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created in initViews; onRefresh and both show callbacks assume it exists.
     */
    private PushMsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_message;
    }

    /**
     * Extends the raw BaseQuickAdapter, so convert receives Object and casts to PushMsg; the list
     * must hold only PushMsg items or the cast throws.
     */
    private class PushMsgAdapter extends BaseQuickAdapter {
        public PushMsgAdapter() {
            super(R.layout.item_push_msg);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (PushMsg) item);
        }

        /**
         * A null createTime shows an empty time instead of failing in the Date constructor;
         * otherwise the value is formatted as year-month-day hours:minutes:seconds.
         */
        protected void bindItem(BaseViewHolder holder, PushMsg item) {
            holder.setText(R.id.title, item.getTitle())
                    .setText(R.id.content, item.getContent())
                    .setText(R.id.time, item.getCreateTime() == null ? "" : DateUtils.format(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    protected void initViews() {
        // Injection must come first, because initData and onRefresh call presenter.
        buildComponent().injectMessage(this);
        adapter = new PushMsgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The spinner is turned on before the request so it stays visible until one of the
        // callbacks below clears it.
        swipeLayout.setRefreshing(true);
        presenter.loadPushMsgs();
    }

    /**
     * 有消息时从最新一条的时间之后查询，没有消息时重新查询全部。
     */
    @Override
    public void onRefresh() {
        // Item 0 counts as the newest message because showNewPushMsgs inserts at the top. For
        // example, if the top item has createTime 1000, only messages after 1000 are requested.
        List<PushMsg> current = adapter.getData();
        // An empty list or a top item without a time leaves no point to query from, so this falls
        // back to a full reload, which replaces the list.
        if (current == null || current.size() == 0 || current.get(0).getCreateTime() == null) {
            presenter.loadPushMsgs();
        } else {
            presenter.loadPushMsgsSince(current.get(0).getCreateTime());
        }
    }

    @Override
    public void showPushMsgs(List<PushMsg> pushMsgs) {
        // The spinner is cleared first so it stops even when the new list is empty.
        swipeLayout.setRefreshing(false);
        // Replaces everything shown; this is the result of a full load.
        adapter.setNewData(pushMsgs);
    }

    @Override
    public void showNewPushMsgs(List<PushMsg> pushMsgs) {
        swipeLayout.setRefreshing(false);
        // Null or empty means nothing new arrived, so the list and the scroll position stay as
        // they are.
        if (pushMsgs != null && pushMsgs.size() > 0) {
            // The batch is inserted at position 0 in the order received, so its first element
            // becomes the new item 0 that the next refresh queries from.
            adapter.addData(0, pushMsgs);
            // Scrolls to the top so the inserted messages are visible.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void hideLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        // Clears the spinner so a failed load does not leave it running.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
        // Only touches the spinner when swipeLayout has been bound.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}
