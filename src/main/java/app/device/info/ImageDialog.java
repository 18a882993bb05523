/*
 * Builds a full-screen, undimmed dialog around an inflated layout that holds a poster image, a
 * content panel, confirm and cancel buttons and a close icon, finding every layout and view by
 * resource name at runtime. The constructor runs initView once. initView fetches the views, orders
 * two inner layouts by a stored mode, sizes the content and poster differently for landscape and
 * portrait, and configures the window. Click handlers read the listener fields at click time
 * through the static getters, so listeners set after construction still take effect.
 */
package app.device.info;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.toast.DensityUtils;
import app.text.codec.base.impl.TextDecoder;

import com.chi.lp.StringDecoder;

public class ImageDialog extends Dialog {

    private View cancelButton;
    private View confirmButton;
    private ImageView posterImage;
    private LinearLayout contentLayout;
    private View.OnClickListener confirmListener = null;
    /**
     * Read once in initView from FileUtils with a default of 0. Only 0 and 1 change the layout;
     * any other value keeps the inflated arrangement.
     */
    private int layoutMode;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener closeListener = null;
    private ImageView closeButton;
    /**
     * These resource ids are kept so the mode rules can place one layout below the other.
     * firstLayoutId is the id used to find secondLayout, and secondLayoutId finds firstLayout.
     */
    private int firstLayoutId;
    private int secondLayoutId;

    public ImageDialog(final Context context) {
        super(context);
        initView(context);
    }

