package com.lorsabex.utils;

import com.lorsabex.constants.DataCode;
import com.lorsabex.model.http.exception.ApiException;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the API streams: where they run, and unwrapping of the response envelope.
 */
public class RxSchedulers {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Code 1000 emits the data; with no data the stream completes without an item, since RxJava
     * carries no null. Any other code fails with an ApiException holding the server's message and
     * the code.
     */
    public static <T> ObservableTransformer<ResHttpResponse<T>, T> handleResult() {
        return new ObservableTransformer<ResHttpResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResHttpResponse<T>> upstream) {
                return upstream.flatMap(new Function<ResHttpResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ResHttpResponse<T> response) {
                        Integer code = response.getCode();
                        if (code != null && code == DataCode._1000.key()) {
                            if (response.getData() == null) {
                                return Observable.empty();
                            }
                            return Observable.just(response.getData());
                        }
                        return Observable.error(new ApiException(response.getMsg(), code));
                    }
                });
            }
        };
    }

    /**
     * The first of a pair with mainThread: subscribes on the io scheduler and unwraps the envelope
     * as handleResult does.
     */
    public static <T> ObservableTransformer<ResHttpResponse<T>, T> io() {
        return new ObservableTransformer<ResHttpResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResHttpResponse<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .compose(RxSchedulers.<T>handleResult());
            }
        };
    }

    /**
     * The second of a pair with io: delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> mainThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
