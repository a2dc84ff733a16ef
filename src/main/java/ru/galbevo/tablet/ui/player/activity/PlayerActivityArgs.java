/*
 * Holds the player activity's five navigation arguments in one name-to-value map: serialId,
 * episode and season as ints, and resumeWatch and isTrailer as booleans. It moves them to and from
 * a Bundle or a SavedStateHandle. Both readers check the keys in a fixed order and throw
 * IllegalArgumentException at the first missing one, so every instance they return holds all five.
 * The writers use the same key names the readers expect, so toBundle followed by fromBundle yields
 * an equal instance. The nested Builder prepares a separate map that build copies.
 */
package ru.galbevo.tablet.ui.player.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlayerActivityArgs implements NavArgs {
  /**
   * Maps each argument name to a boxed Integer or Boolean; the getters cast by key, so each key
   * must only ever receive the type its setter writes.
   */
  private final HashMap arguments = new HashMap();

  private PlayerActivityArgs() {
  }

  private PlayerActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PlayerActivityArgs fromBundle(Bundle bundle) {
    PlayerActivityArgs __result = new PlayerActivityArgs();
    // The loader set here is the one the Bundle uses when it unparcels its contents.
    bundle.setClassLoader(PlayerActivityArgs.class.getClassLoader());
    // Keys are checked in the order serialId, episode, season, resumeWatch, isTrailer; a bundle
    // lacking both episode and season reports only episode.
    if (bundle.containsKey("serialId")) {
      int serialId;
      // Only presence is checked; Bundle.getInt returns 0 when the stored value is not an int.
      serialId = bundle.getInt("serialId");
      __result.arguments.put("serialId", serialId);
    } else {
      throw new IllegalArgumentException("Required argument \"serialId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("episode")) {
      int episode;
      episode = bundle.getInt("episode");
      __result.arguments.put("episode", episode);
    } else {
      throw new IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("season")) {
      int season;
      season = bundle.getInt("season");
      __result.arguments.put("season", season);
    } else {
      throw new IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("resumeWatch")) {
      boolean resumeWatch;
      // Bundle.getBoolean likewise returns false when the stored value is not a boolean.
      resumeWatch = bundle.getBoolean("resumeWatch");
      __result.arguments.put("resumeWatch", resumeWatch);
    } else {
      throw new IllegalArgumentException("Required argument \"resumeWatch\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isTrailer")) {
      boolean isTrailer;
      isTrailer = bundle.getBoolean("isTrailer");
      __result.arguments.put("isTrailer", isTrailer);
    } else {
      throw new IllegalArgumentException("Required argument \"isTrailer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PlayerActivityArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PlayerActivityArgs __result = new PlayerActivityArgs();
    if (savedStateHandle.contains("serialId")) {
      int serialId;
      // A null or wrongly typed value fails this unboxing cast with NullPointerException or
      // ClassCastException, not with the IllegalArgumentException used for a missing key.
      serialId = (int)savedStateHandle.get("serialId");
      __result.arguments.put("serialId", serialId);
    } else {
      throw new IllegalArgumentException("Required argument \"serialId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("episode")) {
      int episode;
      episode = (int)savedStateHandle.get("episode");
      __result.arguments.put("episode", episode);
    } else {
      throw new IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("season")) {
      int season;
      season = (int)savedStateHandle.get("season");
      __result.arguments.put("season", season);
    } else {
      throw new IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("resumeWatch")) {
      boolean resumeWatch;
      // The same unboxing rule applies to the boolean keys: a null value throws
      // NullPointerException.
      resumeWatch = (boolean)savedStateHandle.get("resumeWatch");
      __result.arguments.put("resumeWatch", resumeWatch);
    } else {
      throw new IllegalArgumentException("Required argument \"resumeWatch\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isTrailer")) {
      boolean isTrailer;
      isTrailer = (boolean)savedStateHandle.get("isTrailer");
      __result.arguments.put("isTrailer", isTrailer);
    } else {
      throw new IllegalArgumentException("Required argument \"isTrailer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every construction path shown puts all five keys, so these getters never meet a missing key.
   */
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

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds all five keys, so each branch is taken and the bundle carries int and
    // boolean values of the types fromBundle reads.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Values are stored boxed, in the form fromSavedStateHandle's casts read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("serialId")) {
      int serialId = (int) arguments.get("serialId");
      __result.set("serialId", serialId);
    }
    if (arguments.containsKey("episode")) {
      int episode = (int) arguments.get("episode");
      __result.set("episode", episode);
    }
    if (arguments.containsKey("season")) {
      int season = (int) arguments.get("season");
      __result.set("season", season);
    }
    if (arguments.containsKey("resumeWatch")) {
      boolean resumeWatch = (boolean) arguments.get("resumeWatch");
      __result.set("resumeWatch", resumeWatch);
    }
    if (arguments.containsKey("isTrailer")) {
      boolean isTrailer = (boolean) arguments.get("isTrailer");
      __result.set("isTrailer", isTrailer);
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
    PlayerActivityArgs that = (PlayerActivityArgs) object;
    // For each field, presence is compared first and then the value; presence always matches
    // between instances of this class, so the first differing value ends the check.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: serialId 1, episode 2, season 3, resumeWatch true, isTrailer false gives 32, then
    // 994, then 30817, then 955328, then 29615168. Large ids wrap on int overflow without error.
    result = 31 * result + getSerialId();
    result = 31 * result + getEpisode();
    result = 31 * result + getSeason();
    // Each boolean adds 1 when true and 0 when false.
    result = 31 * result + (getResumeWatch() ? 1 : 0);
    result = 31 * result + (getIsTrailer() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayerActivityArgs{"
        + "serialId=" + getSerialId()
        + ", episode=" + getEpisode()
        + ", season=" + getSeason()
        + ", resumeWatch=" + getResumeWatch()
        + ", isTrailer=" + getIsTrailer()
        + "}";
  }

  /**
   * The full constructor requires all five values, so every built instance holds every key. The
   * copy constructor starts from an existing instance's map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int serialId, int episode, int season, boolean resumeWatch, boolean isTrailer) {
      this.arguments.put("serialId", serialId);
      this.arguments.put("episode", episode);
      this.arguments.put("season", season);
      this.arguments.put("resumeWatch", resumeWatch);
      this.arguments.put("isTrailer", isTrailer);
    }

    public Builder(PlayerActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public PlayerActivityArgs build() {
      // The private constructor copies the builder's map, so each build returns an independent
      // instance.
      PlayerActivityArgs result = new PlayerActivityArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces one key and returns the builder for chaining; for example, new
     * Builder(args).setEpisode(4).build() differs from args only in episode.
     */
    public Builder setSerialId(int serialId) {
      this.arguments.put("serialId", serialId);
      return this;
    }

    public Builder setEpisode(int episode) {
      this.arguments.put("episode", episode);
      return this;
    }

    public Builder setSeason(int season) {
      this.arguments.put("season", season);
      return this;
    }

    public Builder setResumeWatch(boolean resumeWatch) {
      this.arguments.put("resumeWatch", resumeWatch);
      return this;
    }

    public Builder setIsTrailer(boolean isTrailer) {
      this.arguments.put("isTrailer", isTrailer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSerialId() {
      // These getters read the pending value before build is called.
      return (int) arguments.get("serialId");
    }

    @SuppressWarnings("unchecked")
    public int getEpisode() {
      return (int) arguments.get("episode");
    }

    @SuppressWarnings("unchecked")
    public int getSeason() {
      return (int) arguments.get("season");
    }

    @SuppressWarnings("unchecked")
    public boolean getResumeWatch() {
      return (boolean) arguments.get("resumeWatch");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsTrailer() {
      return (boolean) arguments.get("isTrailer");
    }
  }
}
