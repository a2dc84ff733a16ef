package ru.galbevo.cinema.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded update's APK to the system installer, through the FileProvider whose
 * authority is the package name plus ".update" (its folders: res/xml/update_paths.xml).
 */
public class UpdateUtil {

    private UpdateUtil() {
    }

    public static void updateApp(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".update", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
