/*
 * Holds the arguments a filters destination receives: a required non-null background Bitmap and a
 * required boolean flag. Instances come from fromBundle or fromSavedStateHandle on the receiving
 * side, or from Builder. Both read paths throw IllegalArgumentException when a key is absent or
 * the Bitmap is null. toBundle and toSavedStateHandle write the same two keys back, so their
 * output can be read again by the matching from method. Every path keeps its values in one HashMap
 * keyed by argument name, and the getters, equals and hashCode all read that map.
 */
package ru.galbevo.cinema.ui.serials.filters;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FilterFragmentArgs implements NavArgs {
  @SuppressWarnings("SpellCheckingInspection")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static from methods, which fill the map before returning.
   */
  private FilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FilterFragmentArgs(@SuppressWarnings("SpellCheckingInspection") HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FilterFragmentArgs __result = new FilterFragmentArgs();
    // Setting the class loader before any read lets Parcelable values be unmarshalled with the
    // loader that loaded this class.
    bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("SERIALS_BACKGROUND")) {
      Bitmap SERIALS_BACKGROUND;
      // The condition depends only on Bitmap's declared type. Because Bitmap is Parcelable, the
      // value is always read with bundle.get and cast. A value of another type stored under this
      // key fails the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || Serializable.class.isAssignableFrom(Bitmap.class)) {
        SERIALS_BACKGROUND = (Bitmap) bundle.get("SERIALS_BACKGROUND");
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (SERIALS_BACKGROUND == null) {
        throw new IllegalArgumentException("Argument \"SERIALS_BACKGROUND\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SERIALS_BACKGROUND", SERIALS_BACKGROUND);
    } else {
      // Neither argument has a default, so a bundle missing either key is rejected rather than
      // filled in.
      throw new IllegalArgumentException("Required argument \"SERIALS_BACKGROUND\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("IS_SUBTITLES_FLAG")) {
      boolean IS_SUBTITLES_FLAG;
      IS_SUBTITLES_FLAG = bundle.getBoolean("IS_SUBTITLES_FLAG");
      __result.arguments.put("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
    } else {
      throw new IllegalArgumentException("Required argument \"IS_SUBTITLES_FLAG\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FilterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FilterFragmentArgs __result = new FilterFragmentArgs();
    if (savedStateHandle.contains("SERIALS_BACKGROUND")) {
      Bitmap SERIALS_BACKGROUND;
      // SavedStateHandle.get is generic, so this assignment needs no explicit cast. A stored value
      // of another type still fails here with ClassCastException.
      SERIALS_BACKGROUND = savedStateHandle.get("SERIALS_BACKGROUND");
      if (SERIALS_BACKGROUND == null) {
        throw new IllegalArgumentException("Argument \"SERIALS_BACKGROUND\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SERIALS_BACKGROUND", SERIALS_BACKGROUND);
    } else {
      throw new IllegalArgumentException("Required argument \"SERIALS_BACKGROUND\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("IS_SUBTITLES_FLAG")) {
      boolean IS_SUBTITLES_FLAG;
      // The stored Boolean is unboxed at this point. A null under this key therefore raises
      // NullPointerException, not the IllegalArgumentException used for the Bitmap.
      IS_SUBTITLES_FLAG = savedStateHandle.get("IS_SUBTITLES_FLAG");
      __result.arguments.put("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
    } else {
      throw new IllegalArgumentException("Required argument \"IS_SUBTITLES_FLAG\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bitmap getSERIALSBACKGROUND() {
    return (Bitmap) arguments.get("SERIALS_BACKGROUND");
  }

  @SuppressWarnings("unchecked")
  public boolean getISSUBTITLESFLAG() {
    // Every way of building an instance puts this key, so the unboxing never meets a missing
    // entry.
    return (boolean) arguments.get("IS_SUBTITLES_FLAG");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("SERIALS_BACKGROUND")) {
      Bitmap SERIALS_BACKGROUND = (Bitmap) arguments.get("SERIALS_BACKGROUND");
      // Mirrors ActionNavToFilters.getArguments and writes the same keys, so toBundle followed by
      // fromBundle yields an instance equal to this one.
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || SERIALS_BACKGROUND == null) {
        __result.putParcelable("SERIALS_BACKGROUND", (Parcelable) Parcelable.class.cast(SERIALS_BACKGROUND));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.putSerializable("SERIALS_BACKGROUND", (Serializable) Serializable.class.cast(SERIALS_BACKGROUND));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("IS_SUBTITLES_FLAG")) {
      boolean IS_SUBTITLES_FLAG = (boolean) arguments.get("IS_SUBTITLES_FLAG");
      __result.putBoolean("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Creates a fresh handle holding only these two entries, in the form fromSavedStateHandle
    // reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("SERIALS_BACKGROUND")) {
      Bitmap SERIALS_BACKGROUND = (Bitmap) arguments.get("SERIALS_BACKGROUND");
      if (Parcelable.class.isAssignableFrom(Bitmap.class) || SERIALS_BACKGROUND == null) {
        __result.set("SERIALS_BACKGROUND", (Parcelable) Parcelable.class.cast(SERIALS_BACKGROUND));
      } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
        __result.set("SERIALS_BACKGROUND", (Serializable) Serializable.class.cast(SERIALS_BACKGROUND));
      } else {
        throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("IS_SUBTITLES_FLAG")) {
      boolean IS_SUBTITLES_FLAG = (boolean) arguments.get("IS_SUBTITLES_FLAG");
      __result.set("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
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
    FilterFragmentArgs that = (FilterFragmentArgs) object;
    // Unlike the action classes, this equality has no action id; only the two arguments are
    // compared.
    if (arguments.containsKey("SERIALS_BACKGROUND") != that.arguments.containsKey("SERIALS_BACKGROUND")) {
      return false;
    }
    if (getSERIALSBACKGROUND() != null ? !getSERIALSBACKGROUND().equals(that.getSERIALSBACKGROUND()) : that.getSERIALSBACKGROUND() != null) {
      return false;
    }
    if (arguments.containsKey("IS_SUBTITLES_FLAG") != that.arguments.containsKey("IS_SUBTITLES_FLAG")) {
      return false;
    }
    if (getISSUBTITLESFLAG() != that.getISSUBTITLESFLAG()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a Bitmap hashing to 7 with the flag false gives 31 + 7 = 38, then 38 * 31 + 0 =
    // 1178.
    result = 31 * result + (getSERIALSBACKGROUND() != null ? getSERIALSBACKGROUND().hashCode() : 0);
    result = 31 * result + (getISSUBTITLESFLAG() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterFragmentArgs{"
        + "SERIALSBACKGROUND=" + getSERIALSBACKGROUND()
        + ", ISSUBTITLESFLAG=" + getISSUBTITLESFLAG()
        + "}";
  }

  /**
   * Starts either from both arguments supplied up front or from an existing instance. Values can
   * then be changed through the setters before build is called.
   */
  public static final class Builder {
    @SuppressWarnings("SpellCheckingInspection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Bitmap SERIALS_BACKGROUND, boolean IS_SUBTITLES_FLAG) {
      if (SERIALS_BACKGROUND == null) {
        throw new IllegalArgumentException("Argument \"SERIALS_BACKGROUND\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIALS_BACKGROUND", SERIALS_BACKGROUND);
      this.arguments.put("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
    }

    public Builder(@NonNull FilterFragmentArgs original) {
      // Copies the original's map, so setters on this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FilterFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several independent instances.
      FilterFragmentArgs result = new FilterFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSERIALSBACKGROUND(@NonNull Bitmap SERIALS_BACKGROUND) {
      if (SERIALS_BACKGROUND == null) {
        throw new IllegalArgumentException("Argument \"SERIALS_BACKGROUND\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIALS_BACKGROUND", SERIALS_BACKGROUND);
      return this;
    }

    @NonNull
    public Builder setISSUBTITLESFLAG(boolean IS_SUBTITLES_FLAG) {
      this.arguments.put("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bitmap getSERIALSBACKGROUND() {
      return (Bitmap) arguments.get("SERIALS_BACKGROUND");
    }

    @SuppressWarnings("unchecked")
    public boolean getISSUBTITLESFLAG() {
      return (boolean) arguments.get("IS_SUBTITLES_FLAG");
    }
  }
}
