/*
 * Shows an AlertDialog whose body is HTML in a padded TextView and turns each link into a callback
 * instead of opening it. show builds everything at once. The listener is read at click time, so it
 * takes effect whether it is set before or after show, but onBind only fires if it was set before.
 */
package app.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A message dialog: a title, an HTML message and a close button. A link in the message is handed to the
 * listener as an action (the link's scheme and the rest of it) instead of being opened.
 */
public class MessageDialog {
    /**
     * onBind runs after the dialog is created and before it appears; onClick runs for the close
     * button just before the dialog is dismissed.
     */
    public interface ActionListener {
        void onBind(MessageDialog dialog);

        void onClick(View view);

        void onAction(String action, String value);
    }

    private final Activity activity;
    private final String title;
    private final String message;
    private ActionListener listener;
    private AlertDialog dialog;

    public MessageDialog(Activity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        TextView text = new TextView(activity);
        // 20 dp converted to pixels: at a density of 2.0 this gives 40.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        SpannableStringBuilder body = new SpannableStringBuilder(Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY));
        // Each URLSpan is swapped for a ClickableSpan over the same range, so a link "app:open"
        // reaches onAction as ("app", "open").
        for (URLSpan span : body.getSpans(0, body.length(), URLSpan.class)) {
            final Uri uri = Uri.parse(span.getURL());
            body.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onAction(uri.getScheme(), uri.getSchemeSpecificPart());
                }
            }, body.getSpanStart(span), body.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Removing the original span keeps the link from being opened as a URL.
            body.removeSpan(span);
        }
        text.setText(body);
        // Without a movement method the spans would not receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(text)
                .setPositiveButton(android.R.string.ok, null).create();
        if (listener != null) listener.onBind(this);
        dialog.show();
        // The button exists only after show, and replacing its click listener drops the dialog's
        // own dismiss, so dismiss is called here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
    }
}
