package com.wa.sdk.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUtil {

    private FileUtil() {}

    /**
     * @return true if external storage is mounted
     */
    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
