/*
 * Holds the news details screen's single integer argument, "newsId", in a name-to-value map and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * build an instance and throw IllegalArgumentException when the key is absent, so every instance
 * they return holds newsId. toBundle and toSavedStateHandle write the value back under the same
 * key. The nested Builder fills its own map, and build copies that map into a new instance.
 * equals, hashCode and toString all read the value through getNewsId.
 */
package ru.galbevo.tablet.ui.newsdetails;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewsDetailsFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to a boxed Integer; the map is raw, so the getter's cast relies on the
   * key only ever receiving an int.
   */
  private final HashMap arguments = new HashMap();

  private NewsDetailsFragmentArgs() {
  }

  private NewsDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NewsDetailsFragmentArgs fromBundle(Bundle bundle) {
    NewsDetailsFragmentArgs __result = new NewsDetailsFragmentArgs();
    // The loader set here is the one the Bundle uses when it unparcels its contents.
    bundle.setClassLoader(NewsDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newsId")) {
      int newsId;
      // The check above tests only that the key is present; Bundle.getInt returns 0 when the
      // stored value is not an int.
      newsId = bundle.getInt("newsId");
      __result.arguments.put("newsId", newsId);
    } else {
      throw new IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NewsDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    NewsDetailsFragmentArgs __result = new NewsDetailsFragmentArgs();
    if (savedStateHandle.contains("newsId")) {
      int newsId;
      // A null or non-Integer value under the key fails this unboxing cast with
      // NullPointerException or ClassCastException, not with the IllegalArgumentException used for
      // a missing key.
      newsId = (int)savedStateHandle.get("newsId");
      __result.arguments.put("newsId", newsId);
    } else {
      throw new IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getNewsId() {
    // Every construction path shown puts newsId, so this unboxing never meets a missing key.
    return (int) arguments.get("newsId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds newsId, so the bundle always carries it, and fromBundle reads it back
    // as an equal instance.
    if (arguments.containsKey("newsId")) {
      int newsId = (int) arguments.get("newsId");
      __result.putInt("newsId", newsId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("newsId")) {
      int newsId = (int) arguments.get("newsId");
      __result.set("newsId", newsId);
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
    NewsDetailsFragmentArgs that = (NewsDetailsFragmentArgs) object;
    // Both maps always hold the key, so the integer comparison decides: newsId 5 against 5 is
    // equal, and 5 against 6 is not.
    if (arguments.containsKey("newsId") != that.arguments.containsKey("newsId")) {
      return false;
    }
    if (getNewsId() != that.getNewsId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With newsId 5 the result is 31 * 1 + 5 = 36, and equal instances share a newsId, so they
    // share a hash.
    result = 31 * result + getNewsId();
    return result;
  }

  @Override
  public String toString() {
    return "NewsDetailsFragmentArgs{"
        + "newsId=" + getNewsId()
        + "}";
  }

  /**
   * Starts either from a fresh newsId or from a copy of an existing instance's map, which
   * setNewsId can then change without touching the original.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int newsId) {
      this.arguments.put("newsId", newsId);
    }

    public Builder(NewsDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public NewsDetailsFragmentArgs build() {
      // The private constructor copies the builder's map, so each call returns an independent
      // instance that later setNewsId calls do not reach.
      NewsDetailsFragmentArgs result = new NewsDetailsFragmentArgs(arguments);
      return result;
    }

    public Builder setNewsId(int newsId) {
      this.arguments.put("newsId", newsId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getNewsId() {
      return (int) arguments.get("newsId");
    }
  }
}
