/*
 * Holds the one required Serial argument of the serial screen and moves it between a Bundle, a
 * SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle read it and reject a missing
 * or null value; toBundle and toSavedStateHandle write it back under the same "SERIAL" key. All
 * paths share one private map, which equals, hashCode and getSERIAL read.
 */
package ru.galbevo.cinema.ui.serialOld;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.galbevo.api.models.serial.Serial;

@SuppressWarnings("checkstyle:all")
public class SerialFragmentArgs implements NavArgs {
  /**
   * Backing map for the one argument. Every instance, whichever path built it, holds a non-null
   * Serial under "SERIAL".
   */
  private final HashMap arguments = new HashMap();

  private SerialFragmentArgs() {
  }

  private SerialFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries rather than keeping the given map, so the Builder can keep changing its
    // own map after build.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SerialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SerialFragmentArgs __result = new SerialFragmentArgs();
    // The class loader is set before any value is read so the bundle can unparcel the app's Serial
    // class.
    bundle.setClassLoader(SerialFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("SERIAL")) {
      // Depends only on the Serial type, so this check either passes for every bundle or throws
      // for every one.
      if (!Parcelable.class.isAssignableFrom(Serial.class) && !Serializable.class.isAssignableFrom(Serial.class)) {
        throw new UnsupportedOperationException(Serial.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of some other type under this key fails the cast with ClassCastException.
      Serial SERIAL = (Serial) bundle.get("SERIAL");
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SERIAL", SERIAL);
    } else {
      // No default exists, so a bundle without the key is rejected outright.
      throw new IllegalArgumentException("Required argument \"SERIAL\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SerialFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SerialFragmentArgs __result = new SerialFragmentArgs();
    if (savedStateHandle.contains("SERIAL")) {
      // Read directly from the handle, without setting a class loader or checking the Serial type
      // as fromBundle does.
      Serial SERIAL = (Serial) savedStateHandle.get("SERIAL");
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SERIAL", SERIAL);
    } else {
      throw new IllegalArgumentException("Required argument \"SERIAL\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Serial getSERIAL() {
    return (Serial) arguments.get("SERIAL");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("SERIAL")) {
      Serial SERIAL = (Serial) arguments.get("SERIAL");
      // The storage form follows the Serial class: putParcelable when it implements Parcelable,
      // otherwise putSerializable.
      if (Parcelable.class.isAssignableFrom(Serial.class) || SERIAL == null) {
        __result.putParcelable("SERIAL", (Parcelable) Parcelable.class.cast(SERIAL));
      } else if (Serializable.class.isAssignableFrom(Serial.class)) {
        __result.putSerializable("SERIAL", (Serializable) Serializable.class.cast(SERIAL));
      } else {
        throw new UnsupportedOperationException(Serial.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("SERIAL")) {
      Serial SERIAL = (Serial) arguments.get("SERIAL");
      // Same choice as toBundle, but the value goes into a fresh SavedStateHandle through set,
      // under the same key.
      if (Parcelable.class.isAssignableFrom(Serial.class) || SERIAL == null) {
        __result.set("SERIAL", (Parcelable) Parcelable.class.cast(SERIAL));
      } else if (Serializable.class.isAssignableFrom(Serial.class)) {
        __result.set("SERIAL", (Serializable) Serializable.class.cast(SERIAL));
      } else {
        throw new UnsupportedOperationException(Serial.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SerialFragmentArgs that = (SerialFragmentArgs) object;
    if (arguments.containsKey("SERIAL") != that.arguments.containsKey("SERIAL")) {
      return false;
    }
    // Equality and hashCode depend only on the Serial, since this class carries no action id.
    if (getSERIAL() != null ? !getSERIAL().equals(that.getSERIAL()) : that.getSERIAL() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSERIAL() != null ? getSERIAL().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SerialFragmentArgs{"
        + "SERIAL=" + getSERIAL()
        + "}";
  }

  /**
   * Collects the argument before building. It starts either from a Serial, checked for null, or
   * from a copy of an existing SerialFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Serial SERIAL) {
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIAL", SERIAL);
    }

    public Builder(@NonNull SerialFragmentArgs original) {
      // The copied entry is already non-null, since every SerialFragmentArgs holds one.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SerialFragmentArgs build() {
      // Each call produces a separate instance, so later setSERIAL calls on this builder do not
      // alter args already built.
      SerialFragmentArgs result = new SerialFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSERIAL(@NonNull Serial SERIAL) {
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIAL", SERIAL);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Serial getSERIAL() {
      return (Serial) arguments.get("SERIAL");
    }
  }
}
