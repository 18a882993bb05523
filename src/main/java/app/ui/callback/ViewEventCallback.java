/*
 * Declares callbacks for an activity event, a view click inside a FragmentActivity, and a long
 * click.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ViewEventCallback {

    void handleActivityEvent(Activity host);

    void onFragmentViewClick(FragmentActivity fragmentActivity, View view);

    boolean onViewLongClick(View view);
}
