package com.dalralin.bleled.data.remote;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.dalralin.bleled.util.arch.network.NetworkResult;

/**
 * Base observer of network results. Subclasses override onChanged and call super first.
 */
public class NetworkObserver<T> implements Observer<NetworkResult<T>> {
    public NetworkObserver() {
    }

    /**
     * Screens pass themselves and a flag; the base needs neither, since every screen shows
     * progress and errors through its view model.
     */
    public NetworkObserver(Activity activity, Boolean flag) {
    }

    @Override
    public void onChanged(NetworkResult<T> result) {
    }

    /**
     * The text to show for a failed result: the server's message for an {@link ApiException},
     * else the message of the exception.
     */
    public static String getErrorMsg(Context context, NetworkResult<?> result) {
        Throwable e = getErrorException(result);
        if (e == null)
            return "";
        String msg = e.getMessage();
        if (msg == null || msg.isEmpty())
            return e instanceof ApiException ? "error " + ((ApiException) e).getCode() : e.toString();
        return msg;
    }

    public static Throwable getErrorException(NetworkResult<?> result) {
        return result == null ? null : result.error;
    }
}
