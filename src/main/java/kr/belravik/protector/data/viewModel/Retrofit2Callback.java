package kr.belravik.protector.data.viewModel;

import kr.belravik.protector.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose default bodies write the request and its outcome to LogUtil's file log.
 * Implementations call super first and then handle the result.
 */
public interface Retrofit2Callback<T> extends Callback<T> {

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        LogUtil.INSTANCE.restfulAPISuccessLog(call, response);
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        LogUtil.INSTANCE.restfulAPIFailLog(call, t);
    }
}
