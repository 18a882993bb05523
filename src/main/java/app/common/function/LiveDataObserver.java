package app.common.function;

import androidx.lifecycle.Observer;

/** A LiveData observer the Kotlin callers build from a lambda. */
public interface LiveDataObserver<T> extends Observer<T> {
}
