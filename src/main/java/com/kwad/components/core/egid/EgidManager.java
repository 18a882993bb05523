/*
 * Obtains and caches two device identifiers, an egid and a dfp id, and mirrors each one and the
 * egid expiry time in Prefs. init keeps the context and asks KWEGIDDFP for an id. A successful
 * callback first runs checkAndReset and then stores the returned dfp id. Each getter loads from
 * Prefs lazily while its field is empty or zero. Each setter writes to the field and Prefs only
 * when the context is set and the value is valid and changed. getDeviceIdForUse returns the egid
 * only while it is unexpired and not overridden by config.
 */
package com.kwad.components.core.egid;

import android.content.Context;
import android.text.TextUtils;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.components.AbstractComponent;
import com.kwad.sdk.components.EgidComponent;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.crypto.RequestCrypto;
import com.kwad.sdk.core.crypto.RequestSecurity;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.StringUtil;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import stringguard.runtime.codec.text.core.StringDecoder;

import org.json.JSONObject;

public final class EgidManager extends AbstractComponent implements EgidComponent {
	private Context mContext;
	private String egid;
	private String dfpId;
	private long egidTimestamp;

	private void requestEgid(Context context) {
		Logger2.i(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 62));
		// The policy JSON is handed over before the request; if building it fails, the error is
		// only logged and the request still goes ahead.
		try {
			JSONObject json1 = new JSONObject();
			json1.put(StringDecoder.decode(new byte[]{}, 69), 0);
			if (ConfigManager2.isEnabled(SdkConfigItems.playerEndCardSwitch)) {
				json1.put(StringDecoder.decode(new byte[]{}, 82), 1);
			}
			KWEGIDDFP.handlePolicy(json1);
		} catch (Throwable e1) {
			Logger2.printStackTrace(e1);
		}
		KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
			@Override
			public final void onFailed(int errorCode, String errorMsg) {
				Logger2.e(TextDecoder.decode(new byte[]{}, 208), new StringBuilder(TextDecoder.decode(new byte[]{}, 95)).append(errorCode).append(StringDecoder.decode(new byte[]{}, 233)).append(errorMsg).toString());
			}

			@Override
			public final void onSuccess(String response, String newDfpId) {
				Logger2.d(TextDecoder.decode(new byte[]{}, 145), new StringBuilder(TextDecoder.decode(new byte[]{}, 92)).append(newDfpId).toString());
				// The reset runs first so that a storage change cannot wipe the new id. After a
				// reset, getDfpId reads back empty, so saveDfpId stores the new value.
				checkAndReset();
				saveDfpId(newDfpId);

			}
		});
	}

	@Override
	public final int priority() {
		return -200;
	}

	@Override
	public final void init(Context context) {
		// Any failure during the request is caught and logged, so init never throws to its caller.
		try {
			mContext = context;
			requestEgid(context);
		} catch (Throwable e1) {
			Logger2.e(StringDecoder.decode(new byte[]{}, 10), new StringBuilder(StringDecoder.decode(new byte[]{}, 190)).append(e1).toString());
		}
	}

	@Override
	public final Class getComponentsType() {
		return EgidComponent.class;
	}

	@Override
	public final String getDeviceIdForUse() {
		// The timestamp acts as an expiry time. With no stored timestamp it loads as 0, the
		// current time is at least 0, and the dfp id is returned; with a future timestamp and a
		// non-empty egid, the egid is returned.
		if (ConfigManager2.isDfpIdPreferred() || System.currentTimeMillis() >= getEgidTimestamp() || TextUtils.isEmpty(getEgid())) {
			return getDfpId();
		}
		return getEgid();
	}

	@Override
	public final RequestSecurity createDataProvider() {
		return new RequestCrypto();
	}

	private void saveDfpId(String str) {
		// Calls made before init (null context), null strings and unchanged values are ignored.
		if (mContext != null && !StringUtil.isNullString(str) && !StringUtil.isEquals(getDfpId(), str)) {
			dfpId = str;
			Prefs.saveDfpId(mContext, str);

		}
	}

	// Clears the cached ids when the stored storage info no longer matches the current one.
	private void checkAndReset() {
		String lastInfo = Prefs.getStorageInfo(mContext);
		String storageInfo = DeviceInfo.getStorageInfo();
		// On the first run nothing is stored yet, so the current info is recorded and the cached
		// ids are kept.
		if (TextUtils.isEmpty(lastInfo)) {
			Prefs.saveStorageInfo(mContext, storageInfo);
			return;
		}
		if (!TextUtils.equals(lastInfo, storageInfo)) {
			// The ids and timestamp are cleared in memory and in Prefs, so later lazy loads also
			// come back empty.
			egid ="";
			EgidManager egidManager = EgidManager.this;
			egidTimestamp = 0L;
			dfpId = "";
			Prefs.saveEgid(egidManager.mContext, "");
			Prefs.saveEgidTimestamp(mContext, egidTimestamp);
			Prefs.saveDfpId(mContext, dfpId);
			Prefs.saveStorageInfo(mContext, storageInfo);

		}
	}

	@Override
	public final void setEgid(String str) {
		// The egid is also passed to KWEGIDDFP. If that call throws, the error is logged, but the
		// field and Prefs have already been updated.
		if (mContext != null && !StringUtil.isNullString(str) && !StringUtil.isEquals(getEgid(), str)) {
			try {
				egid = str;
				Prefs.saveEgid(mContext, str);
				KWEGIDDFP.instance().setEgid(mContext, str);

			} catch (Throwable e1) {
				Logger2.e(TextDecoder.decode(new byte[]{}, 195), new StringBuilder(StringDecoder.decode(new byte[]{}, 81)).append(e1).toString());
			}

		}
	}

	private String getEgid() {
		// An empty cached value counts as not loaded, so each call rereads Prefs until a non-empty
		// egid appears.
		if (TextUtils.isEmpty(egid)) {
			egid = Prefs.getEgid(mContext);
		}
		return egid;
	}

	private String getDfpId() {
		if (TextUtils.isEmpty(dfpId)) {
			dfpId = Prefs.getDfpId(mContext);
		}
		return dfpId;
	}

	private long getEgidTimestamp() {
		// Zero means not loaded, so a stored 0 leads to a Prefs read on every call.
		if (egidTimestamp == 0L) {
			egidTimestamp = Prefs.getEgidTimestamp(mContext);
		}
		return egidTimestamp;
	}

	@Override
	public final void setEgidTimestamp(long j) {
		// Non-positive and unchanged timestamps are ignored.
		if (mContext != null && j > 0L && j != getEgidTimestamp()) {
			egidTimestamp = j;
			Prefs.saveEgidTimestamp(mContext, j);

		}
	}
}
