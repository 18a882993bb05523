/*
 * Binds the second-confirm dialog's text and its two buttons. onCreate looks up the content,
 * ensure and cancel views, and bindContent must follow it because it writes to them. A click marks
 * the conversion parameters as handled and dismisses the dialog. Ensure then starts the conversion
 * and logs 230, while cancel only logs 231.
 */
package com.kwad.components.core.confirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.view.util.ViewUtils;

import stringguard.runtime.codec.text.core.StringDecoder;

public final class SecondConfirmPresenter
        extends DialogPresenterBase implements View.OnClickListener {
    private TextView contentView;
    private TextView ensureView;
    private TextView cancelView;

    @SuppressLint("")
    @Override
    public final void bindContent() {
        super.bindContent();
        // Confirm type 1 shows a prefix followed by the ad's display name, and type 2 shows fixed
        // text. Any other type leaves the content view's text as it was.
        if (dialog.adDataModel.getConfirmType() == 1) {
            contentView.setText(StringDecoder.decode(new byte[]{}, 13) + AdInfoUtils.getDisplayName(mAdInfo));
        } else if (dialog.adDataModel.getConfirmType() == 2) {
            contentView.setText(StringDecoder.decode(new byte[]{}, 189));
        }
        ViewUtils.setClickListeners(this, ensureView, cancelView);
    }

    @Override
    public final void onClick(final View view) {
        // These two steps run before the branch, so a click on either registered button both marks
        // the confirm as handled and closes the dialog.
        dialog.adDataModel.setConfirmHandled(true);
        dialog.dialogFragment.dismiss();

        if (view == ensureView) {
            // The conversion is started before its action is logged.
            AdConvertHandler.startConvert(dialog.adDataModel);
            AdLog.logAction(dialog.adDataModel.getAdTemplate(), 230);
        } else if (view == cancelView) {
            AdLog.logAction(dialog.adDataModel.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }

}
