/*
 * Loads and saves a wearer's geofence through settingApi and sends the results to the fence view.
 * Both calls build a GeoFencingParam and pass the app token. Each applies the shared scheduler and
 * result-handling transformers and registers its subscription with addDisposable. loadFence hands
 * the fetched fence to showFence. saveFence reports back only on completion, passing the status it
 * was called with.
 */
package com.lorsabex.map.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.map.contract.FenceContract;
import com.lorsabex.model.bean.GeoFencing;
import com.lorsabex.model.http.params.GeoFencingParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class FencePresenter extends BasePresenter<FenceContract.View2>
        implements FenceContract.Presenter {
    public void loadFence(String wearerId) {
        GeoFencingParam param = new GeoFencingParam();
        param.wearerId = wearerId;
        addDisposable(apiManager.settingApi
                .getFence(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<GeoFencing>(view, false) {
                    @Override
                    public void onNext(GeoFencing geoFencing) {
                        onFenceLoaded(geoFencing);
                    }

                    private void onFenceLoaded(GeoFencing geoFencing) {
                        view.showFence(geoFencing);
                    }
                }));
    }

    public void saveFence(String wearerId,double lat,double lng,int radius,int status) {
        GeoFencingParam param = new GeoFencingParam();
        param.wearerId = wearerId;
        // Coordinates are sent as decimal strings from String.valueOf, so 39.90403 becomes
        // "39.90403".
        param.lat = String.valueOf(lat);
        param.lng = String.valueOf(lng);
        param.radius = radius;
        param.status = status;
        addDisposable(apiManager.settingApi
                .saveFence(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiCompletableObserver(view){
                    @Override
                    public void onComplete() {
                        // status is the caller's own argument captured by the inner class, not a
                        // value read from the response; AFenceActivity passes 0 when the switch is
                        // turned off and 1 on confirm.
                        view.onFenceSaved(status);
                    }
                }));
    }
}
