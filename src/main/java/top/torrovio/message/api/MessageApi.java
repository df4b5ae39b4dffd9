/*
 * Retrofit endpoint that asks whether unread messages exist. It takes no parameters and yields a
 * CheckCountEntity.
 */
package top.torrovio.message.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.entity.CheckCountEntity;

public interface MessageApi {

    @GET("message/checkCount")
    Observable<ResponseBean<CheckCountEntity>> getCheckCount();
}
