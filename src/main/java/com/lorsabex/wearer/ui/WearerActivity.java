/*
 * Shows the wearer list in a RecyclerView and opens WearerInfoActivity with a wearer's id when
 * that row's card is tapped. onCreate builds the views, then asks the presenter to load wearers.
 * showPreviews stores the list in wearers and hands it to the adapter, and both the click handler
 * and editWear read that same field. The activity is registered on the default EventBus from
 * onCreate to onDestroy, so WearerPreviewIndexHolder events, such as those WearerImgActivity
 * posts, patch rows in place while it is alive.
 */
package com.lorsabex.wearer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.event.WearerPreviewIndexHolder;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.wearer.contract.WearerListContract;
import com.lorsabex.wearer.presenter.WearerListPresenterImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WearerActivity extends BaseMvpActivity<WearerListPresenterImpl> implements WearerListContract.WearerListView {

    /**
     * Filled in by WearerActivity_ViewBinding and cleared to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private WearerAdapter wearerAdapter;

    /**
     * Set only by a non-empty showPreviews and given to the adapter there, so adapter positions
     * index it directly. It stays null until then.
     */
    private List<WearerPreview> wearers;

    @Override
    protected void injectDependencies() {
        buildComponent().injectWearer(this);
    }

    @Override
    public void showPreviews(List<WearerPreview> previews) {
        // A null or empty result keeps the old list and adapter data and only shows the empty
        // tips.
        if (previews != null && previews.size() > 0) {
            hideTips();
            this.wearers = previews;
            wearerAdapter.setNewData(wearers);
            // Load-more is switched off because this class gets the whole list in one showPreviews
            // call and has no paging.
            wearerAdapter.setEnableLoadMore(false);
        } else {
            showEmptyTips();
        }
    }

    /**
     * Raw BaseQuickAdapter, so convert gets Object and casts it. Any item that is not a
     * WearerPreview would throw ClassCastException.
     */
    private class WearerAdapter extends BaseQuickAdapter {
        public WearerAdapter() {
            super(R.layout.item_wearer);
        }

        @Override
        protected void convert(final BaseViewHolder holder, Object item) {
            bindItem(holder, (WearerPreview) item);
        }

        protected void bindItem(BaseViewHolder holder, WearerPreview item) {
            // The default face is set first so a recycled row never keeps the previous wearer's
            // picture. Registering cardView as a child click is what sends taps to the
            // OnItemChildClickListener set in initViews.
            holder.setText(R.id.name, item.name)
                    .setText(R.id.phone, item.phone)
                    .setImageResource(R.id.face, R.mipmap.default_user_face)
                    .addOnClickListener(R.id.cardView);
            RoundedImageView faceView = holder.getView(R.id.face);
            // A non-null face URL is loaded by Glide into the rounded view. A null face sets the
            // default picture again, which is how a face cleared through editWear shows.
            if (item.getFace() != null) {
                Glide.with(mContext).load(item.getFace()).into(faceView);
            } else {
                holder.setImageResource(R.id.face, R.mipmap.default_user_face);
            }

        }
    }

    private void initViews() {
        setToolbarTitle(getResources().getString(R.string.wearer_title));
        showDefaultTips();
        wearerAdapter = new WearerAdapter();
        wearerAdapter.openLoadAnimation(new LoadAnimation());
        // Rows exist only after showPreviews has set wearers, so the list is non-null whenever
        // this runs.
        wearerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent= new Intent(WearerActivity.this, WearerInfoActivity.class);
                // The adapter position indexes wearers because that list is exactly the adapter's
                // data. For example, tapping the third row sends wearers.get(2).id as the "id"
                // extra.
                intent.putExtra("id",wearers.get(position).id);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wearerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_wearer);
        // Registration has to stay paired with the unregister in onDestroy so editWear receives
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        initViews();
        // initViews must run first so the adapter and recyclerView are ready before any loaded
        // data is shown.
        presenter.loadWearers();
    }

    /**
     * Applies one field of holder.preview to the wearer with the same id: index 1 is the name, 2
     * the phone, 3 the face, and any other index changes nothing. Needs wearers already set by
     * showPreviews. Only the first match changes, and the list is redrawn even when no id matches.
     */
    @Subscribe
    public void editWear(WearerPreviewIndexHolder holder) {
        for (int i = 0; i < wearers.size(); i++) {
            if(wearers.get(i).getId().equals(holder.preview.getId())) {
                if(holder.index == 1) {
                    wearers.get(i).setName(holder.preview.getName());
                }
                else if(holder.index == 2)
                    wearers.get(i).setPhone(holder.preview.getPhone());
                else if(holder.index == 3)
                    wearers.get(i).setFace(holder.preview.getFace());
                break;
            }
        }
        // The whole list is redrawn; the changed row is not tracked separately.
        wearerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus keeps a reference to the finished activity and goes on
        // calling editWear.
        EventBus.getDefault().unregister(this);
    }
}
