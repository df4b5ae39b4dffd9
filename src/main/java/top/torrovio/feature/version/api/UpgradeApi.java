/*
 * Retrofit declaration of a GET to version/upgrade, sending a platform number as a query parameter
 * and returning the version record inside the server envelope.
 */
package top.torrovio.feature.version.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface UpgradeApi {

    @GET("version/upgrade")
    Observable<ResponseBean<VersionEntity>> versionUpgrade(@Query("platform") int platform);
}
