/*
 * A process-wide holder of app settings and the Retrofit client. setBaseURL must run before init,
 * which builds Retrofit with Gson conversion and RxJava2 call adapters; create then makes API
 * proxies from that client. The other fields are plain values that other code stores and reads.
 */
package top.torrovio.foundation.datasource.network;

import android.app.Application;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    private static final NetWorkManager INSTANCE = new NetWorkManager();

    private String privacyURL;
    private String baseURL;
    private String httpVerify;
    private String mineVote;
    private String flavor;
    private int statusBarHeight;
    /**
     * Null until init runs, so calling create before init throws a NullPointerException.
     */
    private Retrofit retrofit;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    // Calling it again after setBaseURL re-points the Apis created afterwards.
    public void init(Application application) {
        // baseURL is read at this point, so a null value makes the builder throw; Retrofit also
        // rejects a base URL with a path that does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call asks the current Retrofit for a proxy; e.g. create(UpgradeApi.class) gives an
     * object whose methods return Observables, thanks to the RxJava2 adapter.
     */
    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public void setPrivacyURL(String privacyURL) {
        this.privacyURL = privacyURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    /**
     * Takes effect only at the next init, since Retrofit copies the URL when it is built.
     */
    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getHttpVerify() {
        return httpVerify;
    }

    public void setHttpVerify(String httpVerify) {
        this.httpVerify = httpVerify;
    }

    public String getMineVote() {
        return mineVote;
    }

    public void setMineVote(String mineVote) {
        this.mineVote = mineVote;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
