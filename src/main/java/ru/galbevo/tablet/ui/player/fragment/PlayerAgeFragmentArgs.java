/*
 * Holds the four navigation arguments of the age-limit player screen (season, episode, title and
 * ageLimit) in one map, and converts them to and from a Bundle or a SavedStateHandle. Instances
 * come only from fromBundle, fromSavedStateHandle or Builder.build, and each of these paths either
 * fills all four keys or throws. The typed getters can therefore cast without a presence check.
 * toBundle and toSavedStateHandle write the same keys back, so the from methods can read their
 * output again. equals, hashCode and toString read through the getters and rely on the same
 * guarantee.
 */
package ru.galbevo.tablet.ui.player.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlayerAgeFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value: Integer for season and episode, String for title
   * and ageLimit. The getters depend on these types when they cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PlayerAgeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlayerAgeFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing its own map after build does not alter
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlayerAgeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlayerAgeFragmentArgs __result = new PlayerAgeFragmentArgs();
    bundle.setClassLoader(PlayerAgeFragmentArgs.class.getClassLoader());
    // Each argument is required. A missing key throws IllegalArgumentException at once, so the
    // first missing name in the order season, episode, title, ageLimit is the one reported.
    if (bundle.containsKey("season")) {
      int season;
      season = bundle.getInt("season");
      __result.arguments.put("season", season);
    } else {
      throw new IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("episode")) {
      int episode;
      episode = bundle.getInt("episode");
      __result.arguments.put("episode", episode);
    } else {
      throw new IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present but maps to null is also rejected, because title is declared
      // non-null; ageLimit gets the same check below.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ageLimit")) {
      String ageLimit;
      ageLimit = bundle.getString("ageLimit");
      if (ageLimit == null) {
        throw new IllegalArgumentException("Argument \"ageLimit\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ageLimit", ageLimit);
    } else {
      throw new IllegalArgumentException("Required argument \"ageLimit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerAgeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlayerAgeFragmentArgs __result = new PlayerAgeFragmentArgs();
    if (savedStateHandle.contains("season")) {
      int season;
      // The stored value is unboxed into an int. A present key holding null or a non-Integer
      // therefore fails with NullPointerException or ClassCastException, not the
      // IllegalArgumentException used for the other checks.
      season = savedStateHandle.get("season");
      __result.arguments.put("season", season);
    } else {
      throw new IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("episode")) {
      int episode;
      episode = savedStateHandle.get("episode");
      __result.arguments.put("episode", episode);
    } else {
      throw new IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ageLimit")) {
      String ageLimit;
      ageLimit = savedStateHandle.get("ageLimit");
      if (ageLimit == null) {
        throw new IllegalArgumentException("Argument \"ageLimit\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ageLimit", ageLimit);
    } else {
      throw new IllegalArgumentException("Required argument \"ageLimit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSeason() {
    // Casts the boxed Integer and unboxes it. Every construction path stores this key, so the
    // lookup finds a value.
    return (int) arguments.get("season");
  }

  @SuppressWarnings("unchecked")
  public int getEpisode() {
    return (int) arguments.get("episode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAgeLimit() {
    return (String) arguments.get("ageLimit");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances of this class these containsKey checks always pass, since every path stores
    // all four keys. Ints go through putInt and strings through putString, so fromBundle's getInt
    // and getString find them.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same four keys as toBundle, in a form fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("season")) {
      int season = (int) arguments.get("season");
      __result.set("season", season);
    }
    if (arguments.containsKey("episode")) {
      int episode = (int) arguments.get("episode");
      __result.set("episode", episode);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("ageLimit")) {
      String ageLimit = (String) arguments.get("ageLimit");
      __result.set("ageLimit", ageLimit);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlayerAgeFragmentArgs that = (PlayerAgeFragmentArgs) object;
    // Each argument is compared first by presence and then by value: ints with != and strings with
    // equals.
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
    // Compares titles by content and treats two nulls as equal; ageLimit below works the same way.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("ageLimit") != that.arguments.containsKey("ageLimit")) {
      return false;
    }
    if (getAgeLimit() != null ? !getAgeLimit().equals(that.getAgeLimit()) : that.getAgeLimit() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Multiplies by 31 over the four values in the order equals checks them. For season 1 and
    // episode 2 this gives 31*1+1=32, then 31*32+2=994, and the title and ageLimit hashes are
    // folded in the same way.
    int result = 1;
    result = 31 * result + getSeason();
    result = 31 * result + getEpisode();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getAgeLimit() != null ? getAgeLimit().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayerAgeFragmentArgs{"
        + "season=" + getSeason()
        + ", episode=" + getEpisode()
        + ", title=" + getTitle()
        + ", ageLimit=" + getAgeLimit()
        + "}";
  }

  /**
   * Mutable builder for the same four arguments. build can be called more than once, because each
   * call copies the current map into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int season, int episode, @NonNull String title, @NonNull String ageLimit) {
      // season and episode are stored before the null checks, but a throw discards the half-filled
      // builder anyway.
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

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PlayerAgeFragmentArgs original) {
      // Copies the source's map, so setters on this builder leave the original args untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlayerAgeFragmentArgs build() {
      PlayerAgeFragmentArgs result = new PlayerAgeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSeason(int season) {
      // Overwrites any earlier value; an int needs no null check.
      this.arguments.put("season", season);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEpisode(int episode) {
      this.arguments.put("episode", episode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      // Rejects null when the value is set, so build never holds a null title; setAgeLimit does
      // the same.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAgeLimit(@NonNull String ageLimit) {
      if (ageLimit == null) {
        throw new IllegalArgumentException("Argument \"ageLimit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ageLimit", ageLimit);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getSeason() {
      // Reads the builder's current map. Both constructors fill every key, so these casts always
      // find a value.
      return (int) arguments.get("season");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getEpisode() {
      return (int) arguments.get("episode");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getAgeLimit() {
      return (String) arguments.get("ageLimit");
    }
  }
}
