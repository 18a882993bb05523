/*
 * Holds the view ids an ad binds to, plus the root view they live under, as immutable values built
 * by the nested Builder. The Builder either inflates a layout by resource id or wraps an existing
 * view, then collects ids through chained with-calls. build() copies the Builder's current values
 * into a new binder through static accessors. Any id never set stays 0.
 */
package app.ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class AdViewBinder {
    /**
     * For the layout constructor this is the freshly inflated view, attached to no parent.
     */
    private View rootView;
    /**
     * 0 when the builder wrapped an existing view instead of inflating a layout.
     */
    public final int layoutId;
    public final int textId;
    public final int iconId;
    public final int mainImageId;
    public final int callToActionId;
    public final int adLogoId;
    public final int mediaId;
    public final int titleId;

    /**
     * Private, so instances come only from Builder.build(); each field is read through the
     * Builder's static accessors.
     */
    private AdViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.textId = Builder.getTextId(builder);
        this.iconId = Builder.getIconId(builder);
        this.mainImageId = Builder.getMainImageId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.mediaId = Builder.getMediaId(builder);
        this.adLogoId = Builder.getAdLogoId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.rootView = Builder.getRootView(builder);
    }

    public int getIconId() {
        return iconId;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    public int getTitleId() {
        return titleId;
    }

    public View getRootView() {
        return rootView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getTextId() {
        return textId;
    }

    public int getAdLogoId() {
        return adLogoId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    /**
     * Mutable collector whose setters return the same builder so calls chain.
     */
    public static final class Builder {
        private final int layoutId;
        private int iconId;
        private int textId;
        private int mainImageId;
        private int callToActionId;
        private int adLogoId;
        private int titleId;
        private int mediaId;
        private View rootView;

        /**
         * Inflates with no parent and attachToRoot false, so the layout's root layout params are
         * dropped and the view is added nowhere.
         */
        public Builder(Context ctx, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            rootView = LayoutInflater.from(ctx).inflate(layoutId,null,false);
        }

        /**
         * Uses the given view as root and fixes layoutId at 0.
         */
        public Builder(View rootView) {
            Collections.emptyMap();
            this.layoutId = 0;
            this.rootView = rootView;
        }

        /**
         * Static accessors let the binder's private constructor read the builder's private fields.
         */
        public static View getRootView(Builder ctx) {
            return ctx.rootView;
        }
        public static int getLayoutId(Builder ctx) {
            return ctx.layoutId;
        }
        public static int getTextId(Builder ctx) {
            return ctx.textId;
        }

        public static int getIconId(Builder ctx) {
            return ctx.iconId;
        }
        public static int getMainImageId(Builder ctx) {
            return ctx.mainImageId;
        }
        public static int getTitleId(Builder ctx) {
            return ctx.titleId;
        }

        public static int getCallToActionId(Builder ctx) {
            return ctx.callToActionId;
        }

        public static int getAdLogoId(Builder ctx) {
            return ctx.adLogoId;
        }

        public static int getMediaId(Builder ctx) {
            return ctx.mediaId;
        }

        @NonNull
        public final Builder withTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public final Builder withTextId(int textId) {
            this.textId = textId;
            return this;
        }

        @NonNull
        public final Builder withMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        @NonNull
        public final Builder withCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public final Builder withAdLogoId(int adLogoId) {
            this.adLogoId = adLogoId;
            return this;
        }

        /** The ad-logo container, as the self-drawn templates set it. */
        @NonNull
        public final Builder withAdLogoId2(int adLogoId) {
            return withAdLogoId(adLogoId);
        }

        @NonNull
        public final Builder withIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        @NonNull
        public final Builder withMediaId(int mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * Each call returns a new binder holding a snapshot of the ids set so far; later setter
         * calls leave built binders unchanged, though they share the same root view reference.
         */
        @NonNull
        public final AdViewBinder build() {
            return new AdViewBinder(this);
        }
    }
}
