/*
 * Builds a full-window prompt that shows an amount and a message and routes button taps to two
 * caller-supplied click listeners. The constructor calls show(), which reads a stored integer mode
 * and looks up two layout resources by name, then binds the primary layout if it exists, otherwise
 * the secondary one, and otherwise a fallback layout. Each binder stores view references in fields
 * that the public setters use later, so the setters work only on views found by the binder that
 * ran. Listeners start out null and are attached afterwards through setPositiveListener and
 * setNegativeListener, and each tap checks for null at click time.
 */
package app.device.info;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.text.DecimalFormat;

import app.core.common.util.strings.StringTable;
import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.toast.DensityUtils;

/**
 * Amounts reach this class as integers in hundredths and are divided by 100 before formatting, so
 * 1250 is formatted from 12.5.
 */
public class ActionDialog extends Dialog {
    private ImageView closeButton;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private TextView amountText;
    private LinearLayout bottomLayout;
    /**
     * Resource id of the lower container in the secondary layout; it is kept so it can serve as a
     * RelativeLayout anchor when mode 1 moves the upper container below it.
     */
    private int bottomLayoutId;
    private ImageView confirmButton;
    /**
     * Which option the confirm button of the primary layout will act on; true picks
     * positiveListener, false picks negativeListener.
     */
    private boolean positiveSelected;
    private LinearLayout contentLayout;
    private TextView messageText;
    /**
     * Read in show() before any binder runs; 0 and 1 choose the initial selection or vertical
     * order, and any other value leaves the layout as inflated.
     */
    private int mode;
    /**
     * The positive and alternate buttons are shared with the listener setters, which toggle their
     * visibility.
     */
    private View positiveButton;
    /**
     * Only the fallback binding assigns this field and iconView; they stay null after the primary
     * or secondary binding.
     */
    private TextView percentText;
    private ImageView iconView;
    private ImageView illustration;
    private LinearLayout secondaryLayout;
    /**
     * Resource id of the upper container in the secondary layout, used as the BELOW anchor when
     * mode is 0.
     */
    private int topLayoutId;
    private View altButton;
    private TextView titleText;

    /**
     * show() runs inside the constructor, so the view tree and window settings are in place before
     * the caller can attach listeners; positiveSelected is set first so that a mode other than 0
     * or 1 still starts on the positive option.
     */
    public ActionDialog(Context context, int amount, String message) {
        super(context);
        this.positiveListener = null;
        this.negativeListener = null;
        this.positiveSelected = true;
        show(context, amount, message);
    }

