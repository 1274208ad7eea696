/*
 * Builds one shared IFileDataSource lazily on the first call; the context argument is ignored and
 * the instance keeps no state.
 */
package com.dalralin.bleled.data.file;

import android.content.Context;

public class FileDataSourceImpl implements IFileDataSource {
    private static FileDataSourceImpl instance;

    private FileDataSourceImpl() {
    }

    public static synchronized IFileDataSource getInstance(Context context) {
        if (instance == null)
            instance = new FileDataSourceImpl();
        return instance;
    }
}
