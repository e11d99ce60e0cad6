/*
 * Drives the live-location screen with a one-minute countdown and a fetch of a wearer's latest
 * location. The countdown ticks once a second on the main thread, pushes the remaining seconds to
 * the view and signals the end. loadLocation asks locationApi for the location, sending the app
 * token and a DataParam, and passes the result to showLocation. Both subscriptions are registered
 * with addDisposable.
 */
package com.lorsabex.map.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.map.contract.LocationContract;
import com.lorsabex.model.bean.Location;
import com.lorsabex.model.http.params.DataParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LocationPresenter extends BasePresenter<LocationContract.View2>
        implements LocationContract.Presenter {
    public void startCountdown() {
        unsubscribe();
        // interval emits immediately (delay 0) and then every second; take(60) limits it to the
        // values 0 through 59, and map turns those into 60 down to 1.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<Long>(view){
                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 60th tick, because take completes the stream once it has
                        // passed 60 values.
                        view.onCountdownFinished();
                    }

                    private void onTick(Long aLong) {
                        // Subtracting one makes the view see 59, 58, down to 0, so the first tick
                        // shows 59 and the last shows 0 just before onComplete.
                        view.showCountdown(aLong.intValue()-1);
                    }
                }));
    }

    public void loadLocation(String wearerId) {
        DataParam param = new DataParam();
        param.wearerId = wearerId;
        addDisposable(apiManager.locationApi
                .getLocation(app.getToken(),param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<Location>(view, false) {
                    @Override
                    public void onNext(Location location) {
                        onLocationLoaded(location);
                    }

                    private void onLocationLoaded(Location location) {
                        view.showLocation(location);
                    }
                }));
    }
}
