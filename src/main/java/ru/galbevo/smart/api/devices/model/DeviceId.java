/*
 * Device identifier model with local persistence. load reads the id from a deviceId file in a
 * galbevo folder on external storage and falls back to private SharedPreferences when the file
 * can't be read. save writes that file and stores the id in preferences only when the write fails.
 * DeviceIdResponse wraps the id as the registration endpoint returns it.
 */
package ru.galbevo.smart.api.devices.model;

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

import ru.galbevo.smart.AppWrapper;

public class DeviceId {
	public String id;

	public static class DeviceIdResponse {
		public DeviceId device;
	}

	/**
	 * If the folder doesn't exist and preferences hold no id, the returned id stays null. If the
	 * folder exists but the file can't be read, the preference value is used, which may be empty.
	 */
	public static DeviceId load() {
		DeviceId deviceId = new DeviceId();

		File sd = Environment.getExternalStorageDirectory();
		File dir = new File(sd.getAbsolutePath() + "/galbevo");
		// When the folder is missing but preferences hold an id, opening the file throws
		// FileNotFoundException, and the catch below then returns the preference value.
		if (dir.exists() || !loadFromPreferences().isEmpty()) {
			try {
				File myFile = new File(dir, "deviceId");
				FileInputStream fIn = new FileInputStream(myFile);
				InputStreamReader reader = new InputStreamReader(fIn);
				try {
					// The whole file content becomes the id, untrimmed.
					deviceId.id = CharStreams.toString(reader);
				} finally {
					// Closing the reader also closes the underlying file stream.
					reader.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				deviceId.id = loadFromPreferences();
			} catch (IOException e) {
				e.printStackTrace();
				deviceId.id = loadFromPreferences();
			}
		}
		return deviceId;
	}

	public static void save(DeviceId deviceId) {
		File sd = Environment.getExternalStorageDirectory();
		File dir = new File(sd.getAbsolutePath() + "/galbevo");
		// The result is ignored, so a folder that can't be created shows up as
		// FileNotFoundException when the file is opened.
		dir.mkdirs();
		try {
			File myFile = new File(dir, "deviceId");
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter =
					new OutputStreamWriter(fOut);
			try {
				myOutWriter.write(deviceId.id);
				myOutWriter.flush();
			} finally {
				myOutWriter.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A successful file write leaves preferences untouched, so the two stores can hold
			// different ids.
			saveToPreference(deviceId);
		} catch (IOException e) {
			saveToPreference(deviceId);
			e.printStackTrace();

		}
	}

	public static void saveToPreference(DeviceId deviceId) {
		// The preferences file name must match the one in loadFromPreferences.
		SharedPreferences sp = AppWrapper.INSTANCE.getContext().getSharedPreferences("m46eeX8pF6vXG7U1ZB6I8w2SNAVB2r", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("device_id", deviceId.id);
		// commit writes synchronously and blocks until the value is stored.
		editor.commit();
	}

	public static String loadFromPreferences() {
		SharedPreferences sp = AppWrapper.INSTANCE.getContext().getSharedPreferences("m46eeX8pF6vXG7U1ZB6I8w2SNAVB2r", Context.MODE_PRIVATE);
		// Returns an empty string when no id was ever saved here.
		return sp.getString("device_id", "");
	}
}
