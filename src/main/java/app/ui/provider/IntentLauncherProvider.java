/*
 * Declares an ARouter provider that starts an Intent, reporting a boolean, and opens a target
 * string.
 */
package app.ui.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IntentLauncherProvider extends IProvider {

    boolean tryStartActivity(Context context, Intent intent);

    void openPage(Context context, String target);


}
