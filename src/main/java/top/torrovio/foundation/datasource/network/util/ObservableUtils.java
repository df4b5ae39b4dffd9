/*
 * Builds a StatisticsApi proxy from NetWorkManager and returns the banner-statistics request.
 * Nothing is sent until the caller subscribes, e.g. through NetWorkDelegate.enqueue.
 */
package top.torrovio.foundation.datasource.network.util;

import io.reactivex.Observable;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.api.StatisticsApi;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class ObservableUtils {

    public static Observable<ResponseBean<String>> createStatistics(int id) {
        return NetWorkManager.getInstance().create(StatisticsApi.class).createStatistics(id);
    }
}
