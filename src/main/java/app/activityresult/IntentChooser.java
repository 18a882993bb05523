/*
 * Routes one UriRequest either to an engine set on it or to the modules registered for its URI.
 * start chooses the path. With an engine, dispatchAction hands the request to the TaskHandler
 * provider. Otherwise showAppPicker waits for a default drain, then resolveTargets builds an
 * ordered map from request to Binding, using either a resolvable Intent carried in the request or
 * collectCandidates. Each map entry is then drained and routed through Navigator with one shared
 * ViewTarget. create sets the request and callback fields, which every later method reads, so it
 * must run before start.
 */
package app.activityresult;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core2.AppCore;
import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import app.util.AdContextHolder;
import app.core2.util.DebugLog;
import app.support.text.codec.impl.TextDecoder;

public class IntentChooser {
    /**
     * May be null; when it is, dispatchAction cancels the request and passes no SessionBinding.
     */
    public SessionListener callback;
    /**
     * Read and also changed by the routing methods: resolveTargets sets placeholderRes and removes
     * an extra, and copyWithIndex rewrites placeholderRes.
     */
    public UriRequest request;

    @NonNull
    public static IntentChooser create(UriRequest uriRequest, SessionListener sessionListener) {
        // No null checks here; start dereferences request at once, so a null request fails there.
        IntentChooser intentChooser = new IntentChooser();
        intentChooser.request = uriRequest;
        intentChooser.callback = sessionListener;
        return intentChooser;
    }

    public void start() {
        DebugLog.getInstance().log(StringDecoder.decode(new byte[]{}, 100));
        DebugLog.getInstance().log(StringDecoder.decode(new byte[]{}, 200), this.request.getTag(), this.request.getUri(), this.callback != null);
        // A non-null engine skips module lookup entirely.
        if (this.request.engine != null) {
            dispatchAction();
        } else {
            showAppPicker();
        }
    }

    public final void dispatchAction() {
        TaskHandler taskHandler = (TaskHandler) AppCore.getProvider(TaskHandler.class).get();
        // With no TaskHandler available, nothing is dispatched and the callback is never told.
        if (taskHandler == null) {
            return;
        }
        Set singleton = Collections.singleton(this.request);
        UriRequest uriRequest = this.request;
        // Count is -1 on this path, whereas the picker path passes 0 or the number of resolved
        // targets.
        ViewTarget viewTarget = new ViewTarget(uriRequest, singleton, -1, this.callback);
        SessionBinding sessionBinding = null;
        // Only a present callback gets a SessionBinding; otherwise the request is cancelled first
        // and dispatch receives null.
        if (this.callback != null) {
            sessionBinding = new SessionBinding(this, viewTarget);
        } else {
            RequestCanceller.cancel(this.request);
        }
        taskHandler.dispatch(this.request, this.request.engine, sessionBinding);
    }

