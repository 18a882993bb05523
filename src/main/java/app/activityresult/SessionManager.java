/*
 * Groups one primary request with a batch of pending requests and maps every tag to the same
 * ViewTarget in a static map. Each tag's end state is recorded once into results and reported to a
 * KvDao as a numeric code, and the tag is then removed from the map. When results cover every
 * pending request, the session closes: the listener is notified and the lifecycle observer is
 * detached. A destroyed lifecycle or a finishSession call from a timeout ends it early. The static
 * mutators lock on the class, while dispatchState locks on the instance.
 */
package app.activityresult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.chi.lp.ByteStrings;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core2.AppCore;
import app.util.AdContextHolder;
import app.util.AdError2;
import app.core2.util.DebugLog;
import base.text.codec.strings.decoder.StringDecoder;

public class SessionManager {

    /**
     * 会话集合：都存入相同的session引用
     */
    public static final Map<String, ViewTarget> sessions = new ConcurrentHashMap<>();

    /**
     * Completion test: the session closes when results.size() equals this map's size.
     */
    public final Map<String, UriRequest> pendingRequests = new ConcurrentHashMap<>();

    public final Map<String, String> results = new ConcurrentHashMap<>();

    @NonNull
    public UriRequest request;

    public final SessionListener callback;

    /**
     * Obtained from AppCore's provider; when it is null, dispatchState reports nothing.
     */
    public final KvDao stateListener;

    // 预先解码字符串
    static {
        ByteStrings.decode(new byte[] {}, 156);
        StringDecoder.decode(new byte[] {}, 44);
        StringDecoder.decode(new byte[] {}, 11);
        ByteStrings.decode(new byte[] {}, 172);
        StringDecoder.decode(new byte[] {}, 91);
        StringDecoder.decode(new byte[] {}, 250);
        ByteStrings.decode(new byte[] {}, 53);
        ByteStrings.decode(new byte[] {}, 213);
    }


    public SessionManager(@NonNull UriRequest request,
                          @NonNull Collection<UriRequest> pendingRequests,
                          @NonNull ViewTarget session,
                          SessionListener callback) {
        // The primary tag is registered even when it is not in pendingRequests; in that case it
        // never counts toward completion.
        sessions.put(request.getTag(), session);
        this.stateListener = AppCore.getProvider(KvDao.class).get();
        this.request = request;
        this.callback = callback;
        for (UriRequest item : pendingRequests) {
            sessions.put(item.getTag(), session);
            this.pendingRequests.put(item.getTag(), item);
        }

        if (this.request.lifecycle != null) {
            // Posted to the UI thread because androidx Lifecycle requires observers to be added on
            // the main thread.
            AdError2.runOnUiThread(() -> observeLifecycle(request));
        }
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // The containsKey check skips sessions already closed, whose primary tag has been
            // removed.
            if (event == Lifecycle.Event.ON_DESTROY && getSessions().containsKey(request.getTag())) {
                //页面销毁时强行结束Session会话
                DebugLog.get().w(StringDecoder.decode(new byte[] {}, 240), request.getTag());
                finishSession(request, StringDecoder.decode(new byte[] {}, 194));
            }
        }
    };

    /**
     * If the tag is the primary one, every pending tag without a result gets this state; otherwise
     * only this tag is recorded. Example: pending A, B and C with A done; finishing the primary
     * records B and C, so 3 == 3 and the session closes. Finishing only B gives 2 of 3, and the
     * session stays open.
     */
    public static synchronized void finishSession(UriRequest request, String state) {
        //request是任意一个的request：不管多个requests合并执行还是单个request执行都成立
        if (request == null) return;
        String tag = request.getTag();
        ViewTarget session = findSession(tag);
        if (session != null) {
            //合并请求时，分两种情况
            if (session.tracker.request.getTag().equals(tag)) {
                if (session.tracker.pendingRequests.size() > 1) {
                    DebugLog.get().w(ByteStrings.decode(new byte[] {}, 29), tag);
                }
                for (String item : session.tracker.pendingRequests.keySet()) {
                    if (!session.tracker.results.containsKey(item)) recordResult(item, state);
                }
            } else {
                recordResult(tag, state);
            }
            //多个批次的sessions结束：完成，关闭
            if (session.tracker.results.size() == session.tracker.pendingRequests.size()) closeSession(session);
        }
    }

    public static Map getSessions() {
        return sessions;
    }

    @Nullable
    public static ViewTarget findSession(@Nullable String tag) {
        // Null or empty tags return null without touching the map.
        if (AdContextHolder.isEmpty(tag)) return null;
        return sessions.get(tag);
    }

    public static synchronized void closeSession(@NonNull ViewTarget session) {
        DebugLog.get().d(StringDecoder.decode(new byte[] {}, 1),
                session.tracker.request.getTag(), session.tracker.request.getUri(), session.tracker.results.toString());

        // Batch tags were removed one by one in recordResult, so only the primary tag remains
        // here.
        sessions.remove(session.tracker.request.getTag());

        if (session.tracker.callback != null) session.tracker.callback.onSessionClosed(session);

        if (session.tracker.request.lifecycle != null) {
            AdError2.runOnUiThread(() -> {
                session.tracker.request.lifecycle.removeObserver(session.tracker.lifecycleObserver);
            });
        }
        DebugLog.get().d(StringDecoder.decode(new byte[] {}, 203));
    }

    /**
     * Removing the tag after recording makes repeat calls for it no-ops. For a tag outside the
     * batch, pendingRequests.get returns null and dispatchState reports nothing.
     */
    public static synchronized void recordResult(String tag, String state) {
        ViewTarget session = sessions.get(tag);
        if (session != null) {
            if (ByteStrings.decode(new byte[] {}, 147).equals(state)) DebugLog.get().w(ByteStrings.decode(new byte[] {}, 201), tag);
            session.tracker.results.put(tag, state);
            session.tracker.dispatchState(session.tracker.pendingRequests.get(tag), state);
            sessions.remove(tag);
            DebugLog.get().d(StringDecoder.decode(new byte[] {}, 177), tag, state);
        }
    }

    private void observeLifecycle(UriRequest request) {
        request.lifecycle.addObserver(lifecycleObserver);
    }

    // 根据结束状态换算结果码
    public final synchronized void dispatchState(final UriRequest request, String state) {
        // The code starts at 0, becomes 1 for one specific state and 2 for either of two others;
        // any other state stays 0.
        if (stateListener != null && request != null) {
            int retCode = 0;
            if (ByteStrings.decode(new byte[] {-18, -127, -9, -91, -53, -102, -3, 56, 124}, 20).equals(state))
                retCode = 1;
            else if (StringDecoder.decode(new byte[] {}, 42).equals(state) || ByteStrings.decode(new byte[] {}, 234).equals(state))
                retCode = 2;
            stateListener.onResult(request, retCode);
        }
    }
}
