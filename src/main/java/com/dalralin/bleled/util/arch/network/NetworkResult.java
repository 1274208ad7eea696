package com.dalralin.bleled.util.arch.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * One state of a network call: loading, a success carrying data, or an error carrying the cause.
 */
public class NetworkResult<T> {

    public enum Status {
        loading,
        success,
        error
    }

    public final LiveData<Status> status;
    public final T data;
    public final Throwable error;

    private NetworkResult(Status status, T data, Throwable error) {
        // The value constructor needs no main thread, so results can be built on OkHttp threads.
        this.status = new MutableLiveData<>(status);
        this.data = data;
        this.error = error;
    }

    public static <T> NetworkResult<T> loading() {
        return new NetworkResult<>(Status.loading, null, null);
    }

    public static <T> NetworkResult<T> success(T data) {
        return new NetworkResult<>(Status.success, data, null);
    }

    public static <T> NetworkResult<T> error(Throwable error) {
        return new NetworkResult<>(Status.error, null, error);
    }
}
