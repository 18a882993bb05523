/*
 * Binds to a fixed service component and asks it for an ID through SerIdService's proxy. The
 * request passes the caller's package name, a hex digest of the app's first signing certificate
 * and a fixed string. getSignatureDigest builds that digest from the package info of this app, and
 * it runs while the service is bound. A capacity-1 queue carries the binder from
 * onServiceConnected to the blocked getOAID call. The finally block unbinds after a successful
 * bind, and any failure returns "".
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.oaid.ipc.SerIdService;
import com.kwad.sdk.utils.PackageUtils;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class SignatureServiceOaidReader {
    /**
     * Capacity 1: the queue holds the single binder from one binding until getOAID takes it.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put() can block only if an earlier binder is still in the queue; only an
                // interrupt during that wait is caught here.
                SignatureServiceOaidReader.getBinderQueue(SignatureServiceOaidReader.this).put(iBinder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public SignatureServiceOaidReader(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a lowercase hex digest of the first signing certificate. It returns null when
     * package info is unavailable, the signatures are null or empty, or hashing throws. That null
     * is passed on unchanged to getSerID.
     */
    private String getSignatureDigest() {
        PackageInfo packageInfo;
        try {
            Context context = this.mContext;
            // Flag 64 is PackageManager.GET_SIGNATURES; without it, packageInfo.signatures would
            // be null.
            packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return null;
        }
        try {
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr != null) {
                if (signatureArr.length > 0) {
                    // Only the first signature is hashed, even when the package has several.
                    byte[] byteArray = signatureArr[0].toByteArray();
                    byte[] digest = MessageDigest.getInstance(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 158)).digest(byteArray);
                    StringBuilder sb = new StringBuilder();
                    // For example, byte 0x0A gives 0x10A, then "10a", then "0a", and byte -1 masks
                    // to 0xFF, giving "1ff", then "ff". Setting the 0x100 bit always yields three
                    // hex digits, so substring(1, 3) cannot fail.
                    for (byte b : digest) {
                        // Two lowercase hex digits per byte, zero-padded.
                        sb.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                    }
                    return sb.toString();
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static LinkedBlockingQueue getBinderQueue(SignatureServiceOaidReader signatureServiceOaidReader) {
        return signatureServiceOaidReader.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 69)));
            intent.setAction(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 92));
            // Flag 1 is Context.BIND_AUTO_CREATE; when binding fails, no query or unbind happens.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            new StringBuilder(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 207)).append(bindService);
            if (bindService) {
                try {
                    // take() blocks with no timeout until onServiceConnected runs on the main
                    // thread, so getOAID must be called off the main thread.
                    IBinder take = this.binderQueue.take();
                    SerIdService.SerIdServiceProxy serIdServiceProxy = new SerIdService.SerIdServiceProxy(take);
                    // The signature digest is computed here, after the binder arrives, and may be
                    // null.
                    str = serIdServiceProxy.getSerID(this.mContext.getPackageName(), getSignatureDigest(), StringDecoder.decode(new byte[]{}, 24));
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 154)).append(str);
                } catch (Exception e) {
                } finally {
                    // This always runs after a successful bind, so the connection is released even
                    // if getSerID or the digest throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return str;
    }
}
