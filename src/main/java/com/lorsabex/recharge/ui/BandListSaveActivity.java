/*
 * Screen that lists the user's bands and opens ServiceFeeActivity for the one tapped. On create it
 * sets up the list, registers with EventBus and asks BandListPresenter to load. showBands fills
 * the adapter and keeps the same list in bands, so a tap position maps back to its IMEI.
 * ServiceFeeActivity posts a PaySuccessEvent on success and on its failure paths, and each event
 * triggers a reload so end times refresh.
 */
package com.lorsabex.recharge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.base.animation.LoadAnimation;
import com.lorsabex.event.PaySuccessEvent;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.recharge.contract.BandListContract;
import com.lorsabex.recharge.presenter.BandListPresenter;
import com.lorsabex.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BandListSaveActivity extends BaseMvpActivity<BandListPresenter> implements BandListContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; // 列表

    private BandListAdapter adapter;

    /**
     * Must hold the same list as the adapter, since click positions index into it.
     */
    private List<WearerPreview> bands = new ArrayList<>();


    private void initViews() {
        adapter = new BandListAdapter();
        adapter.openLoadAnimation(new LoadAnimation());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Child clicks only fire for views registered in bindBand, here the card view. The IMEI
        // becomes the "imei" extra that ServiceFeeActivity sends with its recharge request.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, ServiceFeeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("imei", bands.get(position).getBand().getImei());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectBandListSave(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_band_list_save);
        // Registered before the first load and unregistered in onDestroy, so pay events that
        // arrive while the screen exists trigger reloads.
        EventBus.getDefault().register(this);
        setToolbarTitle("充值");
        // The default tips stay shown until showBands receives a non-empty list.
        showDefaultTips();
        initViews();
        presenter.loadBands();
    }

    @Override
    public void showBands(List<WearerPreview> bands) {
        // A null or empty list keeps the previous rows. Only the loading
        // indicator is hidden.
        if (bands == null || bands.size() == 0) {
            hideLoading();
            return;
        }
        hideTips();// 移除遮罩
        this.bands = bands;
        adapter.setNewData(bands);
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // 移除遮罩
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPaySuccessMessage(PaySuccessEvent m){
        presenter.loadBands();
    }

    /**
     * Raw-typed adapter: convert casts each item to WearerPreview, so only WearerPreview lists may
     * be passed to setNewData.
     */
    private class BandListAdapter extends BaseQuickAdapter {

        public BandListAdapter() {
            super(R.layout.item_band_list_save);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindBand(helper, (WearerPreview)item);
        }

        protected void bindBand(BaseViewHolder helper, WearerPreview bandWearer) {
            helper.setText(R.id.equipmentname, bandWearer.getName())
                    .setText(R.id.equipmentsn, bandWearer.getBand().getImei())
                    .addOnClickListener(R.id.cardView);
            // End time is optional. When it is null, the endTime text is cleared here.
            if (bandWearer.getBand().getEndTime() != null) {
                 // The end time is passed to new Date as epoch milliseconds and formatted with the
                 // pattern yyyy-MM-dd, which drops the time of day.
                 helper.setText(R.id.endTime, "到期时间：" + DateUtils.format(new Date(bandWearer.getBand().getEndTime()), "yyyy-MM-dd"));
            } else {
                 helper.setText(R.id.endTime, "");
            }
        }
    }

}
