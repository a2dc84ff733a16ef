/*
 * Builds navigation requests from the feed screen that carry one Serial under the key "SERIAL".
 * actionNavToSerial returns a local action tied to action_nav_to_serial, and
 * actionGlobalNavigationSerial forwards to the shared global action. The navigation library then
 * asks the returned object for getActionId and getArguments to pick the destination and pack the
 * Serial into a Bundle.
 */
package ru.galbevo.cinema.ui.feed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.tablet.MobileNavigationDirections;
import ru.galbevo.tablet.R;

@SuppressWarnings("checkstyle:all")
public class FeedFragmentDirections {
  private FeedFragmentDirections() {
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

  public static class ActionNavToSerial implements NavDirections {
    /**
     * Holds the single argument. The private constructor and setSERIAL both refuse null, so the
     * "SERIAL" entry is always present and non-null.
     */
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
        // The test is on the Serial class, not the instance. If Serial implements Parcelable it is
        // stored with putParcelable, otherwise with putSerializable if it is Serializable.
        if (Parcelable.class.isAssignableFrom(Serial.class) || SERIAL == null) {
          __result.putParcelable("SERIAL", (Parcelable) Parcelable.class.cast(SERIAL));
        } else if (Serializable.class.isAssignableFrom(Serial.class)) {
          __result.putSerializable("SERIAL", (Serializable) Serializable.class.cast(SERIAL));
        } else {
          // Reached only when Serial implements neither interface, and only when the arguments are
          // packed, not when the action is created.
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
      // Two actions are equal when their Serial values are equal by Serial.equals and their action
      // ids match.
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
      // For example, a Serial hash of 5 and an action id of 7 give 31 * (31 + 5) + 7 = 1123.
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
