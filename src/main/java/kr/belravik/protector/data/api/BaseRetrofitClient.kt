/*
 * Creates the Retrofit service proxies: six interfaces use the API base URL, and the upload
 * interface uses the second base URL. Both Retrofit instances share one OkHttp client. Nothing is
 * built until a service method is first called. After that, the client and each Retrofit instance
 * are reused for the life of the process.
 */
package kr.belravik.protector.data.api

import java.util.concurrent.TimeUnit

import kr.belravik.protector.Constants

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services: the app's REST API on Constants.AWS_API_BASE and the
 * event-gathering upload on Constants.EG_HTTP_BASE_URL, over one OkHttp client. The scalars
 * converter comes before Gson so the encrypted String bodies go out as they are.
 */
object BaseRetrofitClient {

    /**
     * Built on first use by either Retrofit instance, so both base URLs share its connection pool
     * and header interceptor. Connect, read and write may each take up to two minutes before the
     * call fails.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Accept-Charset", "UTF-8").build())
            }
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build()
    }

    private val apiRetrofit: Retrofit by lazy { retrofit(Constants.AWS_API_BASE) }
    private val eventGatheringRetrofit: Retrofit by lazy { retrofit(Constants.EG_HTTP_BASE_URL) }

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit.create returns a new proxy on each call, so callers may keep the result instead of
     * calling again.
     */
    fun commonService(): CommonService = apiRetrofit.create(CommonService::class.java)

    fun homeService(): HomeService = apiRetrofit.create(HomeService::class.java)

    fun communityService(): CommunityService = apiRetrofit.create(CommunityService::class.java)

    fun userService(): UserService = apiRetrofit.create(UserService::class.java)

    fun scheduleService(): ScheduleService = apiRetrofit.create(ScheduleService::class.java)

    fun storeService(): StoreService = apiRetrofit.create(StoreService::class.java)

    fun eventGatheringService(): EventGatheringService =
        eventGatheringRetrofit.create(EventGatheringService::class.java)
}
