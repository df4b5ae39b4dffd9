/*
 * Runs an API Observable on the IO scheduler and delivers its result on the Android main thread.
 * Code 200 goes to onSuccess, and any other code or thrown error goes to onFailure, which does
 * nothing by default.
 */
package top.torrovio.foundation.datasource.network.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class NetWorkDelegate {

    public interface BaseEnqueueCall<T> {
        void onSuccess(ResponseBean<T> response);

        default void onFailure(Throwable throwable, ResponseBean<T> response) {
        }
    }

    /**
     * The caller should dispose the returned Disposable when it goes away, or callbacks can still
     * arrive afterwards; a timeout, e.g., arrives as onFailure(throwable, envelope with code -1
     * and the exception message).
     */
    public static <T> Disposable enqueue(Observable<ResponseBean<T>> observable, BaseEnqueueCall<T> call) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        call.onSuccess(bean);
                    } else {
                        // A server-side failure passes a null throwable with the real envelope;
                        // e.g. code 401 reaches onFailure(null, bean).
                        call.onFailure(null, bean);
                    }
                }, throwable -> call.onFailure(throwable, new ResponseBean<>(-1, throwable.getMessage())));
    }
}
