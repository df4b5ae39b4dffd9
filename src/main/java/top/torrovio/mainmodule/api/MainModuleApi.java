/*
 * Retrofit endpoints for the home page. Each returns an RxJava Observable of the server's
 * ResponseBean wrapper.
 */
package top.torrovio.mainmodule.api;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.entity.HomeEntity;

public interface MainModuleApi
{
    /**
     * communityId goes as a query parameter, and the whole home page arrives as one HomeEntity.
     */
    @GET("home/index")
    Observable<ResponseBean<HomeEntity>> home(@Query("communityId") int communityId);

    /**
     * Returns only the neighbour posts, as the same bean type used in HomeEntity's bbsList.
     */
    @GET("home/bbs")
    Observable<ResponseBean<List<HomeEntity.BbsListBean>>> fetchBBSList(@Query("communityId") int communityId);

    /**
     * A form-encoded POST that sends the dynamics item's id as field "id"; the reply's data is a
     * plain String.
     */
    @FormUrlEncoded
    @POST("home/review/view")
    Observable<ResponseBean<String>> viewCommunityDynamics(@Field("id") int id);
}
