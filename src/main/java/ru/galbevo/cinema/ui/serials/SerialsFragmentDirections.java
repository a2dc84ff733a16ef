/*
 * Builds the navigation requests that leave the serials screen: one goes to a filters destination
 * and carries a background Bitmap and a boolean flag, and one goes to a serial destination and
 * carries a Serial. Static factory methods create the argument holders. Each holder keeps its
 * values in a private HashMap keyed by argument name. The navigation library reads that map
 * through getActionId and getArguments. The string keys written here must match the keys the
 * receiving side reads, such as FilterFragmentArgs.fromBundle, so renaming a key on one side
 * breaks the other.
 */
package ru.galbevo.cinema.ui.serials;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.tablet.MobileNavigationDirections;
import ru.galbevo.tablet.R;

public class SerialsFragmentDirections {
  /**
   * Private, so the class is used only through its static factories and nested types.
   */
  private SerialsFragmentDirections() {
  }

  @NonNull
  public static ActionNavToFilters actionNavToFilters(@NonNull Bitmap SERIALS_BACKGROUND,
      boolean IS_SUBTITLES_FLAG) {
    return new ActionNavToFilters(SERIALS_BACKGROUND, IS_SUBTITLES_FLAG);
  }

  @NonNull
  public static ActionNavToSerial actionNavToSerial(@NonNull Serial SERIAL) {
    return new ActionNavToSerial(SERIAL);
  }

  /**
   * Delegates to MobileNavigationDirections, so callers can reach the global serial action through
   * this class as well as the local ones.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavigationSerial actionGlobalNavigationSerial(
      @NonNull Serial SERIAL) {
    return MobileNavigationDirections.actionGlobalNavigationSerial(SERIAL);
  }

  public static class ActionNavToFilters implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor puts both keys, so the getters below
     * can cast and unbox without checking that a key is present.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavToFilters(@NonNull Bitmap SERIALS_BACKGROUND, boolean IS_SUBTITLES_FLAG) {
      if (SERIALS_BACKGROUND == null) {
        throw new IllegalArgumentException("Argument \"SERIALS_BACKGROUND\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIALS_BACKGROUND", SERIALS_BACKGROUND);
      this.arguments.put("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
    }

    @NonNull
    public ActionNavToFilters setSERIALSBACKGROUND(@NonNull Bitmap SERIALS_BACKGROUND) {
      if (SERIALS_BACKGROUND == null) {
        throw new IllegalArgumentException("Argument \"SERIALS_BACKGROUND\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIALS_BACKGROUND", SERIALS_BACKGROUND);
      return this;
    }

    /**
     * The setter returns this, so calls can be chained on the same request before it is navigated.
     */
    @NonNull
    public ActionNavToFilters setISSUBTITLESFLAG(boolean IS_SUBTITLES_FLAG) {
      this.arguments.put("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied into the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("SERIALS_BACKGROUND")) {
        Bitmap SERIALS_BACKGROUND = (Bitmap) arguments.get("SERIALS_BACKGROUND");
        // The test checks the declared class, not the instance, so every call takes the same
        // branch. Bitmap implements Parcelable, so putParcelable is the branch used. A null value
        // would also go through putParcelable.
        if (Parcelable.class.isAssignableFrom(Bitmap.class) || SERIALS_BACKGROUND == null) {
          __result.putParcelable("SERIALS_BACKGROUND", (Parcelable) Parcelable.class.cast(SERIALS_BACKGROUND));
        } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
          __result.putSerializable("SERIALS_BACKGROUND", (Serializable) Serializable.class.cast(SERIALS_BACKGROUND));
        } else {
          throw new UnsupportedOperationException(Bitmap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("IS_SUBTITLES_FLAG")) {
        // Unboxing is safe because containsKey has confirmed the entry and the setter only stores
        // a boxed boolean.
        boolean IS_SUBTITLES_FLAG = (boolean) arguments.get("IS_SUBTITLES_FLAG");
        __result.putBoolean("IS_SUBTITLES_FLAG", IS_SUBTITLES_FLAG);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is part of equals, hashCode and toString, alongside the arguments.
      return R.id.action_nav_to_filters;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavToFilters that = (ActionNavToFilters) object;
      // Each key's presence is compared before its value, so a missing entry and a stored null are
      // told apart.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a Bitmap hashing to 10 with the flag true gives 31 + 10 = 41, then 41 * 31 + 1 =
      // 1272, then 1272 * 31 + the action id. Int overflow wraps silently.
      result = 31 * result + (getSERIALSBACKGROUND() != null ? getSERIALSBACKGROUND().hashCode() : 0);
      result = 31 * result + (getISSUBTITLESFLAG() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavToFilters(actionId=" + getActionId() + "){"
          + "SERIALSBACKGROUND=" + getSERIALSBACKGROUND()
          + ", ISSUBTITLESFLAG=" + getISSUBTITLESFLAG()
          + "}";
    }
  }

  /**
   * Follows the same pattern as ActionNavToFilters, with a single required Serial argument.
   */
  public static class ActionNavToSerial implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavToSerial(@NonNull Serial SERIAL) {
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIAL", SERIAL);
    }

    @NonNull
    public ActionNavToSerial setSERIAL(@NonNull Serial SERIAL) {
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIAL", SERIAL);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("SERIAL")) {
        Serial SERIAL = (Serial) arguments.get("SERIAL");
        // Whether the Serial goes through putParcelable or putSerializable depends on which
        // interface Serial implements. If it implements neither, the exception is raised when
        // getArguments is called, not when the request is built.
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

    @Override
    public int getActionId() {
      return R.id.action_nav_to_serial;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Serial getSERIAL() {
      return (Serial) arguments.get("SERIAL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavToSerial that = (ActionNavToSerial) object;
      if (arguments.containsKey("SERIAL") != that.arguments.containsKey("SERIAL")) {
        return false;
      }
      // The null-safe comparison falls back to Serial's own equals when a value is present.
      if (getSERIAL() != null ? !getSERIAL().equals(that.getSERIAL()) : that.getSERIAL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSERIAL() != null ? getSERIAL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavToSerial(actionId=" + getActionId() + "){"
          + "SERIAL=" + getSERIAL()
          + "}";
    }
  }
}
