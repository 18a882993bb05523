/*
 * Navigator implementation that sends page and event requests to AppNavigator and opens a
 * WebViewActivity for a given string. It also shows a MessageDialog whose actions go to
 * AnalyticsBridge. A null Activity or Context makes each method return without effect. The UI work
 * in openPage and showDialog is wrapped in Runnables handed to MainThreadRunner.post.
 */
package app.ui.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chi.lp.StringDecoder;
import com.weltadex.service.WebViewActivity;
import com.razerdp.annotations.modules.ServiceImpl;
import com.obbetec.analytics.AnalyticsBridge;

import app.download.listener.Navigator;
import app.core.base.common.util.Logger2;
import app.assets.archive.MainThreadRunner;
import app.core.ui.MessageDialog;
import app.navigation.AppNavigator;
import app.text.codec.base.impl.TextDecoder;

@ServiceImpl
public class BridgeServiceImpl implements Navigator {
    private static final String key = StringDecoder.decode(new byte[]{}, 133);

    @Override
    public void reportEvent(Context context, String str, String str2, String str3) {
        if (context == null) {
            return;
        }
        // Arguments go to AppNavigator unchanged, and only a null context is filtered here.
        AppNavigator.getDefault().launchWithExtras(context, str, str2, str3);
    }

    @Override
    public void openPage(final Activity activity, final String str) {
        if (activity == null) {
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof Activity) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    // The string travels as the single intent extra under a decoded name, which
                    // WebViewActivity must read under the same name.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, 116), str);
                    activity.startActivity(intent);
                    return;
                }
                Logger2.log(TextDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 100) + str);
            }
        });
    }

    @Override
    public void showDialog(final Activity activity, final String str, final String str2) {
        if (activity == null) {
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                MessageDialog messageDialog = new MessageDialog(activity, str, str2);
                messageDialog.setActionListener(new MessageDialog.ActionListener() {
                    @Override
                    public void onBind(MessageDialog messageDialog2) {
                    }

                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void onAction(String str3, String str4) {
                        // str3 must be non-null, since equals is called on it. Names that match
                        // neither action are ignored, and str4 is passed through unchanged.
                        if (str3.equals(TextDecoder.decode(new byte[]{}, 95))) {
                            AnalyticsBridge.WxNneP(str4);
                        } else if (str3.equals(TextDecoder.decode(new byte[]{}, 49))) {
                            AnalyticsBridge.baKsIvkMOijpV(str4);
                        }
                    }
                });
                messageDialog.show();
            }
        });
    }

    @Override
    public void trackPage(Activity activity, String str) {
        if (activity == null) {
            return;
        }
        AppNavigator.getDefault().launchSimple(activity, str);
    }
}
