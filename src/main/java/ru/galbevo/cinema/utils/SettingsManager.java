/*
 * Stores values in one private SharedPreferences file, either single strings under keys the caller
 * chooses or whole objects mapped field by field through reflection. Object keys are built from
 * the class name and the field name, so writeObject and getObject use the same keys for the same
 * class. Writes are committed synchronously on the calling thread.
 */
package ru.galbevo.cinema.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Reads and writes the private "GALBEVO_PREFERENCES" file.
 */
public class SettingsManager {

    private SharedPreferences sPref;
    private Context context;
    private final static String PREFERENCE_FILENAME = "GALBEVO_PREFERENCES";

    public SettingsManager(Context context) {
        sPref = context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Fills String, Integer, Boolean, Float and Double fields of source from stored values; other field
     * types are left as they are. Missing keys give null, 0, false or 0. Returns the same
     * instance.
     */
    public Object getObject(Object source) {
        try {
            for (Field field : source.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == java.lang.String.class) {
                    // The "%s1_%s2" format puts a literal 1 and 2 after each part: class a.b.User
                    // with field name gives the key "a.b.User1_name2".
                    field.set(source, sPref.getString(String.format(
                            "%s1_%s2", source.getClass().getName(), field.getName()), null));
                }
                else if (field.getType() == java.lang.Integer.class) {
                    // Only boxed types match these checks; primitive int, boolean, float or double
                    // fields are skipped and keep their values.
                    field.set(source, sPref.getInt(String.format(
                            "%s1_%s2", source.getClass().getName(), field.getName()), 0));
                }
                else if (field.getType() == java.lang.Boolean.class) {
                    field.set(source, sPref.getBoolean(String.format(
                            "%s1_%s2", source.getClass().getName(), field.getName()), false));
                }
                else if (field.getType() == java.lang.Float.class) {
                    field.set(source, sPref.getFloat(String.format(
                            "%s1_%s2", source.getClass().getName(), field.getName()), 0));
                }
                else if (field.getType() == java.lang.Double.class) {
                    // Doubles are stored as floats, so they come back with float precision, e.g.
                    // 0.1 reads back as 0.10000000149011612.
                    field.set(source, (double) sPref.getFloat(String.format(
                            "%s1_%s2", source.getClass().getName(), field.getName()), 0));
                }
            }
        } catch (IllegalAccessException e) {
            Log.e("GALBEVO_LOG", "error mapping object from string with use reflection", e);
        } catch (NullPointerException e) {
            Log.e("GALBEVO_LOG", "error mapping object from string with use reflection (null)", e);
        }
        return source;
    }

    /**
     * Writes String, Integer, Boolean and Double fields of source under the same keys getObject
     * reads; Double values are narrowed to float.
     */
    public void writeObject(Object source) {

        SharedPreferences.Editor editor = sPref.edit();

        try {
            for (Field field : source.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == java.lang.String.class) {

                    editor.putString(String.format("%s1_%s2", source.getClass().getName(),
                            field.getName()), (String) field.get(source));
                }
                else if (field.getType() == java.lang.Integer.class) {
                    editor.putInt(String.format("%s1_%s2", source.getClass().getName(), field.getName()),
                            (Integer) field.get(source));
                }
                else if (field.getType() == java.lang.Boolean.class) {
                    // A null Integer, Boolean or Double field throws NullPointerException when
                    // unboxed; the catch logs it and skips the remaining fields, but values put
                    // before it are still committed.
                    editor.putBoolean(String.format("%s1_%s2", source.getClass().getName(), field.getName()),
                            (Boolean) field.get(source));
                }
                else if (field.getType() == java.lang.Double.class) {
                    editor.putFloat(String.format("%s1_%s2", source.getClass().getName(), field.getName()),
                            ((Double) field.get(source)).floatValue());
                }
            }
        } catch (IllegalAccessException e) {
            Log.e("GALBEVO_LOG", "error write string from object with use reflection", e);
        } catch (NullPointerException e) {
            Log.e("GALBEVO_LOG", "error write string from object with use reflection (null)", e);
        }

        // commit writes synchronously, and its success result is not checked.
        editor.commit();

    }

    public String readString(String source) {
        // Returns null when the key is absent.
        return sPref.getString(source, null);
    }

    public void writeString(String source, String val_to_add) {

        SharedPreferences.Editor editor = sPref.edit();

        // Per SharedPreferences, putting a null value removes the key.
        editor.putString(source, val_to_add);

        editor.commit();

    }

}
