/*
 * Builds the navigation request that leaves the filters screen for a serial destination, carrying
 * one required non-null Serial, and also exposes the shared global serial action from
 * MobileNavigationDirections. ActionNavToSerial stores the Serial in a private map. It hands the
 * Serial to the navigation library through getArguments under the key "SERIAL", together with the
 * action id from getActionId.
 */
package ru.galbevo.cinema.ui.serials.filters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.tablet.MobileNavigationDirections;
import ru.galbevo.tablet.R;

public class FilterFragmentDirections {
  private FilterFragmentDirections() {
  }

  @NonNull
  public static ActionNavToSerial actionNavToSerial(@NonNull Serial SERIAL) {
    return new ActionNavToSerial(SERIAL);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavigationSerial actionGlobalNavigationSerial(
      @NonNull Serial SERIAL) {
    return MobileNavigationDirections.actionGlobalNavigationSerial(SERIAL);
  }

  /**
   * Has the same keys and action id as SerialsFragmentDirections.ActionNavToSerial, but it is a
   * distinct class. Because equals compares getClass, an instance of this class never equals one
   * of that class.
   */
  public static class ActionNavToSerial implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavToSerial(@NonNull Serial SERIAL) {
      if (SERIAL == null) {
        throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SERIAL", SERIAL);
    }

    /**
     * Replaces the stored Serial on this object and returns it, so a reference to this request
     * already held elsewhere sees the change.
     */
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
        // The branch follows Serial's declared interfaces. If Serial implements neither Parcelable
        // nor Serializable, getArguments throws UnsupportedOperationException.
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
      // Example: a Serial hashing to 5 gives 31 + 5 = 36, then 36 * 31 = 1116 plus the action id.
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
