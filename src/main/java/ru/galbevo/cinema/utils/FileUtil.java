package ru.galbevo.cinema.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free and total bytes of the external storage, which UpdateDialog shows before a download.
 */
public class FileUtil {

    private FileUtil() {
    }

    public static long getAvailableExternalMemorySize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }

    public static long getTotalExternalMemorySize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }
}
