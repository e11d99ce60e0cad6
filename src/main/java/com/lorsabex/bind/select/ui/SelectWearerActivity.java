/*
 * Lists the wearers passed in the launching intent and lets the user bind one to a device by
 * picking a relationship from a dialog. A row tap opens the relationship list. The chosen index,
 * plus one, goes to the presenter together with the intent's imei and pin. The presenter's success
 * callback, showWearer, posts a MemberWearRefHolder event and closes the screen. The activity is
 * registered on the default EventBus from onCreate to onDestroy, so any such event, its own post
 * included, also finishes it. The toolbar's right action opens FirstBindActivity with the same
 * extras.
 */
package com.lorsabex.bind.select.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.first.ui.FirstBindActivity;
import com.lorsabex.bind.select.contract.SelectWearerContract;
import com.lorsabex.bind.select.presenter.SelectWearerPresenter;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.SnackbarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectWearerActivity extends BaseMvpActivity<SelectWearerPresenter> implements SelectWearerContract.View2{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backs the adapter rows, and the click handler uses the same positions to pick the wearer id.
     */
    private List<CheckBind.NoImeiWearer> noImeiWearers;
    /**
     * Forwarded unchanged to FirstBindActivity, and to MainActivity with wearerId added.
     */
    private Bundle extras;
    private WearerAdapter wearerAdapter;


    @Override
    public void showWearer(MemberWearRef memberWearRef) {
        hideLoading2();
        EventBus.getDefault().post(new MemberWearRefHolder(memberWearRef));
        // dataFromCode defaults to 1, so only an explicit 0 takes this branch. The branch sets
        // registerbind, adds the bound wearerId to the forwarded extras and opens MainActivity.
        if(extras.getInt("dataFromCode",1)==0){//注册进来的需要跳转主页
            app.getHelper().put("registerbind",true);
            Intent intent = new Intent(activity, MainActivity.class);
            extras.putString("wearerId",memberWearRef.getWearerId());
            intent.putExtras(extras);
            startActivity(intent);
        }
        finish();
    }



    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Runs after the base class's own error handling and shows the message in a Snackbar
        // anchored to the list.
        SnackbarUtils.show(recyclerView,msg,3);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectSelectWearer(this);
    }

    /**
     * Finishes on any MemberWearRefHolder posted on the default bus. The screen therefore closes
     * when a bind completes elsewhere, as well as after its own post in showWearer.
     */
    @Subscribe
    public void onBindSuccess(MemberWearRefHolder holder){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentLayout(R.layout.activity_select_bind);
        setToolbarTitle("选择穿戴者");
        // The listener reads extras only when clicked, so it sees the value assigned below even
        // though it is registered first.
        titleBar.setRightTextActionButton("新建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,FirstBindActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        extras = getIntent().getExtras();
        // wearerList is read as a serializable list of NoImeiWearer and fed to the adapter as its
        // rows.
        noImeiWearers = (List<CheckBind.NoImeiWearer>) getIntent().getSerializableExtra("wearerList");
        wearerAdapter = new WearerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wearerAdapter);
        wearerAdapter.setNewData(noImeiWearers);
        wearerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                new MaterialDialog.Builder(activity)
                        .title("关系")
                        .items(R.array.guanxi)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                showLoading2();
                                // which is the zero-based index into R.array.guanxi, so the first
                                // entry is sent as relationId 1. The loading indicator shown here
                                // is hidden again in showWearer.
                                presenter.bindWearer(extras.getString("imei"),extras.getString("pin"),noImeiWearers.get(position).getId(),which+1);
                            }
                        })
                        .positiveText(android.R.string.cancel)
                        .show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders each row from item_select_wearer, with convert delegating to bindItem.
     */
    private class WearerAdapter extends BaseQuickAdapter<CheckBind.NoImeiWearer,BaseViewHolder>{

        public WearerAdapter() {
            super(R.layout.item_select_wearer);
        }

        protected void bindItem(BaseViewHolder holder, CheckBind.NoImeiWearer item) {
            holder.setText(R.id.name,item.getName())
                    .setText(R.id.phone,item.getPhone());
            RoundedImageView imageView = holder.getView(R.id.face);
            // A null face shows the bundled default avatar. Any other value, including an empty
            // string, is handed to Glide for the rounded image view.
            if(item.getFace()==null) {
                holder.setImageResource(R.id.face, R.mipmap.default_user_face);
            }else {
                Glide.with(mContext).load(item.getFace()).into(imageView);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CheckBind.NoImeiWearer o) {
            bindItem(baseViewHolder,o);
        }

    }


}
