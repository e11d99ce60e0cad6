/*
 * Loads and caches home-screen data for the selected wearer. loadIndex refreshes the wearer list,
 * the selection, banners and function items in the DAOs and on app, and getters such as
 * getBannerUrls and getFunctionItems read those stores back; loadBandStat and the ten real-time
 * loaders request data for app's current wearer and pass it to the view. The selection changes
 * only in selectWearer and loadIndex, and both store it as JSON in selMemberWearRefDao after
 * clearing it. loadUpgrade and registerPushToken are one-off requests, and startRefreshTimer calls
 * autoRefresh once after a second.
 */
package com.lorsabex.main.fragment.presenter;

import com.lorsabex.App;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.constants.DataCode;
import com.lorsabex.main.fragment.contract.HomeContract;
import com.lorsabex.model.bean.BandStat;
import com.lorsabex.model.bean.Banner;
import com.lorsabex.model.bean.Bp;
import com.lorsabex.model.bean.Breath;
import com.lorsabex.model.bean.Fatigue;
import com.lorsabex.model.bean.FunctionItem;
import com.lorsabex.model.bean.Hr;
import com.lorsabex.model.bean.Index;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.bean.Mood;
import com.lorsabex.model.bean.Sedentary;
import com.lorsabex.model.bean.Sleep;
import com.lorsabex.model.bean.Spo2;
import com.lorsabex.model.bean.Sport;
import com.lorsabex.model.bean.TempBody;
import com.lorsabex.model.bean.Upgrade;
import com.lorsabex.model.http.exception.ApiException;
import com.lorsabex.model.http.params.AppParam;
import com.lorsabex.model.http.params.BandParam;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {

    /**
     * Starts false and becomes true when getFunctionItems sees a non-empty list; nothing in this
     * class sets it back.
     */
    public Boolean hasFunctionItems = false;
    /**
     * Same one-way flag for banners, set by getBannerUrls.
     */
    public Boolean hasBanners = false;
    /**
     * One request object shared by all ten real-time loaders; each overwrites only wearerId before
     * its call, so other fields keep DataParam's initial values.
     */
    DataParam dataParam = new DataParam();


    public List<MemberWearRef> getWearers() {
        return app.getMemberWearRefs();
    }

    public void selectWearer(MemberWearRef wearRef) {
        // unsubscribe() runs before the selection changes; the wearer is then kept on app and
        // written as JSON to selMemberWearRefDao, replacing, after deleteAll, whatever loadIndex
        // or an earlier call stored there.
        unsubscribe();
        app.memberWearRef = wearRef;
        dataManager.selMemberWearRefDao.deleteAll();
        dataManager.selMemberWearRefDao.save(JsonUtils.toJson(wearRef));
    }


    //加载体检数据
    public void loadBandStat(final Integer type) {
        // type selects the callback: 0 goes to showBandStat, 1 to showBandStatHistory, and any
        // other value shows nothing. As an Integer compared with int literals it is unboxed, so a
        // null type throws NullPointerException. A wearer must be selected, since getWearerId is
        // called on it.
        BandParam param = new BandParam();
        param.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.bandApi.getBandStat(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<BandStat>(view,false) {
                    @Override
                    public void onNext(BandStat stat) {
                        if(type == 0){
                            view.showBandStat(stat);
                        }else if(type == 1){
                            view.showBandStatHistory(stat);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // hideLoading3 runs for every error. An ApiException whose code equals
                        // DataCode._10000's key sends null to the callback matching type; one
                        // equal to DataCode._1003's key is passed to onResultCode; any other
                        // ApiException code ends here. Only non-ApiException errors reach
                        // ApiObserver's inherited onError.
                        view.hideLoading3();
                        if (e instanceof ApiException){
                            ApiException ax =(ApiException) e;
                            if (ax.getCode() == DataCode._10000.key()) {
                                if (type == 0) {
                                    //清空首页体检数据
                                    view.showBandStat(null);
                                } else if (type == 1) {
                                    view.showBandStatHistory(null);
                                }
                            }else if (ax.getCode() == DataCode._1003.key()) {
                                view.onResultCode(DataCode._1003.key());
                            }
                        }else {
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * 获取当前佩戴者
     */

    public MemberWearRef getCurrentWearer(){
        return app.getMemberWearRef();
    }

    /**
     * 获取ImageUrl
     */
    public List<String> getBannerUrls() {
        // Maps banners cached by loadIndex to their image URLs in stored order, e.g. two banners
        // give a two-entry list; a null or empty result gives an empty list, and the loop
        // condition repeats the null check so banners is never dereferenced when null.
        List<Banner> banners = this.dataManager.bannerDao.getBanners();
        if (banners != null && banners.size() > 0) {
            hasBanners=true;
        }
        List<String> imgUrls = new ArrayList<>();
        for (int i = 0; banners != null && i < banners.size(); i++) {
            imgUrls.add(banners.get(i).getImgUrl());
        }
        return imgUrls;
    }

    public List<FunctionItem> getFunctionItems(){
        // Returns the DAO's list unchanged, null included; only the flag records whether it had
        // entries.
        List<FunctionItem> functionItems = dataManager.functionItemDao.findAllSorted();
        if(functionItems != null && functionItems.size() > 0)
            hasFunctionItems=true;
        return functionItems;
    }


    public Integer getStatus2() {
        return dataManager.mapTypeDao.findMapType().getStatus();
    }


    //加载首页体检数据
    public void loadIndex() {
        // All caching below happens in onNext, only after a successful response.
        addDisposable(apiManager.indexApi.index(app.getToken())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Index>(view,false) {
                    @Override
                    public void onNext(Index index) {
                        //判断当前佩戴者是不是还在佩戴者列表里面，如果在就选中该佩戴者
                        if(index.getWearerList()!=null &&index.getWearerList().size()>0){
                            // Only a non-empty wearer list replaces stored data: both wearer
                            // tables are cleared and the new list is saved and put on app. A null
                            // or empty list leaves the old list and selection as they were.
                            dataManager.memberWearRefDao.deleteAll();
                            dataManager.selMemberWearRefDao.deleteAll();
                            dataManager.memberWearRefDao.saveAll(index.getWearerList());
                            app.memberWearRefs=index.getWearerList();
                            //如果app里面没有存放该佩戴者的话，那么取第一个返回的佩戴者
                            boolean found = false;
                            // The current wearer is matched by getId, and the new list's object is
                            // stored and set on app, so its fields come from this response. E.g.
                            // current id 7 with returned ids [3, 7] selects the second entry; with
                            // ids [3, 5] found stays false.
                            if(app.getMemberWearRef() !=null){
                                for (int i = 0; i<index.getWearerList().size(); i++){
                                    if(app.getMemberWearRef().getId().equals(index.getWearerList().get(i).getId())){
                                        dataManager.selMemberWearRefDao.save(JsonUtils.toJson(index.getWearerList().get(i)));
                                        app.memberWearRef=index.getWearerList().get(i);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if(!found){
                                // With no current wearer, or one missing from the list, the first
                                // wearer in the list becomes the selection.
                                dataManager.selMemberWearRefDao.save(JsonUtils.toJson((index.getWearerList().get(0))));
                                app.memberWearRef=index.getWearerList().get(0);
                            }
                        }
                        // showIndex runs after the wearer stores are updated but before banners
                        // and function items are saved, so getBannerUrls or getFunctionItems
                        // called inside showIndex still return the earlier data.
                        view.showIndex(index);
                        // A null or empty banner list keeps the cached banners, whereas function
                        // items are replaced with getItems() on every successful response.
                        if(index.getBannerList()!=null &&index.getBannerList().size()>0){
                            dataManager.bannerDao.saveBanners(index.getBannerList());
                        }
                        dataManager.functionItemDao.replaceAll(index.getItems());
                    }
                }));

    }

    // 加载心率数据
    public void loadHeartRate() {
        // Every real-time loader follows this order: unsubscribe(), then point the shared
        // dataParam at the current wearer, then send the result to the loosely typed showData.
        // These loaders pass true to ApiObserver, where loadBandStat, loadIndex and loadUpgrade
        // pass false.
        unsubscribe();
        // app.getMemberWearRef() must not be null here, or getWearerId throws
        // NullPointerException.
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getHr(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Hr>(view,true) {
                    @Override
                    public void onNext(Hr hr) {
                        view.showData(hr);
                    }
                }));
    }

    // 加载血压数据
    public void loadBloodPressure() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        // Bp goes to the same showData as every other real-time type, so the view tells results
        // apart by runtime type.
        addDisposable(apiManager.realTimeApi.getbp(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Bp>(view,true) {
                    @Override
                    public void onNext(Bp bp) {
                        view.showData(bp);
                    }
                }));
    }

    // 加载血氧数据
    public void loadSpo2() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getSpo2(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Spo2>(view,true) {
                    @Override
                    public void onNext(Spo2 spo2) {
                        view.showData(spo2);
                    }
                }));
    }

    // 加载呼吸数据
    public void loadBreath() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getBreath(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Breath>(view,true) {
                    @Override
                    public void onNext(Breath breath) {
                        view.showData(breath);
                    }
                }));
    }

    // 加载步数数据
    public void loadSteps() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        // The steps request returns a Sport object, which is what showData receives.
        addDisposable(apiManager.realTimeApi.getStep(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Sport>(view,true) {
                    @Override
                    public void onNext(Sport sport) {
                        view.showData(sport);
                    }
                }));
    }

    // 加载睡眠数据
    public void loadSleep() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getSleep(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Sleep>(view,true) {
                    @Override
                    public void onNext(Sleep sleep) {
                        view.showData(sleep);
                    }
                }));
    }

    // 加载体温数据
    public void loadTempBody() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getTempBody(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<TempBody>(view,true) {
                    @Override
                    public void onNext(TempBody tempBody) {
                        view.showData(tempBody);
                    }
                }));
    }

    // 加载心情数据
    public void loadMood() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getMood(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Mood>(view,true) {
                    @Override
                    public void onNext(Mood mood) {
                        view.showData(mood);
                    }
                }));
    }

    // 加载疲劳度数据
    public void loadFatigue() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        addDisposable(apiManager.realTimeApi.getFatigue(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Fatigue>(view,true) {
                    @Override
                    public void onNext(Fatigue fatigue) {
                        view.showData(fatigue);
                    }
                }));
    }


    // 加载久坐数据
    public void loadSedentary() {
        unsubscribe();
        dataParam.wearerId = app.getMemberWearRef().getWearerId();
        // Last of the ten loaders; it follows the same unsubscribe-then-request order as
        // loadHeartRate.
        addDisposable(apiManager.realTimeApi.getSendentary(app.getToken(),dataParam)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Sedentary>(view,true) {
                    @Override
                    public void onNext(Sedentary sedentary) {
                        view.showData(sedentary);
                    }
                }));
    }

    /**
     * 注册PUSH
     */
    public void registerPushToken() {
        // Reads the stored push token under the key push-token and returns without a request when
        // StringUtils.isEmpty reports it empty, so nothing is sent until a token has been saved.
        String token = this.app.getHelper().getString("push-token");
        if (StringUtils.isEmpty(token)) {
            return;
        }
        MemberParam param = new MemberParam();
        param.token=token;
        // Takes the auth token from App.getInstance() instead of the injected app field used by
        // the other requests; onComplete is empty, so success has no visible effect and failures
        // go to ApiCompletableObserver.
        addDisposable(
                this.apiManager.pushMsgApi.regPushToken(App.getInstance().getToken(),param)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                              }
                        }));
    }

    public void loadUpgrade() {
        AppParam param = new AppParam();
        // os is always 1 here, and unlike the other requests in this class no auth token is sent
        // with the upgrade check.
        param.os = 1;
        addDisposable(
                this.apiManager.indexApi.getUpgrade(param)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<Upgrade>(view,false) {
                            @Override
                            public void onNext(Upgrade upgrade) {
                                view.showUpgrade(upgrade);
                            }
                        }));
    }

    public void startRefreshTimer(){
        // The timer emits once after one second, calls autoRefresh, then completes; a further
        // refresh needs another call to this method.
        addDisposable(io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        view.autoRefresh();
                    }
                }, Throwable::printStackTrace));
    }

    public void cancelRequests() {
        // Public wrapper that lets the view call the base class's unsubscribe().
        unsubscribe();
    }
}
