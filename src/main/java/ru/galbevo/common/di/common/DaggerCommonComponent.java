/*
 * Produces the common component from a builder: the caller must pass a non-null Context before
 * build(), and build() throws IllegalStateException naming Context when none was set.
 */
package ru.galbevo.common.di.common;

import android.content.Context;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerCommonComponent implements CommonComponent {
  private DaggerCommonComponent(DaggerCommonComponent.Builder builder) {
  }

  public static CommonComponent.Builder builder() {
    return new DaggerCommonComponent.Builder();
  }

  private static final class Builder implements CommonComponent.Builder {
    private Context context;

    @Override
    public CommonComponent build() {
      // Guards against build() being called before context(); a null argument to context() is
      // rejected earlier by checkNotNull.
      if(context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    @Override
    public DaggerCommonComponent.Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
