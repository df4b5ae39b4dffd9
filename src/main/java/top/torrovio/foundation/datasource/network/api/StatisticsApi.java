/*
 * Retrofit declaration posting a banner id as a form field to statistics/banner; the reply's data
 * is read as a string.
 */
package top.torrovio.foundation.datasource.network.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface StatisticsApi {
    @POST("statistics/banner")
    @FormUrlEncoded
    Observable<ResponseBean<String>> createStatistics(@Field("id") int id);
}
