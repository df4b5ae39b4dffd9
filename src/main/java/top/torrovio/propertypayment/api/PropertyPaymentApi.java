/*
 * Retrofit endpoint that fetches a community's grouped bills as a BillListEntity; BillFragment
 * calls it on each load.
 */
package top.torrovio.propertypayment.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.propertypayment.entity.BillListEntity;

public interface PropertyPaymentApi {

    @GET("payment/bills")
    Observable<ResponseBean<BillListEntity>> getBills(@Query("communityId") int communityId);
}
