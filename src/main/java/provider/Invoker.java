/*
 * Declares the single varargs call that InstanceProvider exposes through a proxy, plus seven
 * function shapes that a binding can supply instead: fixed arity from zero to five, and varargs.
 * InstanceProvider.ProxyHandler dispatches a call to whichever shape matches the argument count.
 */
package provider;

import androidx.annotation.NonNull;

public interface Invoker {
    <T> T call(Object... params);

    interface VarargsFunction<Result> {
        Result call(@NonNull Object... params);
    }

    interface Function5<Param1, Param2, Param3, Param4, Param5, Result> {
        Result call(Param1 param1, Param2 param2, Param3 param3, Param4 param4, Param5 param5);
    }

    interface Function4<Param1, Param2, Param3, Param4, Result> {
        Result call(Param1 param1, Param2 param2, Param3 param3, Param4 param4);
    }

    interface Function32<Param1, Param2, Param3, Result> {
        Result call(Param1 param1, Param2 param2, Param3 param3);
    }

    interface Function22<Param1, Param2, Result> {
        Result call(Param1 param1, Param2 param2);
    }

    interface Function12<Param1, Result> {
        Result call(Param1 param1);
    }

    interface Function02<Result> {
        Result call();
    }
}
