// Stand-in for the bundled ad SDK's second-confirmation view: inflates the dialog's layout and binds its presenter.
package com.kwad.components.core.confirm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.sdk.R;

public class ConfirmView extends FrameLayout {
    public ConfirmView(Activity activity, DialogFragmentProxy dialogFragment, AdConvertHandler.ConvertParams params) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.ksad_second_confirm_dialog, this, true);
        new SecondConfirmPresenter().attach(this, new DialogPresenterBase.DialogContext(params, dialogFragment));
    }
}
