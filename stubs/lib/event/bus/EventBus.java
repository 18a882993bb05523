// Stand-in for the event-bus library the app imports under the renamed package lib.event.bus (no registry serves it
// under this name). Registered objects get each posted event in their public @Subscribe methods whose one parameter
// takes the event's type, on the thread their ThreadMode names.
package lib.event.bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        Object subscriber = entry.getKey();
                        ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
                        calls.add(() -> deliver(mode, subscriber, method, event));
                    }
                }
            }
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    private static void deliver(ThreadMode mode, Object subscriber, Method method, Object event) {
        Runnable invoke = () -> {
            try {
                method.invoke(subscriber, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        };
        if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(invoke);
        } else {
            invoke.run();
        }
    }
}
