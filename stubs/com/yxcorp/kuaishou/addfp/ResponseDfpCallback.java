// Stand-in for the device-fingerprint (egid) library's callback.
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onFailed(int errorCode, String errorMsg);

    void onSuccess(String response, String newDfpId);
}
