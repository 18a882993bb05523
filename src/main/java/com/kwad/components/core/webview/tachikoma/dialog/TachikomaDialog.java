/*
 * Hosts a template-driven page in a full-screen, transparent DialogFragment and ties its lifecycle
 * to a presenter. A Builder collects ad data, template id, flags, callback and render config, and
 * fromBuilder copies them onto public fields and puts the template id into the arguments bundle.
 * When the view is created, bindPresenter copies the fields into a DialogModel and binds a
 * Presenter whose child is the WebViewBridge when a render config is set, or a TkHandler
 * otherwise. onActivityCreated styles the window and routes the back key to the bridge. onDismiss
 * notifies listeners and the callback, and onDestroy tears down the presenter and the model.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.components.core.webview.tachikoma.TkRenderConfig;
import com.kwad.components.core.webview.tachikoma.page.TkPageController;
import com.kwad.components.core.webview.tachikoma.page.TkPageListener;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.R;
import com.kwad.sdk.components.DialogCallback;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.KSFrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import protect.strings.runtime.codec.impl.TextDecoder;

public class TachikomaDialog extends DialogFragmentProxy {
    public AdResultData mAdResultData;
    public String templateId;
    public boolean showDirectly;
    public StyleTemplate styleTemplate;
    public DialogCallback callback;
    public TkRenderConfig config;
    public List<DialogInterface.OnDismissListener> dismissListeners;
    public boolean backDisabled;
    public BackPressListener backPressListener;
    public TkPageListener pageListener;
    /**
     * Built lazily on first bind, then released and nulled in onDestroy, so a later bind starts
     * from a fresh model.
     */
    public DialogModel dialogModel;
    private Presenter mPresenter;
    private KSFrameLayout dialogView;
    /**
     * Created only through getOrCreateBridge, so it stays null unless a presenter was built with a
     * non-null config; the back-key listener relies on that null check.
     */
    private WebViewBridge bridge;
    private TkPageController pageController;

    /**
     * Order matters: syncModel must run before createPresenter, because createPresenter picks its
     * child from dialogModel.config. syncModel runs on every bind, so the model picks up the
     * current activity and the newly inflated dialogView.
     */
    private void bindPresenter(final View view) {
        if (this.dialogModel == null) {
            this.dialogModel = this.createDialogModel();
        }
        syncModel();
        // The presenter is created and attached to the view only once; later binds just rebind the
        // same presenter to the model.
        if (this.mPresenter == null) {
            (this.mPresenter = createPresenter()).create(view);
        }
        this.mPresenter.bind((this.dialogModel));
    }

    /**
     * Static accessor used by the anonymous key listener to reach the private bridge.
     */
    public static WebViewBridge getBridge(final TachikomaDialog obj) {
        return obj.bridge;
    }

    public TachikomaDialog() {
        // A copy-on-write list lets a listener remove itself from inside onDismiss without
        // breaking the loop there, because iteration walks a snapshot.
        this.dismissListeners = new CopyOnWriteArrayList<DialogInterface.OnDismissListener>();
        this.backDisabled = false;
    }

    /**
     * Also stores the new presenter in mPresenter before returning it. Exactly one child is added:
     * with a TkRenderConfig set, the shared bridge is added; with config null, a new handler from
     * createHandler is added.
     */
    private Presenter createPresenter() {
        this.mPresenter = new Presenter();
        if (this.dialogModel.config != null) {
            this.mPresenter.addPresenter(this.getOrCreateBridge());
        }
        else {
            this.mPresenter.addPresenter(this.createHandler());
        }
        return this.mPresenter;
    }

    public static TachikomaDialog fromBuilder(final Builder builder) {
        final TachikomaDialog dialog = new TachikomaDialog();
        dialog.mAdResultData = builder.getAdResultData();
        dialog.templateId = builder.getTemplateId();
        dialog.showDirectly = Builder.readShowDirectly(builder);
        dialog.backDisabled = Builder.readBackDisabled(builder);
        dialog.styleTemplate = Builder.readStyleTemplate(builder);
        dialog.callback = Builder.readCallback(builder);
        dialog.config = Builder.readConfig(builder);
        final Bundle arguments = new Bundle();
        // The template id is also carried in the fragment arguments, which survive fragment
        // recreation, while the plain fields above do not.
        arguments.putString(StringDecoder.decode(new byte[] {}, 135), builder.getTemplateId());
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Reuses one bridge for the dialog's life, so the presenter and the back-key listener work
     * with the same instance.
     */
    private WebViewBridge getOrCreateBridge() {
        if (this.bridge == null) {
            this.bridge = new WebViewBridge();
        }
        return this.bridge;
    }

    /**
     * Null listeners are ignored.
     */
    public final void addDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            this.dismissListeners.add(onDismissListener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public final void removeDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListeners.remove(onDismissListener);
    }

    /**
     * Public and not final, so a subclass can supply its own model type. bindPresenter calls it
     * once per model lifetime.
     */
    public DialogModel createDialogModel() {
        return new DialogModel();
    }

    /**
     * Used only when no render config is set. Like createDialogModel, a subclass can override it.
     */
    public TkHandler createHandler() {
        return new TkHandler();
    }

    /**
     * Requires dialogModel to be non-null. Every model field is overwritten on each call, so
     * values changed on this dialog reach the model on the next bind. dialogView is still null if
     * the view has not been inflated yet.
     */
    public void syncModel() {
        this.dialogModel.setAdResultData(this.mAdResultData);
        this.dialogModel.mActivity = this.getActivity();
        this.dialogModel.dialog = this;
        this.dialogModel.dialogView = this.dialogView;
        this.dialogModel.templateId = this.templateId;
        this.dialogModel.styleTemplate = this.styleTemplate;
        this.dialogModel.showDirectly = this.showDirectly;
        this.dialogModel.callback = this.callback;
        this.dialogModel.config = this.config;
        this.dialogModel.backPressListener = this.backPressListener;
        this.dialogModel.pageListener = this.pageListener;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        // Failures in the superclass setup are swallowed so the window styling below still runs.
        try {
            super.onActivityCreated(bundle);
        }
        catch (Throwable t) {}
        // Without a dialog or a window there is nothing to style, and no key listener is
        // installed.
        if (this.getDialog() == null) {
            return;
        }
        final Window window = this.getDialog().getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // No dimming behind the dialog, and -1 (MATCH_PARENT) makes the window fill the screen in
        // both directions.
        attributes.dimAmount = 0.0f;
        attributes.width = -1;
        attributes.height = -1;
        this.getDialog().getWindow().setAttributes(attributes);
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getDialog().getWindow().setLayout(-1, -1);
        // A transparent background and zero decor padding let the template draw edge to edge. Soft
        // input mode 16 is adjust-resize, so the layout shrinks when the keyboard opens.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getDialog().getWindow().setSoftInputMode(16);
        // Stay fullscreen when the owning activity is fullscreen
        if (isFullScreen(this.getDialog().getOwnerActivity())) {
            this.getDialog().getWindow().setFlags(1024, 1024);
        }
        // Any failure while hiding the navigation bar is only logged, and setup goes on to install
        // the key listener.
        try {
            if (this.callback.isHideNavigationBar()) {
                // n stays 0 when there is no context, no resources, or no matching dimension
                // resource, and in that case the bars are left alone.
                int n = 0;
                if (this.getContext() != null) {
                    final Resources resources = this.getContext().getResources();
                    if (resources != null) {
                        final int identifier = resources.getIdentifier(StringDecoder.decode(new byte[] {}, 77), TextDecoder.decode(new byte[] {}, 53), TextDecoder.decode(new byte[] {}, 32));
                        if (identifier > 0) {
                            n = this.getContext().getResources().getDimensionPixelSize(identifier);
                        }
                    }
                }
                if (n > 0) {
                    // Hide the system bars, using immersive sticky mode from API 19 on
                    int systemUiVisibility;
                    if (Build.VERSION.SDK_INT >= 19) {
                        systemUiVisibility = 5382;
                    }
                    else {
                        systemUiVisibility = 1287;
                    }
                    this.getDialog().getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                }
            }
        }
        catch (Throwable printStackTraceOnly) {
            Logger2.printStackTraceOnly(printStackTraceOnly);
        }
        // Returning true consumes the back press. When backDisabled is set, back is ignored
        // entirely; otherwise the bridge, if present, decides. Without a bridge the listener
        // returns false, and the dialog's default back handling applies.
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
                // Back key pressed down
                if (n == 4 && keyEvent.getAction() == 0) {
                    final TachikomaDialog dialog = TachikomaDialog.this;
                    if (dialog.backDisabled) {
                        return true;
                    }
                    if (getBridge(dialog) != null) {
                        return getBridge(TachikomaDialog.this).onBackPressed();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Overwrites the templateId set by fromBuilder with the value read from the arguments.
        // getArguments() must be non-null here, as fromBuilder ensures.
        this.templateId = this.getArguments().getString(StringDecoder.decode(new byte[] {}, 196));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before the model it was bound to is released. Both are nulled
        // so a later onViewCreated rebuilds them.
        if (this.mPresenter != null) {
            this.mPresenter.destroy();
            this.mPresenter = null;
        }
        if (this.dialogModel != null) {
            this.dialogModel.release();
            this.dialogModel = null;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        }
        catch (Throwable t) {
            Logger2.e(StringDecoder.decode(new byte[] {}, 86), StringDecoder.decode(new byte[] {}, 253) + t);
        }
        // Detaches the cached view from its parent and drops it, so the next onCreateView inflates
        // a new one. When the view has no ViewGroup parent, it is kept. The page controller is
        // released but stays set.
        if (this.dialogView != null && this.dialogView.getParent() instanceof ViewGroup) {
            ((ViewGroup)this.dialogView.getParent()).removeView(this.dialogView);
            this.dialogView = null;
        }
        if (this.pageController != null) {
            this.pageController.release();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // Notification order is: page listener release, then each registered dismiss listener,
        // then the callback.
        super.onDismiss(dialogInterface);
        if (this.pageListener != null) {
            this.pageListener.release();
        }
        for (final DialogInterface.OnDismissListener onDismissListener : this.dismissListeners) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialogInterface);
            }
        }
        if (this.callback != null) {
            this.callback.callbackDialogDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding comes first so the model is filled in before the page listener and the
        // controller are told the page is showing.
        this.bindPresenter(view);
        if (this.pageListener != null) {
            this.pageListener.onShow();
        }
        if (this.pageController != null) {
            this.pageController.onShow();
        }
    }

    /**
     * 0x400 is WindowManager.LayoutParams.FLAG_FULLSCREEN. A null owner activity counts as not
     * full screen.
     */
    private static boolean isFullScreen(final Activity activity) {
        return activity != null && (activity.getWindow().getAttributes().flags & 0x400) == 0x400;
    }

    public final void setPageController(final TkPageController pageController) {
        this.pageController = pageController;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Inflated once and cached. attachToRoot is false because the fragment framework adds the
        // returned view itself.
        if (this.dialogView == null) {
            this.dialogView = (KSFrameLayout)layoutInflater.inflate(R.layout.ksad_video_tk_dialog_layout, viewGroup, false);
        }
        return this.dialogView;
    }

    /**
     * Plain value holder read by fromBuilder. Every field stays null or false until its setter
     * runs.
     */
    public static final class Builder
    {
        private AdResultData mAdResultData;
        private String templateId;
        private boolean showDirectly;
        private boolean backDisabled;
        private StyleTemplate styleTemplate;
        private DialogCallback callback;
        private TkRenderConfig config;

        /**
         * These static readers return the same values as the instance getters. fromBuilder uses
         * them for the flags, style template, callback and config.
         */
        public static boolean readShowDirectly(final Builder builder) {
            return builder.showDirectly;
        }

        public static boolean readBackDisabled(final Builder builder) {
            return builder.backDisabled;
        }

        public static StyleTemplate readStyleTemplate(final Builder builder) {
            return builder.styleTemplate;
        }

        public static DialogCallback readCallback(final Builder builder) {
            return builder.callback;
        }

        public static TkRenderConfig readConfig(final Builder builder) {
            return builder.config;
        }

        public final void setAdResultData(final AdResultData mAdResultData) {
            this.mAdResultData = mAdResultData;
        }

        public final void setTemplateId(final String templateId) {
            this.templateId = templateId;
        }

        // The argument is ignored
        public final void clearShowDirectly(final boolean b) {
            this.showDirectly = false;
        }

        // The argument is ignored
        public final void setBackDisabled(final boolean b) {
            this.backDisabled = true;
        }

        public final String getTemplateId() {
            return this.templateId;
        }

        public final AdResultData getAdResultData() {
            return this.mAdResultData;
        }

        public final boolean isShowDirectly() {
            return this.showDirectly;
        }

        public final boolean isBackDisabled() {
            return this.backDisabled;
        }

        public final void setStyleTemplate(final StyleTemplate styleTemplate) {
            this.styleTemplate = styleTemplate;
        }

        public final void setCallback(final DialogCallback callback) {
            this.callback = callback;
        }

        public final void setConfig(final TkRenderConfig config) {
            this.config = config;
        }
    }

    /**
     * Stored in the dialog's public field and passed to the model in syncModel.
     */
    public interface BackPressListener
    {
        boolean onBackPressed2();
    }
}
