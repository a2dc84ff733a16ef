/*
 * Builds the directions for the global action that opens one serial, passing the whole Serial
 * object rather than an id. The object is held in a private map under the key "SERIAL", and a null
 * is rejected both in the constructor and in the setter. getArguments decides from the Serial
 * class whether to store it in the Bundle as Parcelable or Serializable. equals and hashCode defer
 * to Serial's own equality.
 */
package ru.galbevo.tablet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.galbevo.api.models.serial.Serial;

public class MobileNavigationDirections {
    private MobileNavigationDirections() {
    }

    public static ActionGlobalNavigationSerial actionGlobalNavigationSerial(Serial serial) {
        return new ActionGlobalNavigationSerial(serial);
    }

    public static class ActionGlobalNavigationSerial
            implements NavDirections {
        /**
         * Only the constructor and setSERIAL write here, each after a null check, so the "SERIAL"
         * entry is always present and non-null.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalNavigationSerial(Serial serial) {
            if (serial == null) {
                throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("SERIAL", serial);
        }

        public ActionGlobalNavigationSerial setSERIAL(Serial serial) {
            if (serial == null) {
                throw new IllegalArgumentException("Argument \"SERIAL\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("SERIAL", serial);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("SERIAL")) {
                Serial serial = (Serial) arguments.get("SERIAL");
                // The test looks at the declared Serial class, not at the runtime object, so every
                // call takes the same branch; if Serial implements both interfaces, Parcelable is
                // chosen.
                if (Parcelable.class.isAssignableFrom(Serial.class) || serial == null) {
                    __result.putParcelable("SERIAL", Parcelable.class.cast(serial));
                } else if (Serializable.class.isAssignableFrom(Serial.class)) {
                    __result.putSerializable("SERIAL", Serializable.class.cast(serial));
                } else {
                    // Reached only when Serial implements neither interface, and then every
                    // getArguments call throws.
                    throw new UnsupportedOperationException(Serial.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_navigation_serial;
        }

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
            ActionGlobalNavigationSerial that = (ActionGlobalNavigationSerial) object;
            if (arguments.containsKey("SERIAL") != that.arguments.containsKey("SERIAL")) {
                return false;
            }
            // Compares with Serial.equals, so two directions built from distinct but equal Serial
            // objects count as equal.
            if (getSERIAL() != null ? !getSERIAL().equals(that.getSERIAL()) : that.getSERIAL() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Uses Serial.hashCode, which keeps the hash consistent with equals above; a null serial
         * would contribute 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSERIAL() != null ? getSERIAL().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalNavigationSerial(actionId=" + getActionId() + "){"
                    + "SERIAL=" + getSERIAL()
                    + "}";
        }
    }
}
