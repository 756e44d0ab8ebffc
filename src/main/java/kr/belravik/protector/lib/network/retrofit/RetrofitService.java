package kr.belravik.protector.lib.network.retrofit;

import kr.belravik.protector.vo.CommonVO;
import kr.belravik.protector.vo.PushTokenVO;
import kr.belravik.protector.vo.SNSLoginVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 레트로핏 인터페이스 클래스.
 */
public interface RetrofitService {

    /**
     * v2/common/version/android/protector/{version}/{deviceId}
     *
     * @param accessToken the access token
     * @param userAgent   the user agent
     * @param version     the version
     * @param deviceId    the device id
     * @return the version
     */
    @Headers({"UserType:protector"})
    @GET("v2/common/version/android/protector/{version}/{deviceId}")
    Call<CommonVO> getVersion(@Header("Authorization") String accessToken, @Header("User-Agent") String userAgent, @Path("version") String version, @Path("deviceId") String deviceId);

    /**
     * v2/common/version/android/protector/{version}/{deviceId}/{adid_key}
     *
     * @param accessToken the access token
     * @param userAgent   the user agent
     * @param version     the version
     * @param deviceId    the device id
     * @param adidKey     the adid key
     * @return the version
     */
    @Headers({"UserType:protector"})
    @GET("v2/common/version/android/protector/{version}/{deviceId}/{adid_key}")
    Call<CommonVO> getVersion(@Header("Authorization") String accessToken,
                              @Header("User-Agent") String userAgent,
                              @Path("version") String version,
                              @Path("deviceId") String deviceId,
                              @Path("adid_key") String adidKey);

    /**
     * v2/common/user/key
     *
     * @param accessToken the access token
     * @param userAgent   the user agent
     * @return the RSA public key
     */
    @Headers({"UserType:protector"})
    @GET("v2/common/user/key")
    Call<CommonVO> getRSAPublicKey(@Header("Authorization") String accessToken, @Header("User-Agent") String userAgent);

    /**
     * v2/pg/easy/request
     *
     * @param accessToken the access token
     * @param userAgent   the user agent
     * @param body        the body
     * @return the payment
     */
    @Headers({"UserType:protector"})
    @POST("v2/pg/easy/request")
    Call<CommonVO> getPayment(@Header("Authorization") String accessToken, @Header("User-Agent") String userAgent, @Body String body);

    /**
     * v2/common/push/key
     *
     * @param accessToken the access token
     * @param userAgent   the user agent
     * @param body        the body
     * @return the call
     */
    @Headers({"UserType:protector"})
    @POST("v2/common/push/key")
    Call<PushTokenVO> registerPushToken(@Header("Authorization") String accessToken, @Header("User-Agent") String userAgent, @Body String body);

    /**
     * v2/common/device-log
     *
     * @param userAgent   the user agent
     * @param id          the device id part
     * @param log         the log file part
     * @return the call
     */
    @Multipart
    @Headers({"UserType:protector"})
    @POST("v2/common/device-log")
    Call<CommonVO> sendDeviceLog(@Header("User-Agent") String userAgent, @Part MultipartBody.Part id, @Part MultipartBody.Part log);

    /**
     * v2/common/device/uuid/{deviceId}
     *
     * @param userAgent the user agent
     * @param deviceId  the device id
     * @return the call
     */
    @Headers({"UserType:protector"})
    @GET("v2/common/device/uuid/{deviceId}")
    Call<CommonVO> getDeviceId(@Header("User-Agent") String userAgent, @Path("deviceId") String deviceId);

    /**
     * Sns login call.
     *
     * @param userAgent the user agent
     * @param body      the body
     * @param type      the type
     * @return the call
     */
    @Headers({"Content-Type:text/plain"})
    @POST("v2/protector/social/{id}")
    Call<SNSLoginVO> snsLogin(@Header("User-Agent") String userAgent, @Body String body, @Path("id") String type);
}
