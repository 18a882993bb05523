/*
 * A dialog that the user cannot cancel. It inflates its own layout and, when one view in it is
 * clicked, writes a file through FileUtils, reports an event and dismisses itself. Every
 * constructor calls initView after the superclass constructor, so the layout is set up the same
 * way whichever constructor is used.
 */
package app.startup.dialog.agreement;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.EventReporter;
import com.jcx.SharpMag.R;

import app.assets.archive.FileUtils;
import app.text.codec.TextDecoder;

public class AgreementDialog extends Dialog {
    public AgreementDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.pmk, null);
        view.findViewById(R.id.jl4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is written and the event reported before dismiss runs, so an exception
                // from either call leaves the dialog open.
                FileUtils.writeFile(
                        TextDecoder.decode(new byte[]{}, 82),
                        TextDecoder.decode(new byte[]{}, 1), true
                );
                EventReporter.trackEventWithDeviceInfo(TextDecoder.decode(new byte[]{}, 174));
                dismiss();
            }
        });
        // Back presses and outside taps cannot close it, so within this class the click handler is
        // the only place it is dismissed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public AgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
}
