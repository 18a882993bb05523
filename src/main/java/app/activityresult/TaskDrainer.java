/*
 * Runs a queue of RequestHandlers over one request, one after another. Each handler is polled and
 * its module binding is logged, and then the request's callback is replaced with one that drains
 * the rest of the queue. The next handler therefore starts only after the current one calls
 * onComplete. When the queue is empty, the caller's callback fires. Queues come either from the
 * registry's full set or from one cached binding.
 */
package app.activityresult;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;

import java.util.Queue;

import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import app.core2.util.DebugLog;
import base.text.codec.strings.decoder.StringDecoder;

public class TaskDrainer {

    public static void drain(Queue queue, UriRequest request, RequestHandler.Callback2 callback) {
        drainQueue(queue, request, callback);
    }

    /**
     * @param request  请求
     * @param callback 回调
     */
    public static void drainDefault(final UriRequest request, RequestHandler.Callback2 callback) {
        DebugLog.get().d(StringDecoder.decode(new byte[] {}, 128), request.getTag());
        Queue<RequestHandler> queue = ComponentRegistry.getAllQueue();
        drainQueue(queue, request, callback);
    }

    public static void drainCached(UriRequest request, Binding cached, RequestHandler.Callback2 callback) {
        DebugLog.get().d(StringDecoder.decode(new byte[] {}, 187), request.getTag());
        Queue queue = ComponentRegistry.createQueue(cached);
        TaskDrainer.drainQueue(queue, request, callback);
    }

    /**
     * poll removes the head, so a full run leaves the queue empty.
     */
    public static void drainQueue(@NonNull final Queue<RequestHandler> queue, final UriRequest request, final RequestHandler.Callback2 callback) {
        RequestHandler handler = queue.poll();
        if (handler == null) {
            DebugLog.get().d(StringDecoder.decode(new byte[] {}, 250), request.getTag());
            callback.onComplete();
            return;
        }
        // Precondition: every handler's class must have a binding in ModuleRegistry, because found
        // is used directly in the log call.
        Binding found = (Binding) ModuleRegistry.bindings().get(handler.getClass());
        DebugLog.get().d(ByteStrings.decode(new byte[] {}, 246), handler.getClass().getSimpleName(), request.getTag(),
                found.getScope(), found.getPriority());

        // 当前处理器完成后继续处理队列中的下一个
        request.callback = new RequestHandler.Callback2() {
            @Override
            public void onComplete() {
                drain(queue, request, callback);
            }
        };
        // The callback is set before handle, so a handler that completes synchronously recurses
        // into drain on the same stack.
        handler.handle(request);
    }
}
