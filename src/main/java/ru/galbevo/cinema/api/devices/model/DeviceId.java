/*
 * Stores and loads the device id, keeping it in a deviceId file under a galbevo folder on external
 * storage. SharedPreferences is the fallback when that file cannot be read or written. The save
 * method writes the file and only falls back to the device_id preference if the write throws. The
 * load method reads the file and falls back to the preference on any read error. DeviceIdResponse
 * wraps the id that the registration endpoint returns.
 */
package ru.galbevo.cinema.api.devices.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.common.io.CharStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.api.utils.Constants;

public class DeviceId {

    public String id;

    public DeviceId() {

    }

    public static DeviceId load() {
        DeviceId deviceId = new DeviceId();
        File extDir = Environment.getExternalStorageDirectory();
        File directory = new File(extDir.getAbsolutePath() + "/galbevo");
        // The file is read only if the galbevo directory exists or a preference id was saved.
        // Otherwise id stays null.
        if (directory.exists() || !DeviceId.loadFromPreferences().isEmpty()) {
            // If the directory is missing but a preference id exists, opening the file throws
            // FileNotFoundException. The catch then returns the preference id, so the file is read
            // only when the folder exists.
            try {
                File file = new File(directory, "deviceId");
                FileInputStream is = new FileInputStream(file);
                try {
                    deviceId.id = CharStreams.toString(new InputStreamReader(is));
                } finally {
                    is.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the folder exists but the file does not, the result is the preference value.
                // That value is the empty string when no preference was ever saved.
                deviceId.id = DeviceId.loadFromPreferences();
            } catch (IOException e) {
                e.printStackTrace();
                deviceId.id = DeviceId.loadFromPreferences();
            }
        }
        return deviceId;
    }

    public static String loadFromPreferences() {
        SharedPreferences preferences = ApplicationWrapper.getContext()
                .getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // The empty string default is what the check in load treats as "no saved id".
        return preferences.getString("device_id", "");
    }

    public static void save(DeviceId deviceId) {
        File extDir = Environment.getExternalStorageDirectory();
        File directory = new File(extDir.getAbsolutePath() + "/galbevo");
        // The mkdirs call ensures the folder exists before writing; its boolean result is ignored,
        // and a failure shows up as an exception when the file is opened.
        directory.mkdirs();
        try {
            File file = new File(directory, "deviceId");
            FileOutputStream fStream = new FileOutputStream(file);
            OutputStreamWriter osWriter = new OutputStreamWriter(fStream);
            try {
                osWriter.write(deviceId.id);
                osWriter.flush();
            } finally {
                osWriter.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The preference copy is written only when the file write fails. A successful file
            // save leaves any earlier preference value unchanged.
            saveToPreference(deviceId);
        } catch (IOException e) {
            saveToPreference(deviceId);
            e.printStackTrace();
        }
    }


    public static void saveToPreference(DeviceId deviceId) {
        SharedPreferences preferences = ApplicationWrapper.getContext()
                .getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_id", deviceId.id);
        editor.commit();
    }


    /**
     * Gson target for the registration reply, whose device object carries the id.
     */
    public static class DeviceIdResponse {
        public DeviceId device;
    }
}
