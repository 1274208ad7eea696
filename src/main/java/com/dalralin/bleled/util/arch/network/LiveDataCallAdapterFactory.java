/*
 * Adapts Retrofit calls into LiveData that carry NetworkResult states. get checks the declared
 * return type, the adapter wraps each Call in a LiveData that sends the request on first
 * activation, and toResult turns the response into a success or an error. It decodes the string
 * body with RetrofitHelper.decrypt and reads the code and msg fields to separate server-side
 * failures from successes; bodies it cannot decode pass through unchanged.
 */
package com.dalralin.bleled.util.arch.network;

import androidx.lifecycle.LiveData;

import com.dalralin.bleled.data.remote.ApiException;
import com.dalralin.bleled.data.remote.shequ.BaseResponse;
import com.dalralin.bleled.data.remote.shequ.IShequService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return {@code LiveData<NetworkResult<String>>}. The call is enqueued once,
 * when the LiveData is first observed; it shows loading, then the success or the error.
 * A server answer whose result code is not {@link BaseResponse#CODE_SUCCESS} becomes an error
 * carrying an {@link ApiException} with that code.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its next factory, so methods that do not return a
        // parameterized LiveData are left to others.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType))
            return null;
        Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A LiveData holding anything but a parameterized NetworkResult is rejected outright
        // rather than passed on to another factory.
        if (getRawType(resultType) != NetworkResult.class || !(resultType instanceof ParameterizedType))
            throw new IllegalArgumentException("LiveData must hold NetworkResult<T>");
        // The T of NetworkResult<T> is the type Retrofit asks its converters to produce from the
        // body.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);
        return new LiveDataCallAdapter(bodyType);
    }

    private static class LiveDataCallAdapter implements CallAdapter<String, LiveData<NetworkResult<String>>> {
        private final Type bodyType;

        LiveDataCallAdapter(Type bodyType) {
            this.bodyType = bodyType;
        }

        @Override
        public Type responseType() {
            return bodyType;
        }

        @Override
        public LiveData<NetworkResult<String>> adapt(Call<String> call) {
            return new LiveData<NetworkResult<String>>() {
                // onActive runs each time the observer count goes from zero to one; this flag
                // makes the call go out only once for the lifetime of this LiveData.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (!started.compareAndSet(false, true))
                        return;
                    // Loading is set synchronously, so an observer attached now sees it before any
                    // answer.
                    setValue(NetworkResult.loading());
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            postValue(toResult(response));
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            postValue(NetworkResult.error(t));
                        }
                    });
                }
            };
        }
    }

    static NetworkResult<String> toResult(Response<String> response) {
        // HTTP error statuses become errors with an HttpException before any decoding is tried.
        if (!response.isSuccessful())
            return NetworkResult.error(new HttpException(response));
        String body = response.body();
        if (body == null)
            return NetworkResult.success(null);
        JsonObject answer;
        String json;
        try {
            json = RetrofitHelper.decrypt(IShequService.API_KEY, body);
            JsonElement element = json == null ? null : JsonParser.parseString(json);
            // Every success returns the original body, not the decoded json, so callers decode it
            // again; bodies that decode to arrays, primitives or nothing are also successes.
            if (element == null || !element.isJsonObject())
                return NetworkResult.success(body);
            answer = element.getAsJsonObject();
        } catch (RuntimeException e) {
            // not an encoded answer of the shequ server: hand the body on as it is
            return NetworkResult.success(body);
        }
        JsonElement code = answer.get("code");
        if (code == null || !code.isJsonPrimitive())
            return NetworkResult.success(body);
        // Example: {"code":5,"msg":"x"}, with 5 not equal to CODE_SUCCESS, yields an error holding
        // ApiException(5, "x", json); a missing or JSON-null msg gives an empty string.
        int value = code.getAsInt();
        if (value == BaseResponse.CODE_SUCCESS)
            return NetworkResult.success(body);
        JsonElement msg = answer.get("msg");
        return NetworkResult.error(new ApiException(value,
                msg == null || msg.isJsonNull() ? "" : msg.getAsString(), json));
    }
}
