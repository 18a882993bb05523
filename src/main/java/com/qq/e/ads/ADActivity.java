/*
 * Hosts an activity whose behaviour is handed to a delegate built by the SDK plugin's factory.
 * onCreate first builds the delegate from two intent extras. It then forwards the create, result,
 * back, configuration and lifecycle callbacks to that delegate whenever it is non-null. When no
 * delegate can be built, the activity finishes itself. Each setContentView variant rebuilds a
 * vertical root that holds a wrap-height top frame and a filling frame, and puts the caller's
 * content into the filling frame.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chi.lp.StringDecoder;
import com.qq.e.comm.managers.plugin.CrashReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import runtime.text.codec.core.core.StringCipher;

public class ADActivity extends Activity {

  /**
   * Public tag constant; initLayout tags its top frame with its own separately decoded value
   * rather than reading this field.
   */
  public final static String NOTCH_CONTAINER_TAG = StringCipher.decode(new byte[]{}, 182);

  /**
   * Null until initDelegate succeeds; every forwarding callback checks for null, so without a
   * delegate the activity behaves as a plain Activity.
   */
  public ACTD activityDelegate;

  /**
   * Replaced on each initLayout call, so views added under an earlier container are dropped along
   * with the old layout.
   */
  public FrameLayout container;

  /**
   * Inflates with attachToRoot true, so the layout's root params are resolved against the
   * container frame.
   */
  public void setContentView(int layoutResID) {
    initLayout();
    LayoutInflater.from(this).inflate(layoutResID, container, true);
  }

  public void setContentView(View view) {
    initLayout();
    container.addView(view);
  }

  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    initLayout();
    container.addView(view, layoutParams);
  }

  /**
   * Calls super.setContentView, which bypasses this class's overrides and so cannot recurse back
   * into initLayout. The root fills the window (-1 is MATCH_PARENT), and the top frame is full
   * width and wrap height (-2), so it takes no space until children are added.
   */
  public final void initLayout() {
    LinearLayout linearLayout = new LinearLayout(this);
    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    super.setContentView(linearLayout);
    FrameLayout notchContainer = new FrameLayout(this);
    notchContainer.setTag(StringCipher.decode(new byte[]{}, 222));
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
    notchContainer.setLayoutParams(layoutParams);
    linearLayout.addView(notchContainer);
    container = new FrameLayout(this);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
    container.setLayoutParams(lp);
    linearLayout.addView(container);
  }

  public void onActivityResult(int i, int i1, Intent intent) {
    // Super runs first, so the delegate sees the result after the framework has handled it.
    super.onActivityResult(i, i1, intent);
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onActivityResult(i, i1, intent);
    }
  }

  /**
   * super.onBackPressed is not called here, so back closes the activity only if the delegate does
   * so itself.
   */
  public void onBackPressed() {
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onBackPressed();
    }
  }

  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onConfigurationChanged(configuration);
    }
  }

  public void onCreate(Bundle bundle) {
    // The delegate must exist before super.onCreate, so that onBeforeCreate acts before the
    // framework create and onAfterCreate acts after it.
    initDelegate();
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onBeforeCreate(bundle);
    } else {
      try {
        // finish only schedules closing, so execution still goes on to super.onCreate, which an
        // Activity must call.
        finish();
      } catch (Throwable th) {
        GDTLogger.e(StringCipher.decode(new byte[]{}, 184), th);
      }
    }
    // An exception from super.onCreate is reported and logged rather than rethrown, and
    // onAfterCreate still runs afterwards.
    try {
      super.onCreate(bundle);
    } catch (Throwable th2) {
      CrashReporter.report(th2, StringCipher.decode(new byte[]{}, 87));
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 2), th2);
    }
    ACTD activityDelegate2 = this.activityDelegate;
    if (activityDelegate2 != null) {
      activityDelegate2.onAfterCreate(bundle);
    }
  }

  public void onDestroy() {
    super.onDestroy();
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onDestroy();
    }
  }

  public void onPause() {
    // Pause and stop notify the delegate before super, the reverse of resume and destroy, so the
    // delegate acts while the activity is still in its earlier state.
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onPause();
    }
    super.onPause();
  }

  public void onResume() {
    super.onResume();
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onResume();
    }
  }

  public void onStop() {
    ACTD activityDelegate = this.activityDelegate;
    if (activityDelegate != null) {
      activityDelegate.onStop();
    }
    super.onStop();
  }

  /**
   * Leaves the delegate null when there is no factory, no extras, an empty extra string, or an
   * uninitialized SDK. Any throwable is caught and logged with the first extra, which is still
   * null if the failure happens before that extra is read.
   */
  public final void initDelegate() {
    String str = null;
    try {
      POFactory pOFactory = com.qq.e.comm.managers.SdkManager.getInstance().getPlugin().getPOFactory();
      if (pOFactory == null) {
        return;
      }
      Intent intent = getIntent();
      // Setting the factory's class loader before getExtras lets parcelable extras whose classes
      // come from the plugin unmarshal.
      intent.setExtrasClassLoader(pOFactory.getClass().getClassLoader());
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return;
      }
      str = extras.getString(StringCipher.decode(new byte[]{}, 247));
      String string = extras.getString(StringCipher.decode(new byte[]{}, 199));
      if (!TextUtils.isEmpty(str)) {
        if (!TextUtils.isEmpty(string)) {
          if (com.qq.e.comm.managers.SdkManager.getInstance().isInitialized()) {
            // The first extra selects the delegate; the second is only checked here for being
            // non-empty.
            ACTD activityDelegate2 = pOFactory.getActivityDelegate(str, this);
            this.activityDelegate = activityDelegate2;
            if (activityDelegate2 == null) {
              GDTLogger.e(StringCipher.decode(new byte[]{}, 145) + str + StringCipher.decode(new byte[]{}, 169));
            }
          }
        }
      }
    } catch (Throwable th) {
      GDTLogger.e(StringCipher.decode(new byte[]{}, 175) + str + StringCipher.decode(new byte[]{}, 99), th);
    }
  }
}
