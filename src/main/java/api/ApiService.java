/*
 * Retrofit interface with two calls: a POST of the sign-in body to a path relative to the base,
 * and a GET of any full URL.
 */
package api;

import com.belsalia.app.model.SignInModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's API. Bodies come back raw; callers parse them with Gson.
 */
public interface ApiService {
    @POST("vpn_api.php")
    Call<ResponseBody> login(@Body SignInModel model);

    @GET
    Call<ResponseBody> getServerList(@Url String url);
}
