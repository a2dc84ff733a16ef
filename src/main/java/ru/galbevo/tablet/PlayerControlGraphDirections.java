/*
 * Builds navigation directions for the player-control graph: two argument-less actions, one to an
 * empty screen and one to player settings, and one action carrying season, episode, title and an
 * age-limit string. The argument-less ones use the library's ActionOnlyNavDirections, which
 * carries only an action id. The age action stores its values in a private map under their names,
 * refuses null strings, and copies them into a Bundle on getArguments. Equality and hashing cover
 * every argument plus the action id.
 */
package ru.galbevo.tablet;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PlayerControlGraphDirections {
    private PlayerControlGraphDirections() {
    }

    /**
     * This action takes no arguments, so an action id is all it needs.
     */
    public static NavDirections actionGlobalEmptyFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_emptyFragment);
    }

    /**
     * Same pattern: no arguments, so only the settings action id is passed.
     */
    public static NavDirections actionGlobalPlayerSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_playerSettingsFragment);
    }

    /**
     * title and ageLimit must be non-null; season and episode are stored as given, with no range
     * check.
     */
    public static ActionGlobalPlayerAgeFragment actionGlobalPlayerAgeFragment(int season,
                                                                              int episode,
                                                                              String title,
                                                                              String ageLimit) {
        return new ActionGlobalPlayerAgeFragment(season, episode, title, ageLimit);
    }

    public static class ActionGlobalPlayerAgeFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * season and episode are put before the null checks, but a thrown IllegalArgumentException
         * discards the half-filled object, so no caller ever receives it.
         */
        private ActionGlobalPlayerAgeFragment(int season, int episode, String title,
                                              String ageLimit) {
            this.arguments.put("season", season);
            this.arguments.put("episode", episode);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (ageLimit == null) {
                throw new IllegalArgumentException("Argument \"ageLimit\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ageLimit", ageLimit);
        }

        public ActionGlobalPlayerAgeFragment setSeason(int season) {
            this.arguments.put("season", season);
            return this;
        }

        public ActionGlobalPlayerAgeFragment setEpisode(int episode) {
            this.arguments.put("episode", episode);
            return this;
        }

        /**
         * Applies the constructor's null rule, so both strings stay present and non-null after any
         * chain of setters.
         */
        public ActionGlobalPlayerAgeFragment setTitle(String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        public ActionGlobalPlayerAgeFragment setAgeLimit(String ageLimit) {
            if (ageLimit == null) {
                throw new IllegalArgumentException("Argument \"ageLimit\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ageLimit", ageLimit);
            return this;
        }

        /**
         * Ints go in with putInt and strings with putString, each under its own name; because of
         * the null checks, the Bundle never holds a null title or ageLimit.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("season")) {
                int season = (int) arguments.get("season");
                __result.putInt("season", season);
            }
            if (arguments.containsKey("episode")) {
                int episode = (int) arguments.get("episode");
                __result.putInt("episode", episode);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("ageLimit")) {
                String ageLimit = (String) arguments.get("ageLimit");
                __result.putString("ageLimit", ageLimit);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_playerAgeFragment;
        }

        public int getSeason() {
            return (int) arguments.get("season");
        }

        public int getEpisode() {
            return (int) arguments.get("episode");
        }

        public String getTitle() {
            return (String) arguments.get("title");
        }

        public String getAgeLimit() {
            return (String) arguments.get("ageLimit");
        }

        /**
         * Strings are compared by text with String.equals, so different String objects with the
         * same contents match; ints are compared with !=.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPlayerAgeFragment that = (ActionGlobalPlayerAgeFragment) object;
            if (arguments.containsKey("season") != that.arguments.containsKey("season")) {
                return false;
            }
            if (getSeason() != that.getSeason()) {
                return false;
            }
            if (arguments.containsKey("episode") != that.arguments.containsKey("episode")) {
                return false;
            }
            if (getEpisode() != that.getEpisode()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("ageLimit") != that.arguments.containsKey("ageLimit")) {
                return false;
            }
            if (getAgeLimit() != null ? !getAgeLimit().equals(that.getAgeLimit()) : that.getAgeLimit() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Example: season 1, episode 2, a title hashing to t and an ageLimit hashing to a give 32,
         * then 994, then 30814 + t, then (30814 + t) * 31 + a, then that times 31 plus the action
         * id. Overflow wraps around in int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getSeason();
            result = 31 * result + getEpisode();
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getAgeLimit() != null ? getAgeLimit().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text listing the action id and all four arguments in constructor order.
         */
        @Override
        public String toString() {
            return "ActionGlobalPlayerAgeFragment(actionId=" + getActionId() + "){"
                    + "season=" + getSeason()
                    + ", episode=" + getEpisode()
                    + ", title=" + getTitle()
                    + ", ageLimit=" + getAgeLimit()
                    + "}";
        }
    }
}
