/*
 * Counts setValue calls and wraps each observer so that it only receives values set after it
 * subscribed. observe and observeForever store the current count in a VersionedObserver, and its
 * onChanged compares that stored count with the live one. removeObserver builds an equal wrapper,
 * so callers can pass their original observer.
 */
package app.databinding.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class VersionedLiveData<T> extends LiveData<T> {
    /**
     * Starts at -1 and rises by one on each setValue; posted values count too, because LiveData
     * applies them through setValue on the main thread.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    public boolean allowNullValues;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrapObserver(observer, version.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrapObserver(observer, version.get()));
    }

    public final VersionedObserver wrapObserver(@NonNull Observer<? super T> observer, int lastVersion) {
        return new VersionedObserver(observer, lastVersion);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // This check is true only when the observer's class is VersionedObserver itself; any other
        // observer is wrapped, and because equality uses only the inner observer, the new wrapper
        // matches the one that was registered.
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.removeObserver(observer);
        } else {
            super.removeObserver(wrapObserver(observer, -1));
        }
    }

    @Override
    public void setValue(T value) {
        // The increment comes before dispatch, so each wrapper's check sees the new count.
        version.getAndIncrement();
        super.setValue(value);
    }

    public class VersionedObserver implements Observer<T> {
        public final Observer<? super T> observer;
        /**
         * For example, subscribing at version 2 stores 2, so the current value re-sent on
         * activation fails 2 > 2 and is skipped, while the value from the next setValue, at
         * version 3, is delivered.
         */
        public int lastVersion = -1;

        public VersionedObserver(@NonNull Observer<? super T> observer, int lastVersion) {
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || VersionedObserver.class != o.getClass()) {
                return false;
            }
            VersionedObserver that = (VersionedObserver) o;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void onChanged(T t) {
            // Only values set after this observer subscribed are delivered; nulls only when allowed
            if ((version.get() > lastVersion) && (t != null || allowNullValues)) {
                observer.onChanged(t);
            }
        }
    }
}
