/*
 * Builds the navigation requests for three actions: opening one serial by id, opening the player
 * for a serial, episode and season with resume and trailer flags, and opening one news item by id.
 * Each static factory wraps its values in a small NavDirections object that keeps them in a
 * private map keyed by argument name. getArguments copies that map into a Bundle under the same
 * keys, and getActionId names the R.id action the navigation library follows. Setters return the
 * same object so calls can be chained before the directions are handed over. equals and hashCode
 * compare argument values plus the action id.
 */
package ru.galbevo.tablet;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MainGraphDirections {
    /**
     * Private so the class serves only as a namespace for the static factories.
     */
    private MainGraphDirections() {
    }

    /**
     * serialId is stored as given, with no range check, so zero or negative ids pass through
     * unchanged.
     */
    public static ActionNavigationSingleSerial actionNavigationSingleSerial(int serialId) {
        return new ActionNavigationSingleSerial(serialId);
    }

    /**
     * Every argument is required, so all five keys are in the map from construction on and the
     * setters below only overwrite them; no value is range-checked.
     */
    public static ActionGlobalPlayerFragment actionGlobalPlayerFragment(int serialId, int episode,
                                                                        int season,
                                                                        boolean resumeWatch,
                                                                        boolean isTrailer) {
        return new ActionGlobalPlayerFragment(serialId, episode, season, resumeWatch, isTrailer);
    }

    public static ActionNavigationNewsDetails actionNavigationNewsDetails(int newsId) {
        return new ActionNavigationNewsDetails(newsId);
    }

    /**
     * Directions for R.id.action_navigation_single_serial carrying one int, serialId.
     */
    public static class ActionNavigationSingleSerial
            implements NavDirections {
        /**
         * Raw map from argument name to boxed value, written only by the constructor and
         * setSerialId, so the serialId key is present for the object's whole life and the unboxing
         * getter never meets a missing entry.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationSingleSerial(int serialId) {
            this.arguments.put("serialId", serialId);
        }

        /**
         * Replaces the stored id and returns this for chaining; the change shows up in the next
         * getArguments call, not in any Bundle already built.
         */
        public ActionNavigationSingleSerial setSerialId(int serialId) {
            this.arguments.put("serialId", serialId);
            return this;
        }

        /**
         * Builds a fresh Bundle on every call, copying only keys present in the map; since
         * serialId is always set, the result always holds it, and readers of the Bundle must look
         * it up by the exact key "serialId".
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("serialId")) {
                int serialId = (int) arguments.get("serialId");
                __result.putInt("serialId", serialId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_single_serial;
        }

        public int getSerialId() {
            // Unboxes the stored Integer; the constructor always sets the key, so this never
            // unboxes a null.
            return (int) arguments.get("serialId");
        }

        /**
         * Equal only for the same class with matching key presence, matching serialId and matching
         * action id; the action id is fixed per class, so in practice the outcome rests on
         * serialId.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationSingleSerial that = (ActionNavigationSingleSerial) object;
            if (arguments.containsKey("serialId") != that.arguments.containsKey("serialId")) {
                return false;
            }
            if (getSerialId() != that.getSerialId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds serialId and the action id with the 31 multiplier, starting from 1: for serialId 5
         * the first step gives 31 * 1 + 5 = 36 and the result is 36 * 31 + actionId = 1116 +
         * actionId. Large values wrap around in int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getSerialId();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text of the form ActionNavigationSingleSerial(actionId=<id>){serialId=5}.
         */
        @Override
        public String toString() {
            return "ActionNavigationSingleSerial(actionId=" + getActionId() + "){"
                    + "serialId=" + getSerialId()
                    + "}";
        }
    }

    /**
     * Directions for R.id.action_global_playerFragment holding three ints (serialId, episode,
     * season) and two booleans (resumeWatch, isTrailer).
     */
    public static class ActionGlobalPlayerFragment
            implements NavDirections {
        /**
         * Same name-to-value map as above; all five keys are put in the constructor, so each
         * getter below can unbox without a null check.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalPlayerFragment(int serialId, int episode, int season,
                                           boolean resumeWatch, boolean isTrailer) {
            this.arguments.put("serialId", serialId);
            this.arguments.put("episode", episode);
            this.arguments.put("season", season);
            this.arguments.put("resumeWatch", resumeWatch);
            this.arguments.put("isTrailer", isTrailer);
        }

        /**
         * Each setter replaces one entry and returns this, so a caller can chain adjustments such
         * as setEpisode(3).setSeason(2).
         */
        public ActionGlobalPlayerFragment setSerialId(int serialId) {
            this.arguments.put("serialId", serialId);
            return this;
        }

        public ActionGlobalPlayerFragment setEpisode(int episode) {
            this.arguments.put("episode", episode);
            return this;
        }

        public ActionGlobalPlayerFragment setSeason(int season) {
            this.arguments.put("season", season);
            return this;
        }

        public ActionGlobalPlayerFragment setResumeWatch(boolean resumeWatch) {
            this.arguments.put("resumeWatch", resumeWatch);
            return this;
        }

        public ActionGlobalPlayerFragment setIsTrailer(boolean isTrailer) {
            this.arguments.put("isTrailer", isTrailer);
            return this;
        }

        /**
         * Copies ints with putInt and booleans with putBoolean under their own names; each cast
         * must match the type put into the map, since a mismatch would fail at runtime with
         * ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("serialId")) {
                int serialId = (int) arguments.get("serialId");
                __result.putInt("serialId", serialId);
            }
            if (arguments.containsKey("episode")) {
                int episode = (int) arguments.get("episode");
                __result.putInt("episode", episode);
            }
            if (arguments.containsKey("season")) {
                int season = (int) arguments.get("season");
                __result.putInt("season", season);
            }
            if (arguments.containsKey("resumeWatch")) {
                boolean resumeWatch = (boolean) arguments.get("resumeWatch");
                __result.putBoolean("resumeWatch", resumeWatch);
            }
            if (arguments.containsKey("isTrailer")) {
                boolean isTrailer = (boolean) arguments.get("isTrailer");
                __result.putBoolean("isTrailer", isTrailer);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_playerFragment;
        }

        public int getSerialId() {
            return (int) arguments.get("serialId");
        }

        public int getEpisode() {
            return (int) arguments.get("episode");
        }

        public int getSeason() {
            return (int) arguments.get("season");
        }

        public boolean getResumeWatch() {
            return (boolean) arguments.get("resumeWatch");
        }

        public boolean getIsTrailer() {
            return (boolean) arguments.get("isTrailer");
        }

        /**
         * Walks the five arguments in a fixed order, checking key presence and then value for
         * each, and ends with the action id; the first difference returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPlayerFragment that = (ActionGlobalPlayerFragment) object;
            if (arguments.containsKey("serialId") != that.arguments.containsKey("serialId")) {
                return false;
            }
            if (getSerialId() != that.getSerialId()) {
                return false;
            }
            if (arguments.containsKey("episode") != that.arguments.containsKey("episode")) {
                return false;
            }
            if (getEpisode() != that.getEpisode()) {
                return false;
            }
            if (arguments.containsKey("season") != that.arguments.containsKey("season")) {
                return false;
            }
            if (getSeason() != that.getSeason()) {
                return false;
            }
            if (arguments.containsKey("resumeWatch") != that.arguments.containsKey("resumeWatch")) {
                return false;
            }
            if (getResumeWatch() != that.getResumeWatch()) {
                return false;
            }
            if (arguments.containsKey("isTrailer") != that.arguments.containsKey("isTrailer")) {
                return false;
            }
            if (getIsTrailer() != that.getIsTrailer()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Booleans enter the hash as 1 or 0. Example: serialId 1, episode 2, season 3, resumeWatch
         * true, isTrailer false gives 1, 32, 994, 30817, 955328, 29615168, then 29615168 * 31 +
         * actionId, which may wrap in int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getSerialId();
            result = 31 * result + getEpisode();
            result = 31 * result + getSeason();
            result = 31 * result + (getResumeWatch() ? 1 : 0);
            result = 31 * result + (getIsTrailer() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalPlayerFragment(actionId=" + getActionId() + "){"
                    + "serialId=" + getSerialId()
                    + ", episode=" + getEpisode()
                    + ", season=" + getSeason()
                    + ", resumeWatch=" + getResumeWatch()
                    + ", isTrailer=" + getIsTrailer()
                    + "}";
        }
    }

    /**
     * Directions for the news details action carrying a single int newsId, laid out the same way
     * as the single-serial directions.
     */
    public static class ActionNavigationNewsDetails
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationNewsDetails(int newsId) {
            this.arguments.put("newsId", newsId);
        }

        public ActionNavigationNewsDetails setNewsId(int newsId) {
            this.arguments.put("newsId", newsId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("newsId")) {
                int newsId = (int) arguments.get("newsId");
                __result.putInt("newsId", newsId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_news_details;
        }

        public int getNewsId() {
            return (int) arguments.get("newsId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationNewsDetails that = (ActionNavigationNewsDetails) object;
            if (arguments.containsKey("newsId") != that.arguments.containsKey("newsId")) {
                return false;
            }
            if (getNewsId() != that.getNewsId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Example: newsId 7 gives 31 * 1 + 7 = 38, then 38 * 31 + actionId = 1178 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getNewsId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationNewsDetails(actionId=" + getActionId() + "){"
                    + "newsId=" + getNewsId()
                    + "}";
        }
    }
}
