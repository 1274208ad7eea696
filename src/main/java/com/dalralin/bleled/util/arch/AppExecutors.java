package com.dalralin.bleled.util.arch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors shared by the data layer. Only the main-thread one is used.
 */
public class AppExecutors {
    private final Executor mainThread = new MainThreadExecutor();

    public Executor getMainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
