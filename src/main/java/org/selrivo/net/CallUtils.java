/*
 * Declares Retrofit service interfaces. getAboutUs sends GET getAboutUs?platformId=... against the
 * base URL and returns the raw ResponseBody.
 */
package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's API calls, each relative to NetConfiguration.server_api_url.
 */
public class CallUtils {

    public interface getAboutUs {
        @GET("getAboutUs")
        Call<ResponseBody> getCall(@Query("platformId") String platformId);
    }
}
