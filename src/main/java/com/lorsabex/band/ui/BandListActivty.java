/*
 * Shows the user's bands as a card list and keeps it in step with other screens through EventBus.
 * onCreate sets up the adapter, shows the default tips and asks the presenter for the list. The
 * presenter answers through showBandList, or through onResultCode, where the _10000 code switches
 * to the empty-state panel. Add, edit and unbind events change bands and the adapter in place
 * instead of reloading the list. Tapping a card opens BandInfoActivity for that entry, and the add
 * button starts CheckBandActivity.
 */
package com.lorsabex.band.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsabex.R;
import com.lorsabex.band.contract.MemberWearContract;
import com.lorsabex.band.presenter.MemberWearPresenter;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.check.ui.CheckBandActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.LabelHolder;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.event.MemberWearRefValue;
import com.lorsabex.model.bean.MemberWearRef;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BandListActivty extends BaseMvpActivity<MemberWearPresenter> implements MemberWearContract.View2 {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.band_list_back) RelativeLayout back;
  @BindView(R.id.band_list_add) LinearLayout add;
  @BindView(R.id.lin_no_data) RelativeLayout linNodata;

  /**
   * Backs the adapter positions; starts empty and is replaced wholesale by showBandList.
   */
  private List<MemberWearRef> bands = new ArrayList<>();
  private BandListAdapter adapter;

  private void initAdapter() {
    adapter = new BandListAdapter();
    adapter.openLoadAnimation(new LoadAnimation());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // bindItem registers the card view as a child click target, so this fires on card taps, with
    // position indexing bands.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        Intent intent = new Intent(activity, BandInfoActivity.class);
        Bundle bundle = new Bundle();
        // BandInfoActivity receives the wearer id and the entry's own id as string extras.
        bundle.putString("wearerId", bands.get(position).getWearerId());
        bundle.putString("id", bands.get(position).getId());
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
  }

  @Override public void showBandList(List<MemberWearRef> bands) {
    // A null or empty result returns before touching the views, leaving whatever tips or panel are
    // already showing.
    if (bands == null || bands.size() <= 0) {
      return;
    }
    this.bands = bands;
    hideTips();
    linNodata.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    // The adapter is given the same list object that the event handlers below modify.
    adapter.setNewData(this.bands);
  }

  @Override public void onResultCode(Integer code) {
    super.onResultCode(code);
    // Any other code is handled only by the base class.
    if (code == DataCode._10000.key()) {
      hideTips();
      linNodata.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  @Override protected void injectDependencies() {
    buildComponent().injectBandList(this);
  }

  /**
   * The list is made visible before the append, because this may be the first entry while the
   * empty panel is showing.
   */
  @Subscribe public void onAddBandEvent(MemberWearRefHolder memberWearRefHolder) {
    hideTips();
    linNodata.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    // After the append, the new entry sits at index size - 1 and the adapter is told of the
    // insert. When it is the only entry, the adapter gets the whole list instead.
    bands.add(memberWearRefHolder.memberRef);
    if (bands.size() == 1) adapter.setNewData(bands);
    else adapter.notifyItemInserted(bands.size() - 1);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_band_list);
    // Registered here and unregistered in onDestroy, so the add, edit and unbind subscribers only
    // fire while this activity exists.
    EventBus.getDefault().register(this);
    setToolbarTitle("设备管理");
    // The layout has its own back row, so the shared title bar is hidden.
    titleBar.setVisibility(View.GONE);
    // The adapter must exist before the presenter's load can reach showBandList.
    initAdapter();
    showDefaultTips();
    presenter.loadBandList();
    back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    add.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(activity, CheckBandActivity.class);
        // Passes the BindFromCode.设备列表 key as dataFromCode to CheckBandActivity.
        intent.putExtra("dataFromCode", BindFromCode.设备列表.key());
        startActivity(intent);
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe public void onEditBandEvent(final MemberWearRefValue memberWearRefValue) {
    // Replaces the first entry whose id matches the edited one, in both the adapter and the list;
    // if nothing matches, nothing changes.
    for (int i = 0; i < bands.size(); i++) {
      if (bands.get(i).getId().equals(memberWearRefValue.memberRef.getId())) {
        adapter.setData(i, memberWearRefValue.memberRef);
        bands.set(i, memberWearRefValue.memberRef);
        break;
      }
    }
  }

  @Subscribe public void onUnBandEvent(final LabelHolder label) {
    // The event's label carries the id of the unbound entry, and only the first match is removed.
    for (int i = 0; i < bands.size(); i++) {
      if (bands.get(i).getId().equals(label.label)) {
        adapter.remove(i);
        break;
      }
    }
    // Once the last entry is gone, the empty-state panel replaces the list.
    if (bands.size() == 0) {
      linNodata.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Renders one card per MemberWearRef, showing its alias and IMEI.
   */
  private class BandListAdapter extends BaseQuickAdapter<MemberWearRef, BaseViewHolder> {

    public BandListAdapter() {
      super(R.layout.item_band_list);
    }

    protected void bindItem(BaseViewHolder holder, MemberWearRef memberWearRef) {
      // Registering cardView as a child click target is what routes card taps to the listener set
      // in initAdapter.
      holder.setText(R.id.band_name, memberWearRef.getAlias())
          .setText(R.id.band_imei, memberWearRef.getImei())
          .addOnClickListener(R.id.cardView);
    }

    /**
     * BaseQuickAdapter calls convert for each row, and it only delegates to bindItem.
     */
    @Override protected void convert(BaseViewHolder helper, MemberWearRef item) {
      bindItem(helper, item);
    }
  }
}
