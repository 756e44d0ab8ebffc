/*
 * Lazily builds one Retrofit service proxy per instance and returns the cached proxy afterwards.
 * The first getClient call assembles an OkHttp client whose first interceptor adds charset headers
 * and the WebView cookie to every request, then a logging interceptor, and binds Retrofit to
 * Constants.V2_API_BASE. Once cached, the serviceType argument of later calls is ignored. Any
 * exception during construction is swallowed and null is returned, so the next call tries again.
 */
package kr.belravik.protector.lib.network.retrofit;

import android.webkit.CookieManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kr.belravik.protector.Constants;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 레트로핏2 기본 클라이언트.
 *
 * @param <T> the type parameter
 */
public class DefaultRestClient<T> {
    /**
     * Null until the first successful build; afterwards every call returns this same proxy.
     */
    private T service;

    /**
     * Gets client.
     *
     * @param serviceType the service type
     * @return the client
     */
    public T getClient(Class<? extends T> serviceType) {
        try {
            if (service == null) {
                // With no level set, the interceptor defaults to Level.NONE and logs nothing.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(new Interceptor() {
                            // Reads the WebView's cookies on each request, so API calls carry
                            // whatever session the embedded web pages hold at that moment.
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // Cookie
                                String cookie = CookieManager.getInstance().getCookie("https://protector.app.example");

                                Request original = chain.request();
                                Request.Builder requestBuilder = original.newBuilder();
                                // header() replaces any existing value instead of appending a
                                // second one.
                                requestBuilder.header("Accept-Charset", "UTF-8");
                                requestBuilder.header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

                                // getCookie yields null when no cookie is stored, and then no
                                // Cookie header is sent.
                                if (cookie != null) {
                                    requestBuilder.header("Cookie", cookie);
                                }

                                // Keeps the original method and body so only headers change.
                                requestBuilder.method(original.method(), original.body());
                                return chain.proceed(requestBuilder.build());
                            }
                        })
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .readTimeout(2, TimeUnit.MINUTES)
                        .writeTimeout(2, TimeUnit.MINUTES)
                        .retryOnConnectionFailure(false)
                        .build();

                // Retrofit uses the first converter that accepts a type, so any non-String body or
                // response falls through to Gson.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(Constants.V2_API_BASE)
                        .client(client)
                        // Before Gson, so the encrypted String bodies go out as they are.
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                // Returns a dynamic proxy that turns each annotated interface method into an HTTP
                // call.
                service = retrofit.create(serviceType);
            }
        } catch (Exception e) {
        }
        // Null when construction failed; callers must handle that.
        return service;
    }
}
