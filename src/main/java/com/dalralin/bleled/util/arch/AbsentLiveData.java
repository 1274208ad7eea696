package com.dalralin.bleled.util.arch;

import androidx.lifecycle.LiveData;

/**
 * A LiveData whose value is null from the start.
 */
public class AbsentLiveData<T> extends LiveData<T> {
    private AbsentLiveData() {
        super(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
