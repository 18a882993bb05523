/*
 * Shows a dialog that asks the user to install an app whose package was already downloaded for an
 * ad template, and tracks at most one such dialog in the static field aqg. The static a overloads
 * open a new dialog, first dismissing any one still showing; the overload without a template takes
 * the newest eligible one from the b singleton. h(View) fills the texts and wires the two buttons.
 * dismiss() notifies the dismiss listener and clears aqg, so Cb and ol only see a dialog between a
 * successful show and its dismissal.
 */
package com.kwad.sdk.a.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.g;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.download.AppEventReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.as;

import app.log.LogFacade;

public final class a_2 extends g {

	/**
	 * Set only after show() succeeds and reset to null in dismiss().
	 */
	@SuppressLint({"StaticFieldLeak"})
	private static a_2 aqg;

	/**
	 * Static accessor used by the anonymous listeners in h to reach the click listener.
	 */
	public static DialogInterface.OnClickListener a(a_2 installDialog) {
		return installDialog.mOnClickListener;
	}

	@Nullable
	private final DialogInterface.OnDismissListener aqh;
	private final AdTemplate mAdTemplate;

	@Nullable
	private final DialogInterface.OnClickListener mOnClickListener;

	public static AdTemplate b(a_2 installDialog) {
		return installDialog.mAdTemplate;
	}

	private a_2(@NonNull Activity activity,
				@NonNull AdTemplate adTemplate,
				@Nullable DialogInterface.OnDismissListener onDismissListener,
				@Nullable DialogInterface.OnClickListener onClickListener) {
		super(activity);
		mAdTemplate = adTemplate;
		aqh = onDismissListener;
		mOnClickListener = onClickListener;
	}

	/**
	 * Returns true only when a showing dialog was dismissed by this call.
	 */
	public static boolean Cb() {
		if (aqg != null && aqg.isShowing()) {
			aqg.dismiss();
			return true;
		}
		return false;
	}

	public static boolean ol() {
		return aqg != null && aqg.isShowing();
	}

	public static boolean a(Activity activity, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
		AdTemplate adTemplate;
		// The template comes from b.Cd().Ce(), which yields null when no stored template has a
		// recent download file and an uninstalled app.
		if (activity == null || activity.isFinishing() || (adTemplate = b.Cd().Ce()) == null) {
			return false;
		}
		return true && a(activity, adTemplate, onDismissListener, onClickListener);
	}

	@Override
	public final void h(View view) {
		TextView tipsView = (TextView) view.findViewById(R.id.ksad_install_tips_content);
		TextView cancelView = (TextView) view.findViewById(R.id.ksad_install_cancel);
		TextView installView = (TextView) view.findViewById(R.id.ksad_install_tv);
		final AdInfo adInfo = AdInfoHelper.getAdInfo(mAdTemplate);
		String tips = d.F(AdInfoHelper.getAdInfo(mAdTemplate));
		// An empty custom tip falls back to the formatted resource string filled with the app
		// name.
		tipsView.setText(tips.equals("") ? mContext.getString(R.string.ksad_install_tips, AdInfoUtils.getAppName(adInfo)) : tips);
		installView.setText(d.Cm());
		cancelView.setText(d.Cn());
		// The dialog is dismissed before the click listener runs, so the dismiss listener fires
		// first; -2 matches DialogInterface.BUTTON_NEGATIVE.
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				a_2.this.dismiss();
				if (a_2.a(a_2.this) != null) {
					a_2.a(a_2.this).onClick(a_2.this, -2);
				}
			}
		});
		// The install button does not dismiss the dialog; -1 matches
		// DialogInterface.BUTTON_POSITIVE.
		installView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				if (a_2.a(a_2.this) != null) {
					a_2.a(a_2.this).onClick(a_2.this, -1);
				}
				// The failure callback reports an install error with code 100003 and the stack
				// trace; the success callback logs action 1 and reports a user-started install.
				as.a(AdInfoUtils.getDownloadFilePath(adInfo), new as.a() {
					@Override
					public final void d(Throwable th) {
						AppEventReporter.reportInstallError(a_2.b(a_2.this), 100003, LogFacade.stackTraceToString(th));
					}

					@Override
					public final void pg() {
						AdLog.logAction(a_2.b(a_2.this), 1);
						AppEventReporter.reportInstallFromUser(a_2.b(a_2.this));
					}
				});
			}
		});
	}

	@Override
	public final void dismiss() {
		// Any throwable is reported instead of thrown; aqg is cleared only if super.dismiss() and
		// the listener both finish.
		try {
			super.dismiss();
			if (aqh != null) {
				aqh.onDismiss(this);
			}
			aqg = null;
		} catch (Throwable th) {
			ServiceProvider.reportSdkCaughtException(th);
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ksad_install_dialog;
	}

	public static boolean a(Activity activity,
							AdTemplate adTemplate,
							@Nullable DialogInterface.OnDismissListener onDismissListener,
							@Nullable DialogInterface.OnClickListener onClickListener) {
		if (activity == null || activity.isFinishing() || adTemplate == null) {
			return false;
		}
		// Keeps a single tracked dialog; the old one's dismiss listener runs and aqg becomes null
		// before the new one is built.
		if (aqg != null && aqg.isShowing()) {
			aqg.dismiss();
		}
		try {
			a_2 installDialog = new a_2(activity, adTemplate, onDismissListener, onClickListener);
			installDialog.show();
			aqg = installDialog;
			return true;
		} catch (Throwable th) {
			// A failed show leaves aqg unset, so ol() then returns false.
			return false;
		}
	}

}
