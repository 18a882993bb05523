package com.weltadex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jcx.SharpMag.R;

/**
 * Stand-in for the pop-up page that StartupDialogManager opens on some phone brands: the source holds no more of it than
 * its name, so it shows one line and closes on a tap.
 */
public class PopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.launch_popup_text);
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
