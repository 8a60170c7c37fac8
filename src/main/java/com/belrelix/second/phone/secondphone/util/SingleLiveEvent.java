/*
 * Delivers each value set on it to observers once, so a value is not replayed when an observer
 * re-subscribes. setValue raises the shared pending flag, and each wrapping observer forwards the
 * value only if it can atomically clear that flag. With several observers, only the first one to
 * run receives a given value.
 */
package com.belrelix.second.phone.secondphone.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

  public static final String TAG = "SingleLiveEvent";
  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void observe(@NotNull LifecycleOwner owner, @NotNull final Observer<? super T> observer) {
    hasActiveObservers();

    // Forward a value only once, right after it has been set
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(@Nullable T t) {
        if (pending.compareAndSet(true, false)) observer.onChanged(t);
      }
    });
  }

  @Override
  public void setValue(@Nullable T t) {
    pending.set(true);
    super.setValue(t);
  }

  /**
   * Fires the event with a null value, for events that carry no data.
   */
  public void call() {
    setValue(null);
  }

  public static final class Companion {
    public Companion() {
    }
  }

  public static final Companion Companion = new Companion();
}
