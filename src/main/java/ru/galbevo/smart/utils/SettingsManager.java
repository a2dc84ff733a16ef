/*
 * Stores settings in one private SharedPreferences file: plain strings by tag, and whole objects
 * by reflecting over their declared boxed fields. Each field's key combines the class name and
 * field name, so writeObject and getObject match up only for the same class. getObject fills the
 * given instance in place and returns it.
 */
package ru.galbevo.smart.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;

public class SettingsManager {
    private SharedPreferences sPref;
    private static final String PREFERENCE_FILENAME = "GALBEVO_PREFERENCES";
    private Context context;

    public SettingsManager(Context context) {
        sPref = context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        this.context = context;
    }

    public void writeString(String tag, String source) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(tag, source);
        // commit writes synchronously before returning.
        ed.commit();
    }

    public String readString(String tag) {
        // Returns null when the tag was never written.
        return sPref.getString(tag, null);
    }

    public void writeObject(Object obj) {
        SharedPreferences.Editor ed = sPref.edit();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.getType() == String.class) {
                    // The key format adds the literal characters 1 and 2 after each part, so class
                    // a.B with field name gives "a.B1_name2". Only String, Integer, Boolean and
                    // Double fields are stored; primitive and inherited fields are not, and a
                    // Double is narrowed to float.
                    ed.putString(String.format("%s1_%s2", obj.getClass().getName(),
                            field.getName()), (String) field.get(obj));
                } else if (field.getType() == Integer.class) {
                    ed.putInt(String.format("%s1_%s2", obj.getClass().getName(),
                            field.getName()), (Integer) field.get(obj));
                } else if (field.getType() == Boolean.class) {

                    ed.putBoolean(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), (Boolean) field.get(obj));
                } else if (field.getType() == Double.class) {

                    ed.putFloat(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), ((Double) field.get(obj)).floatValue());
                }
            }
        } catch (IllegalAccessException e) {
            Log.e("GALBEVO_LOG", "error write string from object with use reflection", e);
        } catch (NullPointerException e) {
            Log.e("GALBEVO_LOG", "error write string from object with use reflection (null)", e);
        }
        ed.commit();

    }

    public Object getObject(Object obj) {
        try {
            for (Field field : obj.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == String.class) {
                    // Missing keys restore defaults: null, 0, false, or 0.0 for Float and Double
                    // fields.
                    field.set(obj, sPref.getString(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), null));
                } else if (field.getType() == Integer.class) {
                    field.set(obj, sPref.getInt(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), 0));
                } else if (field.getType() == Boolean.class) {
                    field.set(obj, sPref.getBoolean(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), false));
                } else if (field.getType() == Float.class) {
                    field.set(obj, sPref.getFloat(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), 0));
                } else if (field.getType() == Double.class) {
                    field.set(obj, (double) sPref.getFloat(String.format("%s1_%s2", obj.getClass().getName(), field.getName()), 0));
                }
            }
        } catch (IllegalAccessException e) {
            Log.e("GALBEVO_LOG", "error mapping object from string with use reflection", e);
        } catch (NullPointerException e) {
            Log.e("GALBEVO_LOG", "error mapping object from string with use reflection (null)", e);
        }
        return obj;
    }

}
