/*
 * Stores a result code delivered through a ResultReceiver in a volatile field so another thread
 * can poll for it briefly; -1 means no result yet.
 */
package com.dalralin.bleled.common.receiver;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

public class ServiceResultReceiver extends ResultReceiver {
    public volatile int result = -1;

    public ServiceResultReceiver() {
        super(null);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        this.result = resultCode;
        Log.d("IMMResult", String.valueOf(resultCode));
    }

    /**
     * Polls every 100 ms for at most 500 ms and then returns whatever is stored, so a late reply
     * yields -1; an interrupt restores the flag and returns early.
     */
    public int getResult() {
        try {
            int waitedMs = 0;
            // wait up to 500 ms for a result to arrive
            while (this.result == -1 && waitedMs < 500) {
                Thread.sleep(100);
                waitedMs += 100;
            }
        } catch (InterruptedException e) {
            Log.e("IMMResult", e.getMessage());
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
