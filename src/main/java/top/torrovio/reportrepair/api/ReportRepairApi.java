/*
 * Retrofit interface with one call, a GET to repair/kinds carrying the community id as a query
 * parameter, that emits the wrapped repair-kind payload.
 */
package top.torrovio.reportrepair.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

public interface ReportRepairApi {

    @GET("repair/kinds")
    Observable<ResponseBean<RRSelectorEntity>> getHomeInfo(@Query("communityId") int communityId);
}
