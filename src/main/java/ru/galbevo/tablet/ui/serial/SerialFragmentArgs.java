/*
 * Carries the single required int argument serialId for the serial screen and converts it between
 * a Bundle, a SavedStateHandle and this object. The value lives in an untyped map under the key
 * "serialId". fromBundle and fromSavedStateHandle fill that map and reject input that lacks the
 * key, while toBundle and toSavedStateHandle copy the value back out. Builder creates a fresh
 * instance or copies an existing one, and lets callers change serialId before build().
 */
package ru.galbevo.tablet.ui.serial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SerialFragmentArgs implements NavArgs {
  /**
   * Every path that creates an instance stores serialId here: fromBundle and fromSavedStateHandle
   * throw when it is absent, and both Builder constructors put it in. The int casts in the getters
   * therefore always find a value.
   */
  private final HashMap arguments = new HashMap();

  private SerialFragmentArgs() {
  }

  private SerialFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SerialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SerialFragmentArgs __result = new SerialFragmentArgs();
    // Sets the class loader before any key is read, so that parcelled values in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(SerialFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("serialId")) {
      int serialId;
      serialId = bundle.getInt("serialId");
      __result.arguments.put("serialId", serialId);
    } else {
      // A missing key fails fast here rather than leaving the map empty, which keeps the rule that
      // serialId is always present.
      throw new IllegalArgumentException("Required argument \"serialId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SerialFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SerialFragmentArgs __result = new SerialFragmentArgs();
    if (savedStateHandle.contains("serialId")) {
      int serialId;
      // The stored value is unboxed to int on this line, so the key must hold a non-null Integer.
      serialId = savedStateHandle.get("serialId");
      __result.arguments.put("serialId", serialId);
    } else {
      throw new IllegalArgumentException("Required argument \"serialId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSerialId() {
    return (int) arguments.get("serialId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances made by this class this check always passes, because serialId is always
    // stored.
    if (arguments.containsKey("serialId")) {
      int serialId;
      serialId = (int) arguments.get("serialId");
      __result.putInt("serialId", serialId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("serialId")) {
      int serialId;
      serialId = (int) arguments.get("serialId");
      __result.set("serialId", serialId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SerialFragmentArgs that = (SerialFragmentArgs) object;
    // Compares whether each side has the key, then compares the unboxed ids. For example, two
    // instances that both hold serialId 5 are equal.
    if (arguments.containsKey("serialId") != that.arguments.containsKey("serialId")) {
      return false;
    }
    return getSerialId() == that.getSerialId();
  }

  @Override
  public int hashCode() {
    // Starts at 1 and applies the 31 multiplier, so serialId 5 hashes to 31*1+5 = 36. Equal ids
    // give equal hashes, which keeps hashCode consistent with equals.
    int result = 1;
    result = 31 * result + getSerialId();
    return result;
  }

  @Override
  public String toString() {
    return "SerialFragmentArgs{"
        + "serialId=" + getSerialId()
        + "}";
  }

  /**
   * Keeps its own map, copied from the original or seeded with serialId, so setSerialId never
   * changes an existing SerialFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SerialFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int serialId) {
      this.arguments.put("serialId", serialId);
    }

    @NonNull
    public SerialFragmentArgs build() {
      // The private constructor copies this map with putAll, so later setSerialId calls on the
      // builder leave the built instance unchanged.
      SerialFragmentArgs result = new SerialFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSerialId(int serialId) {
      this.arguments.put("serialId", serialId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSerialId() {
      return (int) arguments.get("serialId");
    }
  }
}
