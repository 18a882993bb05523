/*
 * Shows an ad dialog over an activity, and showDialog lets at most one be open at a time. Callers
 * build a DialogConfig with Builder and then call showDialog. showDialog checks the static
 * currentDialog, resolves the hosting activity, closes any popup, then creates and shows the
 * dialog and reports an action on the template. The dialog supplies its own content view, wires
 * that view's close request to dismiss, and hides system bars after showing. currentDialog is
 * cleared on dismiss and on detach from the window, so later showDialog calls can proceed.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.widget.popup.PopupManager;

import guard.text.codec.runtime.impl.StringCipher;

public final class AdDialog extends ProxyDialog {
    /**
     * Shared across all instances. A non-null value that is still showing blocks showDialog.
     */
    @Nullable
    private static AdDialog currentDialog;
    private DialogContentView contentView;
    /**
     * Set by confirmAndDismiss and read through isConfirmed. It stays false unless a caller passes
     * true.
     */
    private boolean confirmed = false;
    @NonNull
    private final DialogConfig config;

    private AdDialog(Activity activity, @NonNull DialogConfig config) {
        super(activity);
        this.config = config;
        if (ViewUtils.isActivityFullScreen(activity)) {
            getWindow().addFlags(1024);
        }
        setOnShowListener(config.showListener);
        setOnDismissListener(config.dismissListener);
    }

    public static boolean showDialog(Context context, DialogConfig config) {
        // Refuses while the tracked dialog is visible, so a second request gets false instead of
        // stacking dialogs.
        if (currentDialog != null && currentDialog.isShowing()) return false;

        if (context == null) return false;

        // The context must resolve to a live activity. A null or finishing activity yields false
        // without creating anything.
        Activity activity = ContextHelper.getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        PopupManager.getInstance().dismiss();

        // Failures during construction or show are logged and turned into false. The action report
        // runs only after show returns.
        try {
            currentDialog = new AdDialog(activity, config);
            currentDialog.show();
            AdLog.reportAction(config.adTemplate, 86, null);
            return true;
        } catch (Throwable e) {
            Logger.printStackTrace(e);
            return false;
        }
    }

    public static boolean isDialogShowing() {
        if (currentDialog != null) {
            return currentDialog.isShowing();
        }
        return false;
    }

    public final void confirmAndDismiss(boolean confirmed) {
        // The flag is stored before dismiss so that code run on dismissal, such as the dismiss
        // listener, can read it through isConfirmed.
        this.confirmed = confirmed;
        dismiss();
    }

    @Override
    public final ViewGroup createContentView() {
        // The view is stored so onViewCreated can attach its close listener. onViewCreated relies
        // on this having run first; otherwise contentView is null.
        contentView = new DialogContentView(mContext, this, config);
        return contentView;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing the static reference lets the next showDialog call through.
        // onDetachedFromWindow does the same when the window goes away without dismiss.
        currentDialog = null;
    }

    @Override
    public final void onViewCreated(View view) {
        contentView.setChangeListener(new DialogContentView.ChangeListener() {
            @Override
            public final void onCloseRequested() {
                AdDialog.this.dismiss();
            }
        });
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    public final boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Reported after super.onBackPressed, which may already have closed the dialog.
        AdLog.reportBackPressed(config.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentDialog = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (currentDialog != null) {
            // Acts on whichever dialog currentDialog holds, which after showDialog is this
            // instance.
            currentDialog.setTitle(null);
        }
    }

    @Override
    public final void show() {
        try {
            // Exceptions from super.show() are logged here and not rethrown, so showDialog's catch
            // never sees them and showDialog still returns true.
            super.show();
            try {
                int i = 0;
                if ((getContext() != null) && (getContext().getResources() != null)) {
                    Resources localResources = getContext().getResources();
                    // Looks up a dimension resource by name. Immersive flags are applied only when
                    // that resource exists and its size is greater than zero.
                    int resourcesId = localResources.getIdentifier(StringCipher.decode(new byte[]{}, 95),
                            StringDecoder.decode(new byte[]{}, 134), StringCipher.decode(new byte[]{}, 146));
                    if (resourcesId > 0) {
                        i = getContext().getResources().getDimensionPixelSize(resourcesId);
                    }
                }
                if (i > 0) {
                    int flag;
                    // API 19 and later get sticky immersive mode. Older versions use the same hide
                    // flags with the low-profile flag instead.
                    if (Build.VERSION.SDK_INT >= 19) {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    getWindow().getDecorView().setSystemUiVisibility(flag);
                }
            } catch (Throwable err) {
                Logger.printStackTraceOnly(err);
            }
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    @Override
    public final int getLayoutId() {
        // No layout resource; the content comes from createContentView instead.
        return 0;
    }

    @Override
    public final boolean useCustomContentView() {
        return true;
    }

    public static final class DialogConfig {
        public final AdTemplate adTemplate;
        public String url;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;

        /**
         * Private, so a DialogConfig can only come from Builder.build.
         */
        private DialogConfig(Builder builder) {
            adTemplate = builder.adTemplate;
            url = builder.url;
            showListener = builder.showListener;
            dismissListener = builder.dismissListener;
        }
    }

    public static final class Builder {
        private AdTemplate adTemplate;
        private String url;
        @Nullable
        private DialogInterface.OnShowListener showListener;
        @Nullable
        private DialogInterface.OnDismissListener dismissListener;

        public final Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final DialogConfig build() {
            // Only debug builds reject a missing template or an empty url. Release builds pass
            // them through.
            if (ComponentsConfig.isDebug && (adTemplate == null || TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 102));
            }
            return new DialogConfig(this);
        }

        public final Builder setShowListener(@Nullable DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public final Builder setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }
    }
}