    public void initView(final Context context) {
        final Resources resources = context.getResources();
        final String packageName;
        // getIdentifier looks the dialog layout up by name in the app's own package. Everything
        // below runs only when this id is not -1; otherwise all view fields stay null and no
        // content view is set.
        final int identifier = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 251), packageName = context.getPackageName());
        this.layoutMode = FileUtils.getInt(TextDecoder.decode(new byte[]{}, 123), TextDecoder.decode(new byte[]{}, 244), 0);
        if (identifier != -1) {
            final RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(identifier, null);
            final Resources resources2 = context.getResources();
            final String packageName2;
            final int identifier2 = resources2.getIdentifier(StringDecoder.decode(new byte[]{}, 172), TextDecoder.decode(new byte[]{}, 61), packageName2 = context.getPackageName());
            final Resources resources3 = context.getResources();
            final String packageName3;
            final int identifier3 = resources3.getIdentifier(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 56), packageName3 = context.getPackageName());
            this.contentLayout = (LinearLayout) relativeLayout.findViewById(identifier2);
            this.posterImage = (ImageView) relativeLayout.findViewById(identifier3);
            final Resources resources4 = context.getResources();
            final String packageName4;
            final int identifier4 = resources4.getIdentifier(TextDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 228), packageName4 = context.getPackageName());
            this.confirmButton = relativeLayout.findViewById(identifier4);
            final Resources resources5 = context.getResources();
            final String packageName5;
            final int identifier5 = resources5.getIdentifier(TextDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 239), packageName5 = context.getPackageName());
            this.cancelButton = relativeLayout.findViewById(identifier5);
            final Resources resources6 = context.getResources();
            final String packageName6;
            final int identifier6 = resources6.getIdentifier(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 171), packageName6 = context.getPackageName());
            this.closeButton = (ImageView) relativeLayout.findViewById(identifier6);
            final Resources resources7 = this.getContext().getResources();
            final String packageName7;
            this.firstLayoutId = resources7.getIdentifier(TextDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 22), packageName7 = this.getContext().getPackageName());
            final Resources resources8 = this.getContext().getResources();
            final String packageName8;
            this.secondLayoutId = resources8.getIdentifier(TextDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 222), packageName8 = this.getContext().getPackageName());
            // The lookups cross over: secondLayout is the view with firstLayoutId, and firstLayout
            // is the view with secondLayoutId. The mode branches depend on this when they refer to
            // each id.
            this.secondLayout = (LinearLayout) relativeLayout.findViewById(this.firstLayoutId);
            this.firstLayout = (LinearLayout) relativeLayout.findViewById(this.secondLayoutId);
            // The layout mode decides which of the two layouts is placed below the other
            if (this.layoutMode == 0) {
                // Mode 0 gives firstLayout MATCH_PARENT width and WRAP_CONTENT height, places it
                // with rule 3 (BELOW) under the view with firstLayoutId, and adds a 20dp top
                // margin. These params replace the inflated ones rather than merging with them.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams.addRule(3, this.firstLayoutId);
                layoutParams.topMargin = DensityUtils.dip2px(context, 20.0f);
                this.firstLayout.setLayoutParams(layoutParams);
            }
            else if (this.layoutMode == 1) {
                // Mode 1 is the mirror case: secondLayout goes BELOW the view with secondLayoutId,
                // which is firstLayout.
                final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams2.addRule(3, this.secondLayoutId);
                layoutParams2.topMargin = DensityUtils.dip2px(context, 20.0f);
                this.secondLayout.setLayoutParams(layoutParams2);
            }
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The fade plays on the clicked close icon itself. dismiss runs right after
                    // the close listener, so the dialog closes whether or not a listener is set.
                    ObjectAnimator.ofFloat(view, View.ALPHA, new float[] { 0.0f, 1.0f }).setDuration(300L).start();
                    if (ImageDialog.getCloseListener(ImageDialog.this) != null) {
                        ImageDialog.getCloseListener(ImageDialog.this).onClick(view);
                    }
                    ImageDialog.this.dismiss();
                }
            });
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Confirm and cancel only forward the click and never dismiss, so a listener
                    // must call dismiss itself to close the dialog.
                    if (ImageDialog.getConfirmListener(ImageDialog.this) != null) {
                        ImageDialog.getConfirmListener(ImageDialog.this).onClick(view);
                    }
                }
            });
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (ImageDialog.getCancelListener(ImageDialog.this) != null) {
                        ImageDialog.getCancelListener(ImageDialog.this).onClick(view);
                    }
                }
            });
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            // Metrics are read in pixels from the default display. The branch below treats a
            // square screen, where width equals height, as portrait.
            this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int widthPixels = displayMetrics.widthPixels;
            final int heightPixels = displayMetrics.heightPixels;
            final int posterHeight = DensityUtils.dip2px(context, 60.0f);
            final int dialogSize = DensityUtils.dip2px(context, 340.0f);
            // Logs the computed dialog size and the screen width and height; the message prefixes
            // come from StringDecoder.
            Logger2.log(TextDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 1) + dialogSize + StringDecoder.decode(new byte[]{}, 71) + widthPixels + StringDecoder.decode(new byte[]{}, 197) + heightPixels);
            if (widthPixels > heightPixels) {
                // Landscape: the content is sized from the screen height, capped at the dialog size
                final int min = Math.min(dialogSize, heightPixels);
                // The content panel is centred in its parent (rule 13) and sized from min. Suppose
                // dialogSize is 680, posterHeight is 120, the 10dp value is 20 and heightPixels is
                // 600. Then min is 600 and the panel is 480 wide by 460 tall, with a bottom margin
                // of -120.
                final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(min - posterHeight, min - posterHeight - DensityUtils.dip2px(context, 10.0f));
                layoutParams3.bottomMargin = -1 * posterHeight;
                layoutParams3.addRule(13);
                this.contentLayout.setLayoutParams(layoutParams3);
                Logger2.log(TextDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 224) + min);
                Logger2.log(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 230) + posterHeight);
                final int posterMargin = DensityUtils.dip2px(context, 70.0f);
                // The poster sits ABOVE the content (rule 2) and is centred horizontally (rule
                // 14). It loses 70dp on each side, so with the numbers above and 140 for 70dp it
                // is 600 - 280 = 320 wide. Its -34dp bottom margin pulls it down over the
                // content's top edge.
                final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(min - posterMargin * 2, posterHeight);
                layoutParams4.bottomMargin = DensityUtils.dip2px(context, -34.0f);
                layoutParams4.topMargin = DensityUtils.dip2px(context, 10.0f);
                layoutParams4.addRule(2, identifier2);
                layoutParams4.addRule(14);
                this.posterImage.setLayoutParams(layoutParams4);
                final int closeSize = DensityUtils.dip2px(context, 40.0f);
                // The 40dp square close icon is placed RIGHT_OF the poster (rule 1). Only
                // landscape repositions it; in portrait it keeps its inflated position.
                final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(closeSize, closeSize);
                layoutParams5.addRule(1, identifier3);
                layoutParams5.leftMargin = DensityUtils.dip2px(context, 10.0f);
                layoutParams5.topMargin = DensityUtils.dip2px(context, 18.0f);
                this.closeButton.setLayoutParams(layoutParams5);
            }
            else {
                final int contentMargin = DensityUtils.dip2px(context, 30.0f);
                // In portrait the content spans the full width minus 30dp on each side and is
                // exactly dialogSize tall, centred. The poster spans the width minus 70dp on each
                // side and overlaps the content by 22dp through its negative bottom margin.
                final RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, dialogSize);
                layoutParams6.rightMargin = contentMargin;
                layoutParams6.leftMargin = contentMargin;
                layoutParams6.addRule(13);
                this.contentLayout.setLayoutParams(layoutParams6);
                final int posterMargin = DensityUtils.dip2px(context, 70.0f);
                final RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-1, posterHeight);
                layoutParams7.rightMargin = posterMargin;
                layoutParams7.leftMargin = posterMargin;
                layoutParams7.bottomMargin = DensityUtils.dip2px(context, -22.0f);
                layoutParams7.addRule(2, identifier2);
                layoutParams7.addRule(14);
                this.posterImage.setLayoutParams(layoutParams7);
            }
            // FEATURE_NO_TITLE (1) must be requested before setContentView, because Android throws
            // if a window feature is requested after content is set, so these two calls cannot
            // swap.
            this.requestWindowFeature(1);
            this.setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
            final Window window = this.getWindow();
            if (window != null) {
                // Clearing FLAG_DIM_BEHIND (2), removing the decor padding, setting a transparent
                // background and using a MATCH_PARENT window size let the root layout cover the
                // whole screen with nothing dimmed behind it.
                window.clearFlags(2);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
                final float dimAmount = 0.0f;
                window.setDimAmount(dimAmount);
            }
        }
    }

    /**
     * The anonymous click handlers call these static accessors. Each returns the field's current
     * value, so a listener set at any time after construction is seen on the next click.
     */
    public static View.OnClickListener getCancelListener(ImageDialog dialog) {
        return dialog.cancelListener;
    }

    public static View.OnClickListener getCloseListener(ImageDialog dialog) {
        return dialog.closeListener;
    }

    public static View.OnClickListener getConfirmListener(ImageDialog dialog) {
        return dialog.confirmListener;
    }

    public void setCancelListener(final View.OnClickListener cancelListener) {
        int visibility;
        // A null listener hides the button with GONE (8), which also frees its space in the
        // layout; a non-null listener shows it with VISIBLE (0). cancelButton is used directly, so
        // initView must already have found it.
        if (cancelListener == null) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        this.cancelButton.setVisibility(visibility);
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(final View.OnClickListener confirmListener) {
        int visibility;
        if (confirmListener == null) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        this.confirmButton.setVisibility(visibility);
        this.confirmListener = confirmListener;
    }

    public void setCloseListener(final View.OnClickListener closeListener) {
        // Unlike confirm and cancel, the close icon stays visible when the listener is null, and
        // tapping it still dismisses the dialog.
        this.closeListener = closeListener;
    }
}