    /**
     * Binds the two-option layout, in which the positive and alternate views only change which
     * option is selected, and the confirm button is the one that calls a listener.
     */
    private void bindPrimaryLayout(Context context, int amount, String message, int layoutId) {
        RelativeLayout primaryLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(layoutId, null);

        // Every view id is looked up by resource name at runtime; getIdentifier returns 0 when no
        // resource has that name. The close, positive, alternate and confirm views are used below
        // without null checks, so the inflated layout must contain them.
        this.contentLayout = (LinearLayout) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 210), getContext().getPackageName()));
        this.messageText = (TextView) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 79), StringTable.decode(new byte[]{}, 197), getContext().getPackageName()));
        this.amountText = (TextView) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 247), StringTable.decode(new byte[]{}, 177), getContext().getPackageName()));
        this.positiveButton = primaryLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 62), StringTable.decode(new byte[]{}, 180), getContext().getPackageName()));
        this.altButton = primaryLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 106), getContext().getPackageName()));
        this.closeButton = (ImageView) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 143), getContext().getPackageName()));
        this.confirmButton = (ImageView) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 138), getContext().getPackageName()));
        // Two background drawables: the first marks the selected option container and the second
        // marks the other one, as the click handlers below show.
        int bgFull = getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 29), getContext().getPackageName());
        int bgLoading = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 252), getContext().getPackageName());
        int idPositiveLayout = getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 143), StringTable.decode(new byte[]{}, 139), getContext().getPackageName());
        int idNegativeLayout = getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 173), getContext().getPackageName());
        final LinearLayout positiveLayout = (LinearLayout) primaryLayout.findViewById(idPositiveLayout);
        // When mode is neither 0 nor 1, neither container gets a background here, and
        // positiveSelected keeps the true value set by the constructor.
        final LinearLayout negativeLayout = (LinearLayout) primaryLayout.findViewById(idNegativeLayout);
        // The stored mode decides which option starts out selected
        if (this.mode == 0) {
            this.positiveSelected = true;
            positiveLayout.setBackgroundResource(bgFull);
            negativeLayout.setBackgroundResource(bgLoading);
        } else if (this.mode == 1) {
            this.positiveSelected = false;
            negativeLayout.setBackgroundResource(bgFull);
            positiveLayout.setBackgroundResource(bgLoading);
        }
        // Zero or negative amounts leave the amount text as the layout defines it. For amount 1999
        // the formatter receives 19.99, and a decoded prefix is placed in front of the result.
        if (amount > 0) {
            DecimalFormat df = new DecimalFormat(StringTable.decode(new byte[]{}, 161));
            if (this.amountText != null) {
                String s = df.format(((double) amount) / 100.0d);
                this.amountText.setText(StringDecoder.decode(new byte[]{}, 187) + s);
            }
        }
        // TextUtils.isEmpty also accepts null here; the other two binders call message.length()
        // and so need a non-null message.
        if (!TextUtils.isEmpty(message) && this.messageText != null) {
            this.messageText.setText(message);
            this.messageText.setHorizontallyScrolling(true);
            // A repeat limit of -1 makes the marquee repeat indefinitely. A TextView marquee only
            // runs while the view is focused or selected, which is why focus is requested here and
            // requested again on each click.
            this.messageText.setMarqueeRepeatLimit(-1);
            this.messageText.setClickable(true);
            this.messageText.setFocusableInTouchMode(true);
            this.messageText.requestFocus();
            this.messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionDialog.this.messageText.setClickable(true);
                    ActionDialog.this.messageText.setFocusableInTouchMode(true);
                    ActionDialog.this.messageText.requestFocus();
                }
            });
        }
        // Closing only dismisses the dialog; neither listener is called.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDialog.this.dismiss();
            }
        });
        // Tapping an option records the selection and swaps the two container backgrounds, but
        // nothing is dispatched until confirm is tapped.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDialog.this.positiveSelected = true;
                positiveLayout.setBackgroundResource(bgFull);
                negativeLayout.setBackgroundResource(bgLoading);
            }
        });
        this.altButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDialog.this.positiveSelected = false;
                negativeLayout.setBackgroundResource(bgFull);
                positiveLayout.setBackgroundResource(bgLoading);
            }
        });
        // Forwards the click to the listener of the currently selected option
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                String s = StringDecoder.decode(new byte[]{}, 93);
                // The current selection is logged before dispatch.
                Logger2.debugWithStack(StringTable.decode(new byte[]{}, 2), sb.append(s).append(ActionDialog.this.positiveSelected).toString());
                // When the listener for the selected option is null, the tap does nothing. The
                // dialog is not dismissed here either way, so closing after confirm is up to the
                // listener.
                if (ActionDialog.this.positiveSelected) {
                    if (ActionDialog.this.positiveListener != null) {
                        ActionDialog.this.positiveListener.onClick(v);
                    } else {
                        return;
                    }
                } else if (ActionDialog.this.negativeListener != null) {
                    ActionDialog.this.negativeListener.onClick(v);
                } else {
                    return;
                }
            }
        });
        // Display size in pixels decides the orientation branch: width greater than height is
        // treated as landscape.
        WindowManager wm = getWindow().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int windowWidth = outMetrics.widthPixels;
        int windowHeight = outMetrics.heightPixels;
        // buttonSize and maxHeight are only written to the log in this binder.
        int buttonSize = DensityUtils.dpToPx(getContext(), 60.0f);
        int maxHeight = DensityUtils.dpToPx(getContext(), 350.0f);
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 133), new StringBuilder().append(StringDecoder.decode(new byte[]{}, 231)).append(maxHeight).append(StringDecoder.decode(new byte[]{}, 65)).append(windowHeight).append(StringDecoder.decode(new byte[]{}, 163)).append(windowWidth).append(StringTable.decode(new byte[]{}, 200)).append(buttonSize).toString());
        if (windowWidth > windowHeight) {
            float fontSize = 12.0f;
            // In landscape two optional text views get 12sp text; if either one is absent, both
            // keep their layout size.
            TextView tips = (TextView) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 249), StringTable.decode(new byte[]{}, 64), getContext().getPackageName()));
            TextView tips2 = (TextView) primaryLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 143), StringTable.decode(new byte[]{}, 75), getContext().getPackageName()));
            if (!(tips == null || tips2 == null)) {
                tips.setTextSize(fontSize);
                tips2.setTextSize(fontSize);
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 9));
            }
            // For a 1080 px tall landscape screen, 0.7 × 1080 gives 756 px. At density 2 the 280dp
            // floor is 560 px, so the value stays 756.
            int dialogHeight = (int) (((double) windowHeight) * 0.7d);
            int minHeight = DensityUtils.dpToPx(getContext(), 280.0f);
            if (dialogHeight < minHeight) {
                dialogHeight = minHeight;
            }
            int dialogWidth = DensityUtils.dpToPx(getContext(), 320.0f);
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 112), new StringBuilder().append(StringTable.decode(new byte[]{}, 56)).append(dialogWidth).append(StringTable.decode(new byte[]{}, 36)).append(dialogHeight).toString());
            // Landscape gives the content a fixed 320dp width with wrapped height; rule 13 is
            // RelativeLayout.CENTER_IN_PARENT.
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(13);
            this.contentLayout.setLayoutParams(contentParams);
        }
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
        // because the platform throws once content has been added.
        requestWindowFeature(1);
        setContentView(primaryLayout, new FrameLayout.LayoutParams(-1, -1));
        Window window = getWindow();
        if (window != null) {
            // 1026 is FLAG_FULLSCREEN (1024) plus FLAG_DIM_BEHIND (2). Together with the zero
            // decor padding, the transparent ColorDrawable and MATCH_PARENT layout, the root view
            // covers the whole screen over a half-dimmed background.
            window.addFlags(1026);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
            window.setDimAmount(0.5f);
        }
    }

    /**
     * Binds the variant in which the positive and alternate views call their listeners directly;
     * no selection state is kept, and the confirm view is not looked up.
     */
    private void bindSecondaryLayout(Context context, int amount, String message, int layoutId) {
        RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(layoutId, null);

        int idContent = getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 214), StringTable.decode(new byte[]{}, 101), getContext().getPackageName());
        int idIllustration = getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 142), getContext().getPackageName());
        this.contentLayout = (LinearLayout) rootLayout.findViewById(idContent);
        this.illustration = (ImageView) rootLayout.findViewById(idIllustration);
        this.messageText = (TextView) rootLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 82), getContext().getPackageName()));
        this.amountText = (TextView) rootLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 223), getContext().getPackageName()));
        this.positiveButton = rootLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 93), StringTable.decode(new byte[]{}, 248), getContext().getPackageName()));
        this.altButton = rootLayout.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 157), StringTable.decode(new byte[]{}, 169), getContext().getPackageName()));
        this.closeButton = (ImageView) rootLayout.findViewById(getContext().getResources().getIdentifier(StringTable.decode(new byte[]{}, 38), StringTable.decode(new byte[]{}, 123), getContext().getPackageName()));

        this.topLayoutId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 195), getContext().getPackageName());
        this.bottomLayoutId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 119), getContext().getPackageName());
        this.secondaryLayout = (LinearLayout) rootLayout.findViewById(this.topLayoutId);
        this.bottomLayout = (LinearLayout) rootLayout.findViewById(this.bottomLayoutId);
        // Rule 3 is RelativeLayout.BELOW. Mode 0 keeps the upper container above the lower one,
        // and mode 1 places the upper container below the lower one, swapping their order. Each
        // uses a 10dp gap, and other modes keep the inflated arrangement.
        if (this.mode == 0) {
            RelativeLayout.LayoutParams secondaryParams = new RelativeLayout.LayoutParams(-1, -2);
            secondaryParams.addRule(3, this.topLayoutId);
            secondaryParams.topMargin = DensityUtils.dpToPx(context, 10.0f);
            this.bottomLayout.setLayoutParams(secondaryParams);
        } else if (this.mode == 1) {
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
            bottomParams.addRule(3, this.bottomLayoutId);
            bottomParams.topMargin = DensityUtils.dpToPx(context, 10.0f);
            this.secondaryLayout.setLayoutParams(bottomParams);
        }
        if (amount > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 125));
            if (this.amountText != null) {
                // In this layout a decoded suffix follows the formatted amount instead of
                // preceding it.
                String s = df.format(((double) amount) / 100.0d) + StringTable.decode(new byte[]{}, 249);
                this.amountText.setText(s);
            }
        }
        // message.length() is called directly, so a null message throws here; an empty one leaves
        // the text as inflated.
        if (message.length() > 0 && this.messageText != null) {
            this.messageText.setText(message);
            this.messageText.setHorizontallyScrolling(true);
            this.messageText.setMarqueeRepeatLimit(-1);
            this.messageText.setClickable(true);
            this.messageText.setFocusableInTouchMode(true);
            this.messageText.requestFocus();
            this.messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionDialog.this.messageText.setClickable(true);
                    ActionDialog.this.messageText.setFocusableInTouchMode(true);
                    ActionDialog.this.messageText.requestFocus();
                }
            });
        }
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDialog.this.dismiss();
            }
        });
        // Both taps forward straight to the stored listener with the tapped view; a null listener
        // makes the tap a no-op and the dialog stays open.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActionDialog.this.positiveListener != null) {
                    ActionDialog.this.positiveListener.onClick(v);
                }
            }
        });
        this.altButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActionDialog.this.negativeListener != null) {
                    ActionDialog.this.negativeListener.onClick(v);
                }
            }
        });
        WindowManager wm = getWindow().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int windowWidth = outMetrics.widthPixels;
        int windowHeight = outMetrics.heightPixels;
        int buttonSize = DensityUtils.dpToPx(getContext(), 60.0f);
        int maxHeight = DensityUtils.dpToPx(getContext(), 350.0f);
        Logger2.log(StringTable.decode(new byte[]{}, 38), new StringBuilder().append(StringDecoder.decode(new byte[]{}, 22)).append(maxHeight).append(StringTable.decode(new byte[]{}, 132)).append(windowWidth).append(StringTable.decode(new byte[]{}, 118)).append(windowHeight).toString());
        if (windowWidth > windowHeight) {
            // In landscape the dialog side is the screen height capped at 350dp. Example at
            // density 2 with a 720 px tall screen: maxHeight 700 and buttonSize 120, so
            // dialogHeight is 700. The content becomes 580 px wide and 560 px high (580 minus
            // 10dp), and it is centred.
            int dialogHeight = windowHeight < maxHeight ? windowHeight : maxHeight;
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogHeight - buttonSize, (dialogHeight - buttonSize) - DensityUtils.dpToPx(getContext(), 10.0f));
            // The negative bottom margin, equal to the 60dp button size, lets the centred content
            // extend downward by that amount.
            contentParams.bottomMargin = -1 * buttonSize;
            contentParams.addRule(13);
            this.contentLayout.setLayoutParams(contentParams);
            Logger2.log(StringTable.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 3) + dialogHeight);
            Logger2.log(StringDecoder.decode(new byte[]{}, 90), StringTable.decode(new byte[]{}, 216) + buttonSize);
            int settingSize = DensityUtils.dpToPx(getContext(), 70.0f);
            // With the numbers above, the illustration is 700 − 2 × 140 = 420 px wide and 120 px
            // high. Rule 2 (ABOVE) places it over the content, rule 14 (CENTER_HORIZONTAL) centres
            // it, and the −34dp bottom margin makes it overlap the content's top edge.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(dialogHeight - (settingSize * 2), buttonSize);
            imageParams.bottomMargin = DensityUtils.dpToPx(getContext(), -34.0f);
            imageParams.topMargin = DensityUtils.dpToPx(getContext(), 10.0f);
            imageParams.addRule(2, idContent);
            imageParams.addRule(14);
            this.illustration.setLayoutParams(imageParams);
            int closeSize = DensityUtils.dpToPx(getContext(), 40.0f);
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
            // Rule 1 is RIGHT_OF, so the 40dp close button sits beside the illustration, 10dp to
            // its right and 18dp down.
            closeParams.addRule(1, idIllustration);
            closeParams.leftMargin = DensityUtils.dpToPx(getContext(), 10.0f);
            closeParams.topMargin = DensityUtils.dpToPx(getContext(), 18.0f);
            this.closeButton.setLayoutParams(closeParams);
        } else {
            // In portrait the content fills the width less 30dp on each side, with a fixed 350dp
            // height. The illustration fills the width less 70dp on each side and overlaps the
            // content by 22dp, and the close button keeps its inflated placement.
            int settingSize11 = DensityUtils.dpToPx(getContext(), 30.0f);
            RelativeLayout.LayoutParams contentParams2 = new RelativeLayout.LayoutParams(-1, maxHeight);
            contentParams2.rightMargin = settingSize11;
            contentParams2.leftMargin = settingSize11;
            contentParams2.addRule(13);
            this.contentLayout.setLayoutParams(contentParams2);
            int settingSize2 = DensityUtils.dpToPx(getContext(), 70.0f);
            RelativeLayout.LayoutParams imageParams2 = new RelativeLayout.LayoutParams(-1, buttonSize);
            imageParams2.rightMargin = settingSize2;
            imageParams2.leftMargin = settingSize2;
            imageParams2.bottomMargin = DensityUtils.dpToPx(getContext(), -22.0f);
            imageParams2.addRule(2, idContent);
            imageParams2.addRule(14);
            this.illustration.setLayoutParams(imageParams2);
        }
        // As in the primary binding, the title feature is requested before setContentView and the
        // window is then stretched over the full screen.
        requestWindowFeature(1);
        setContentView(rootLayout, new FrameLayout.LayoutParams(-1, -1));
        Window window = getWindow();
        if (window != null) {
            window.addFlags(1026);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
            window.setDimAmount(0.5f);
        }
    }

    /**
     * Fallback when neither named layout resource exists: a wrap-content window centred with
     * gravity 17 (Gravity.CENTER), using a layout and a window background that are also looked up
     * by name.
     */
    private void bindDefaultLayout(Context context, int amount, String message) {
        String packageName = context.getPackageName();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(17);
        lp.width = -2;
        lp.height = -2;
        window.setAttributes(lp);

        int idLayout = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 186), context.getPackageName());
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup loadingV = (ViewGroup) inflater.inflate(idLayout, null);
        ((TextView) loadingV.findViewById(R.id.v6b)).setText(StringDecoder.decode(new byte[]{}, 60));
        // This binder calls setContentView before the lookups below, because it uses the dialog's
        // own findViewById, which searches the content set here; every lookup is null-checked
        // except the ones stored for setProgress.
        setContentView(loadingV);
        int resId = context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 204), packageName);
        getWindow().setBackgroundDrawableResource(resId);
        if (amount > 0) {
            DecimalFormat df = new DecimalFormat(StringTable.decode(new byte[]{}, 178));
            TextView amountv = (TextView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 130), StringTable.decode(new byte[]{}, 68), context.getPackageName()));
            if (amountv != null) {
                amountv.setText(df.format(((double) amount) / 100.0d) + StringDecoder.decode(new byte[]{}, 184));
            }
        }
        // This also calls message.length() without a null check, so a null message throws here.
        if (message.length() > 0) {
            TextView msgv = (TextView) findViewById(context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 181), StringTable.decode(new byte[]{}, 199), context.getPackageName()));
            if (msgv != null) {
                msgv.setHorizontallyScrolling(true);
                msgv.setMarqueeRepeatLimit(-1);
                msgv.setClickable(true);
                msgv.setFocusableInTouchMode(true);
                msgv.requestFocus();
                msgv.setText(message);
            }
        }
        // These two views are what setProgress writes to; no null check is made here or there.
        this.percentText = (TextView) findViewById(context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 152), context.getPackageName()));
        this.iconView = (ImageView) findViewById(context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 154), StringTable.decode(new byte[]{}, 221), context.getPackageName()));
        ImageView closeV = (ImageView) findViewById(context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 22), context.getPackageName()));
        if (closeV != null) {
            closeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionDialog.this.dismiss();
                }
            });
        }
        this.positiveButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 150), context.getPackageName()));
        if (this.positiveButton != null) {
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActionDialog.this.positiveListener != null) {
                        ActionDialog.this.positiveListener.onClick(v);
                    }
                }
            });
            // Visibility 8 is View.GONE. Both option buttons start hidden, and passing a non-null
            // listener to the matching setter makes its button visible.
            this.positiveButton.setVisibility(8);
        }
        this.altButton = findViewById(context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 13), StringTable.decode(new byte[]{}, 57), context.getPackageName()));
        if (this.altButton != null) {
            this.altButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActionDialog.this.negativeListener != null) {
                        ActionDialog.this.negativeListener.onClick(v);
                    }
                }
            });
            this.altButton.setVisibility(8);
        }
        // The title view is found only in this binding; setTitle ignores the call when it is null.
        this.titleText = (TextView) findViewById(context.getResources().getIdentifier(StringTable.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 225), context.getPackageName()));
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so a null listener hides the button and a non-null
     * one shows it. The listener is read at click time, so it can be replaced after binding.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        int visibility = 0;
        if (listener == null) {
            visibility = 8;
        }
        if (this.positiveButton != null) {
            this.positiveButton.setVisibility(visibility);
        }
        this.positiveListener = listener;
    }

    /**
     * The percent is a fraction that is scaled and truncated, so 0.457 shows 45 between two
     * decoded strings. Values of zero or below change nothing. percentText and iconView are set
     * only by the fallback binding, so a positive value needs that binding to have run.
     */
    public void setProgress(float percent) {
        if (percent > 0.0f) {
            this.percentText.setText(StringDecoder.decode(new byte[]{}, 140) + ((int) (percent * 100.0f)) + StringDecoder.decode(new byte[]{}, 251));
            this.percentText.setVisibility(0);
            this.iconView.setVisibility(0);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // title.length() requires a non-null title; an empty title leaves the current text
        // unchanged.
        if (title.length() > 0 && this.titleText != null) {
            this.titleText.setText(title);
        }
    }

    /**
     * This overload only binds views and window settings; it does not call Dialog.show(), so the
     * caller still has to display the dialog.
     */
    public void show(Context context, int amount, String text) {
        int idLayoutSecondary = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 68), getContext().getPackageName());
        int idLayoutPrimary = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 81), getContext().getPackageName());

        // The mode comes from FileUtils.getInt with a fallback of 0, so with no stored value the
        // primary layout starts on the positive option and the secondary layout keeps its
        // upper-then-lower order.
        this.mode = FileUtils.getInt(StringTable.decode(new byte[]{}, 98), StringTable.decode(new byte[]{}, 135), 0);
        Logger2.log(StringDecoder.decode(new byte[]{}, 231), new StringBuilder().append(StringTable.decode(new byte[]{}, 63)).append(this.mode).append(StringDecoder.decode(new byte[]{}, 15)).append(amount).append(StringTable.decode(new byte[]{}, 100)).append(idLayoutSecondary).append(StringTable.decode(new byte[]{}, 139)).append(idLayoutPrimary).toString());
        // getIdentifier returns 0 for a missing resource, so the checks go primary first, then
        // secondary, then the fallback binding.
        if (idLayoutPrimary > 0) {
            bindPrimaryLayout(context, amount, text, idLayoutPrimary);
        } else if (idLayoutSecondary > 0) {
            bindSecondaryLayout(context, amount, text, idLayoutSecondary);
        } else {
            bindDefaultLayout(context, amount, text);
        }
    }

    /**
     * Mirrors setPositiveListener for the alternate button: a null listener hides it, a non-null
     * one shows it, and the stored listener is what the button calls at tap time.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        int visibility = 0;
        if (listener == null) {
            visibility = 8;
        }
        if (this.altButton != null) {
            this.altButton.setVisibility(visibility);
        }
        this.negativeListener = listener;
    }
}