    public final void showAppPicker() {
        TaskDrainer.drainDefault(this.request, new RequestHandler.Callback2() {
            @Override
            public void onComplete() {
                // Runs only after the default drain completes, so the dispatching flag stays set
                // until then.
                IntentChooser.this.request.dispatching = false;
                AdContextHolder.bind(IntentChooser.this.request.getExtras(), AdContextHolder.keyOf(IntentChooser.this.request.getUri()));
                Map map = IntentChooser.this.resolveTargets();
                // No targets: the session is finished and the method returns before any routing.
                if (map.isEmpty()) {
                    DebugLog.getInstance().error(StringDecoder.decode(new byte[]{}, 179));
                    ViewTarget viewTarget = new ViewTarget(IntentChooser.this.request, Collections.singleton(IntentChooser.this.request), 0, IntentChooser.this.callback);
                    viewTarget.fadeDuration = 404;
                    SessionManager.finishSession(IntentChooser.this.request, TextDecoder.decode(new byte[]{}, 159));
                    return;
                }
                // One ViewTarget, built from every resolved request and the target count, is
                // shared by all entries.
                final ViewTarget viewTarget2 = new ViewTarget(IntentChooser.this.request, map.keySet(), map.size(), IntentChooser.this.callback);
                if (map.size() > 1) {
                    DebugLog.getInstance().error(TextDecoder.decode(new byte[]{}, 50), map.size());
                }
                final boolean[] zArr = {false};
                for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (zArr[0]) {
                        SessionManager.finishSession((UriRequest) entry.getKey(), StringDecoder.decode(new byte[]{}, 152));
                    } else {
                        // The request's callback is a no-op only while Navigator.route runs and is
                        // cleared right after it.
                        TaskDrainer.drainCached((UriRequest) entry.getKey(), (Binding) entry.getValue(), new RequestHandler.Callback2() {
                            @Override
                            public void onComplete() {
                                ((UriRequest) entry.getKey()).callback = new RequestHandler.Callback2() {
                                    @Override
                                    public void onComplete() {
                                    }
                                };
                                Navigator.route((UriRequest) entry.getKey(), (Binding) entry.getValue(), viewTarget2, IntentChooser.this.callback);
                                ((UriRequest) entry.getKey()).callback = null;
                            }
                        });
                    }
                }
            }
        });
    }

    @NonNull
    public final List<Binding> collectCandidates() {
        Binding binding;
        ArrayList arrayList = new ArrayList();
        // Starts from bindings registered for the full URI.
        ArrayList arrayList2 = new ArrayList(ModuleRegistry.findByUri(this.request.getUri()));
        String string = this.request.getString(StringDecoder.decode(new byte[]{}, 144));
        // If the request holds a non-blank prefix string that the URI starts with, type-1 bindings
        // registered for the URI's path alone are added too.
        if (!AdContextHolder.isBlank(string) && this.request.getUri().toString().startsWith(string)) {
            Iterator<Binding> it = ModuleRegistry.findByUri(Uri.parse(this.request.getUri().getPath())).iterator();
            while (it.hasNext()) {
                Binding next = it.next();
                if (next.getType() == 1) {
                    arrayList2.add(next);
                }
            }
        }
        // Highest priority first; on equal priority, non-default bindings come before default
        // ones.
        Collections.sort(arrayList2, new PriorityComparator());
        // Only the first binding of each type 1-3 is kept; every type 4 binding is kept
        SparseArray sparseArray = new SparseArray();
        for (Binding binding2 : (List<Binding>) arrayList2) {
            int type = binding2.getType();
            if (type == 1) {
                if (sparseArray.get(0) != null) {
                    DebugLog.getInstance().error(TextDecoder.decode(new byte[]{}, 64), binding2.getName());
                } else {
                    sparseArray.put(0, binding2);
                }
            } else if (type == 2) {
                if (sparseArray.get(1) != null) {
                    DebugLog.getInstance().error(TextDecoder.decode(new byte[]{}, 251), binding2.getName());
                } else {
                    sparseArray.put(1, binding2);
                }
            } else if (type == 3) {
                if (sparseArray.get(2) != null) {
                    DebugLog.getInstance().error(TextDecoder.decode(new byte[]{}, 233), binding2.getName());
                } else {
                    sparseArray.put(2, binding2);
                }
            } else if (type == 4) {
                arrayList.add(binding2);
            }
        }
        // Only one type 1-3 winner survives, in the order type 1, then 2, then 3, and it is
        // appended after all type-4 bindings. Example: sorted [type4 A, type2 B, type1 C, type2 D]
        // gives [A, C]; D is logged as a duplicate and B loses to C.
        if (sparseArray.get(0) != null) {
            binding = (Binding) sparseArray.get(0);
        } else {
            binding = sparseArray.get(1) != null ? (Binding) sparseArray.get(1) : sparseArray.get(2) != null ? (Binding) sparseArray.get(2) : null;
        }
        if (binding != null) {
            arrayList.add(binding);
        }
        return arrayList;
    }

    @NonNull
    public final Map<UriRequest, Binding> resolveTargets() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Parcelable parcelable = this.request.getParcelable(StringDecoder.decode(new byte[]{}, 20));
        // A carried Intent replaces module lookup and yields at most one entry, keyed by the
        // original request.
        if (parcelable instanceof Intent) {
            this.request.getExtras().remove(TextDecoder.decode(new byte[]{}, 190));
            Intent intent = (Intent) parcelable;
            DebugLog.getInstance().log(StringDecoder.decode(new byte[]{}, 200), this.request.getTag(), intent);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY; when no activity matches, the map stays
            // empty and the session is finished upstream.
            List<ResolveInfo> listQueryIntentActivities = this.request.getContext().getPackageManager().queryIntentActivities(intent, 65536);
            if (!listQueryIntentActivities.isEmpty()) {
                this.request.placeholderRes = 1;
                DebugLog.getInstance().log(TextDecoder.decode(new byte[]{}, 3), this.request.getTag(), listQueryIntentActivities.get(0).activityInfo.name, this.request.placeholderRes);
                Binding binding = Binding.of(1);
                binding.setIntent(intent);
                linkedHashMap.put(this.request, binding);
            }
        } else {
            // Module path: each candidate that matches the URI gets its own request copy, in
            // candidate order.
            List<Binding> listCollectCandidates = collectCandidates();
            int i = 0;
            for (Binding binding : listCollectCandidates) {
                // Bindings that don't match are skipped and don't use up an index.
                if (!binding.matches(this.request.getUri(), this.request.cancelable)) {
                    DebugLog.getInstance().warn(TextDecoder.decode(new byte[]{}, 71), binding.getName(), this.request.getUri());
                } else {
                    // The copy flag depends on the total number of candidates, not on how many
                    // match. With two candidates where only one matches, that one still gets a
                    // copied request whose tag ends in index 0.
                    UriRequest uriRequestCopyWithIndex = copyWithIndex(this.request, listCollectCandidates.size() > 1, binding.getType(), i);
                    DebugLog.getInstance().log(TextDecoder.decode(new byte[]{}, 120), uriRequestCopyWithIndex.getTag(), binding.getName(), binding.getType(), binding.getPriority());
                    linkedHashMap.put(uriRequestCopyWithIndex, binding);
                    i++;
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * Returns the same request when z is false, with placeholderRes set to the binding type i.
     * When z is true, the original's placeholderRes becomes -1 and a new request is built from the
     * URI string. That new request gets the same field values, including the same extras
     * reference, plus the type and a tag of the original tag, a separator and i2.
     */
    public static UriRequest copyWithIndex(UriRequest uriRequest, boolean z, int i, int i2) {
        uriRequest.placeholderRes = z ? -1 : i;
        if (!z) {
            return uriRequest;
        }
        UriRequest uriRequestFromString = UriRequest.fromString(uriRequest.getUri().toString());
        uriRequestFromString.cancelable = uriRequest.cancelable;
        uriRequestFromString.extras = uriRequest.extras;
        uriRequestFromString.appContext = uriRequest.appContext;
        uriRequestFromString.lifecycle = uriRequest.lifecycle;
        uriRequestFromString.engine = uriRequest.engine;
        uriRequestFromString.createdAt = uriRequest.createdAt;
        uriRequestFromString.tag = uriRequest.getTag() + StringDecoder.decode(new byte[]{}, 253) + i2;
        uriRequestFromString.placeholderRes = i;
        return uriRequestFromString;
    }

    public static class PriorityComparator implements Comparator<Binding> {
        public PriorityComparator() {
        }

        /**
         * Subtracting a's priority from b's sorts in descending order: with a at 3 and b at 5 the
         * result is 2, so a goes after b. On equal priority a non-default binding goes first.
         */
        @Override
        public int compare(Binding binding, Binding binding2) {
            int priority = binding2.getPriority() - binding.getPriority();
            if (priority == 0 && !binding.isDefault() && binding2.isDefault()) {
                return -1;
            }
            if (priority == 0 && binding.isDefault() && !binding2.isDefault()) {
                return 1;
            }
            return priority;
        }
    }
}
