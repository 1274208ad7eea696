// Stand-in for com.facebook.stetho.Stetho (a debug bridge, not served by the registry here): does nothing.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
