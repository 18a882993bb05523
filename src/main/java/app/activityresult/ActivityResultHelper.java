/*
 * Launches an activity for a result through a headless fragment and routes the result back to a
 * callback. The static startActivityForResult records a numbered entry in pendingRequests, picks
 * an androidx or framework fragment host, and commits that host to the activity. The host's
 * onCreate calls restoreState, which starts the intent. When onActivityResult fires,
 * dispatchResult looks up the entry by the helper's requestCode, calls the callback, removes the
 * entry and detaches the fragment. Each helper and its host fragment refer to each other one to
 * one.
 */
package app.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import app.core2.util.DebugLog;

import com.chi.lp.ByteStrings;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultHelper {
    static {
        ByteStrings.decode(new byte[0], 95);
        ByteStrings.decode(new byte[0], 108);
    }

    /**
     * Source of pendingRequests ids, shared by all hosts in the process; incrementAndGet makes the
     * first id 1.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    // Request id -> launching activity and the callback that receives its result.
    public static final SparseArray<Pair<WeakReference<Activity>, SessionListener.SessionListenerAdapter>> pendingRequests = new SparseArray<>();

    /**
     * The caller's requestCode goes only to the launched activity, while the generated id keys
     * pendingRequests. Because each launch has its own host fragment, two launches with the same
     * requestCode still reach their own callbacks.
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode, SessionListener.SessionListenerAdapter callback) {
        int requestId = requestCounter.incrementAndGet();
        // The activity is held through a WeakReference, so this static map does not keep it alive;
        // the entry stays until dispatchResult removes it.
        pendingRequests.put(requestId, new Pair<>(new WeakReference<>(activity), callback));
        HelperHost host;
        // A FragmentActivity gets an androidx fragment through its support manager; any other
        // activity falls back to the framework fragment manager.
        if (activity instanceof FragmentActivity) {
            host = new CompatResultFragment();
        } else {
            host = new PlatformResultFragment();
        }
        DebugLog.getLogger().log(StringDecoder.decode(new byte[0], 12), requestId, host instanceof CompatResultFragment);
        // Set before launch because the host's later onSaveInstanceState and dispatchResult both
        // read this id.
        host.getHelper().requestCode = requestId;
        host.launch(activity, intent, requestCode);
    }

    public final HelperHost host;
    /**
     * Key into pendingRequests, not the code passed to the launched activity; saveInstanceState
     * and restoreState carry it across re-creation.
     */
    public int requestCode;

    public ActivityResultHelper(HelperHost host) {
        this.host = host;
    }

    public final void release() {

    }

    /**
     * Saves the id so a re-created host can still find its entry, as long as the static map still
     * holds it in the same process.
     */
    public final void saveInstanceState(Bundle state) {
        state.putInt(StringDecoder.decode(new byte[0], 110), requestCode);
    }

    /**
     * The callback runs whenever an entry exists, even if the activity no longer matches, because
     * the check below only logs. The entry is then removed and the host detaches, so a second
     * result for the same id finds nothing.
     */
    public final void dispatchResult(Activity activity, int resultCode, Intent data) {
        Pair<WeakReference<Activity>, SessionListener.SessionListenerAdapter> entry = pendingRequests.get(requestCode);
        if (entry != null && entry.second != null) {
            DebugLog.getLogger().log(ByteStrings.decode(new byte[0], 149));
            entry.second.onActivityResult(resultCode, data);
        }
        // Warns when the entry is missing, the activity was collected so get() returns null, or
        // the result reached a different activity instance, such as one re-created after a
        // rotation.
        if (entry == null || entry.first == null || entry.first.get() != activity) {
            DebugLog.getLogger().warn(ByteStrings.decode(new byte[0], 222));
        }
        DebugLog.getLogger().log(ByteStrings.decode(new byte[0], 130), requestCode);
        pendingRequests.remove(requestCode);
        host.remove();
    }

    /**
     * Called from the host's onCreate. On a fresh host savedState is null and requestCode keeps
     * the value set at launch. On a re-created host the id is read back, but launchIntent is null,
     * so startActivity returns early and the launch is not repeated.
     */
    public void restoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            requestCode = savedState.getInt(StringDecoder.decode(new byte[0], 114));
        }
        host.startActivity();
    }

    public interface HelperHost {
        void launch(Activity activity, Intent intent, int requestCode);

        void remove();

        void startActivity();

        ActivityResultHelper getHelper();
    }

    /**
     * Host for activities that are not a FragmentActivity, built on framework fragments; it is
     * added without a view and only receives onActivityResult.
     */
    public static class PlatformResultFragment extends Fragment implements HelperHost {
        public int requestCode;
        public Intent launchIntent;
        public final ActivityResultHelper helper = new ActivityResultHelper(this);

        @Override
        public ActivityResultHelper getHelper() {
            return helper;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The requestCode argument is ignored here; matching uses the helper's stored id.
            helper.dispatchResult(getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            helper.release();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            helper.saveInstanceState(outState);
        }

        /**
         * Stores the intent and code for startActivity, which runs later from onCreate once the
         * committed transaction attaches this fragment.
         */
        @Override
        public void launch(Activity activity, Intent intent, int requestCode) {
            this.launchIntent = intent;
            this.requestCode = requestCode;
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.add(this, ByteStrings.decode(new byte[0], 204));
            transaction.commit();
        }

        @Override
        public void remove() {
            FragmentManager manager = getFragmentManager();
            // A detached fragment has no manager, so there is nothing to remove.
            if (manager == null) return;
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }

        @Override
        public void startActivity() {
            if (launchIntent == null) return;
            // The startActivityForResult overload that takes an options bundle exists from API 16.
            // The bundle comes from an extra on the intent and may be null.
            if (Build.VERSION.SDK_INT >= 16) {
                startActivityForResult(launchIntent, requestCode, launchIntent.getBundleExtra(ByteStrings.decode(new byte[0], 247)));
            } else {
                startActivityForResult(launchIntent, requestCode);
            }
        }
    }

    /**
     * Same lifecycle as PlatformResultFragment but with androidx fragments. Only launch differs:
     * it reaches the support manager through a FragmentActivity cast, which startActivityForResult
     * guarantees by choosing this host only for a FragmentActivity.
     */
    public static class CompatResultFragment extends androidx.fragment.app.Fragment implements HelperHost {
        public int requestCode;
        public Intent launchIntent;
        public final ActivityResultHelper helper = new ActivityResultHelper(this);

        @Override
        public ActivityResultHelper getHelper() {
            return helper;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            helper.dispatchResult(getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            helper.release();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            helper.saveInstanceState(outState);
        }

        @Override
        public void launch(Activity activity, Intent intent, int requestCode) {
            this.launchIntent = intent;
            this.requestCode = requestCode;
            androidx.fragment.app.FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[0], 64));
            transaction.commit();
        }

        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager manager = getFragmentManager();
            if (manager == null) return;
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }

        @Override
        public void startActivity() {
            if (launchIntent == null) return;
            if (Build.VERSION.SDK_INT >= 16) {
                startActivityForResult(launchIntent, requestCode, launchIntent.getBundleExtra(StringDecoder.decode(new byte[0], 60)));
            } else {
                startActivityForResult(launchIntent, requestCode);
            }
        }
    }
}
