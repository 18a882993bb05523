package app.widget.shape.binding.adapter;

import android.view.View;

/** Binding adapter: gives a view the shape background a binding built. */
public final class BackgroundBinder {
    private BackgroundBinder() {
    }

    public static void apply(View view, AdHelper.Builder background) {
        view.setBackground(background.build());
    }
}
