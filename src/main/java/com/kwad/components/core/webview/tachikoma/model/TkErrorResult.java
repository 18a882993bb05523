/*
 * Holds a status or error result mapped from JSON and answers questions about it. Each match
 * method compares status against one fixed string, and getErrorReasonValue reads errorReason as a
 * number.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.ksad.json.annotation.KsJson;

import protect.strings.runtime.codec.impl.TextDecoder;

@KsJson
public class TkErrorResult extends JsonResponseItem {
	public int errorCode;
	public String errorReason;
	public int resultCode;
	public String status;
	public long playTime;

	/**
	 * TextUtils.equals does not throw on a null status, and it treats two nulls as equal.
	 */
	public final boolean isFailed() {
		return TextUtils.equals(TextDecoder.decode(new byte[]{}, 218), status);
	}

	public final boolean matchesStatusKey104() {
		return TextUtils.equals(TextDecoder.decode(new byte[]{}, 104), status);
	}

	public final boolean matchesStatusKey121() {
		return TextUtils.equals(StringDecoder.decode(new byte[]{}, 121), status);
	}

	public final boolean matchesStatusKey27() {
		return TextUtils.equals(TextDecoder.decode(new byte[]{}, 27), status);
	}

	public final boolean matchesStatusKey207() {
		return TextUtils.equals(StringDecoder.decode(new byte[]{}, 207), status);
	}

	public final boolean matchesStatusKey29() {
		return TextUtils.equals(StringDecoder.decode(new byte[]{}, 29), status);
	}

	// Returns 0 when errorReason is not a number
	public final int getErrorReasonValue() {
		// Parses as a long, then narrows to int, which keeps the low 32 bits: "12" gives 12, and
		// "4294967297" gives 1. A null errorReason also throws NumberFormatException and yields 0.
		int errorCode = 0;
		try {
			final long originCode = Long.parseLong(errorReason);
			errorCode = (int) originCode;
		} catch (NumberFormatException e) {
			Logger2.printStackTrace(e);
		}
		return errorCode;
	}
}
