// Stand-in for Retrofit's RxJava 3 call adapter factory under its shrunk name: hands on to RxJava3CallAdapterFactory.
package ooOO.o0ooOOoo.o0ooOOoo.o0ooOOoo;

import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Stand-in for Retrofit's RxJava 3 call adapter factory under the shrunk name the app's code uses; hands on to RxJava3CallAdapterFactory. */
public final class oO0O0oO_2 {
    private oO0O0oO_2() {
    }

    /** RxJava3CallAdapterFactory.createWithScheduler. */
    public static CallAdapter.Factory oOo0oooo(Scheduler scheduler) {
        return RxJava3CallAdapterFactory.createWithScheduler(scheduler);
    }
}
