/*
 * Retrofit endpoint that sends a GET to access/doorType with communityId as a query parameter and
 * expects a String payload inside ResponseBean.
 */
package top.torrovio.accesscontrol.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface AccessControlApi {

    @GET("access/doorType")
    Observable<ResponseBean<String>> getDoorType(@Query("communityId") int communityId);
}
