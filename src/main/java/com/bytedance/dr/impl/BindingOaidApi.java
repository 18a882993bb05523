/*
 * Picks between a Binder-based OAID lookup and an optional fallback OaidApi. The lazy
 * versionChecker reads a target package's version code and passes it when the code is 1 or more.
 * If there is no fallback, or the check passes, getName, getOaid and support all use the binding
 * path; otherwise they delegate to the fallback. On the binding path, getOaid binds an explicit
 * service and sends the app's package name, a hex digest of its first signing certificate and an
 * extra string in transaction 1. The reply string becomes the OAID.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.chi.lp.StringDecoder;

import java.security.MessageDigest;

import stringguard.runtime.codec.core.support.BytesDecoder;

public final class BindingOaidApi implements OaidApi {
    public final OaidApi fallback;

    /**
     * create takes its Context from the first argument, so the check needs get(context), as
     * support calls it. A missing argument fails inside the try, and the result is then false.
     */
    public LazyValue<Boolean> versionChecker = new LazyValue<Boolean>() {
        @Override // com.bytedance.bdtracker.m5
        public Boolean create(Object[] objArr) {
            String targetPackage = BytesDecoder.decode(new byte[]{}, 58);
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo((Context) objArr[0], targetPackage, 0);
                if (packageInfo != null) {
                    // Apps on API 28 and above read the long version code, and older ones fall
                    // back to the int versionCode field.
                    long longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                    LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 216) + longVersionCode);
                    // Any installed version code of 1 or more passes. For example, 0 gives false,
                    // and an absent package gives false through the branch below.
                    return Boolean.valueOf(longVersionCode >= 1);
                }
                LoggerImpl.global().warn(StringDecoder.decode(new byte[]{}, 119));
                return false;
            } catch (Throwable th) {
                LoggerImpl.global().error(1, BytesDecoder.decode(new byte[]{}, 133), th, targetPackage);
                return false;
            }
        }
    };

    @Override // com.bytedance.dr.OaidApi
    public String getName() {
        OaidApi oaidApi = this.fallback;
        // With no fallback, the binding name is returned even when the version check fails.
        return (oaidApi == null || this.versionChecker.get().booleanValue()) ? StringDecoder.decode(new byte[]{}, 206) : this.fallback.getName();
    }

    @Override // com.bytedance.dr.OaidApi
    public OaidApi.OaidInfo getOaid(@NonNull final Context context) {
        OaidApi oaidApi = this.fallback;
        // The fallback is skipped when it is null or the target package passes the check. The same
        // rule is used in getName and support.
        if (oaidApi == null || this.versionChecker.get().booleanValue()) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(BytesDecoder.decode(new byte[]{}, 132), BytesDecoder.decode(new byte[]{}, 17)));
            intent.setAction(BytesDecoder.decode(new byte[]{}, 60));
            // This is the start time for the elapsed-time debug line written just before the
            // transaction.
            final long currentTimeMillis = System.currentTimeMillis();
            LoggerImpl.global().debug(BytesDecoder.decode(new byte[]{}, 170), new Object[0]);
            // invoke returns whatever call returns, cast to String, so a null from call gives a
            // null oaid.
            String oaid = (String) new ServiceBinder(context, intent, new ServiceBinder.Caller() {
                @Override // com.bytedance.bdtracker.u5.b
                public Object asInterface(IBinder iBinder) {
                    return com.bytedance.dr.aidl.g.a.a(iBinder);
                }

                @Override // com.bytedance.bdtracker.u5.b
                public Object call(Object service) throws RemoteException {
                    com.bytedance.dr.aidl.g trigger = (com.bytedance.dr.aidl.g) service;
                    if (trigger == null) {
                        return null;
                    }
                    String signatureHash = BindingOaidApi.this.getSignatureHash(context);
                    LoggerImpl.global().debug(com.bytedance.bdtracker.StringBuilderUtil.create(StringDecoder.decode(new byte[]{}, 107)).append(signatureHash).toString());
                    // Without a signature hash the transaction is never sent, and the OAID stays
                    // null.
                    if (TextUtils.isEmpty(signatureHash)) {
                        return null;
                    }
                    LoggerImpl.global().debug(com.bytedance.bdtracker.StringBuilderUtil.create(BytesDecoder.decode(new byte[]{}, 93)).append(System.currentTimeMillis() - currentTimeMillis).toString());
                    String packageName = context.getPackageName();
                    String extraParam = BytesDecoder.decode(new byte[]{}, 195);
                    com.bytedance.dr.aidl.g.a.a_2 proxy = (com.bytedance.dr.aidl.g.a.a_2) trigger;
                    // 直接写入参数并通过 Binder 发起 transaction 1
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 161));
                        data.writeString(packageName);
                        data.writeString(signatureHash);
                        data.writeString(extraParam);
                        proxy.a.transact(1, data, reply, 0);
                        // readException rethrows an exception reported by the remote side before
                        // any reply data is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }).invoke();
            // On this path the result object is never null, although its oaid may be.
            OaidApi.OaidInfo result = new OaidApi.OaidInfo();
            result.oaid = oaid;
            return result;
        }
        return this.fallback.getOaid(context);
    }

    /**
     * Flag 64 asks PackageManager for signatures. Only the first signature is hashed, and every
     * failure along the way returns null.
     */
    public final String getSignatureHash(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageInfo info = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
            if (info != null) {
                packageInfo = info;
            }
        } catch (Throwable th) {
            LoggerImpl.global().error(1, BytesDecoder.decode(new byte[]{}, 139), th, new Object[0]);
        }
        if (packageInfo != null) {
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr != null && signatureArr.length > 0) {
                Signature signature = signatureArr[0];
                byte[] byteArray = signature.toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 113));
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing with 256 forces three hex digits, and substring(1, 3) keeps
                            // the last two. For example, byte 0x0A gives 266, then "10a", then
                            // "0a".
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        return sb.toString();
                    }
                    return null;
                } catch (Throwable th2) {
                    LoggerImpl.global().error(1, BytesDecoder.decode(new byte[]{}, 175), th2, new Object[0]);
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    @Override // com.bytedance.dr.OaidApi
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        // The Context is passed here so the lazy check can read package info.
        boolean booleanValue = this.versionChecker.get(context).booleanValue();
        LoggerImpl.global().debug(BytesDecoder.decode(new byte[]{}, 222) + booleanValue);
        OaidApi oaidApi = this.fallback;
        if (oaidApi == null || booleanValue) {
            return booleanValue;
        }
        // The fallback's support is called twice, once for this log line and once for the return
        // value.
        LoggerImpl.global().debug(com.bytedance.bdtracker.StringBuilderUtil.create(StringDecoder.decode(new byte[]{}, 44)).append(this.fallback.support(context)).toString());
        return this.fallback.support(context);
    }

    /**
     * fallback may be null, and then the binding path is always used.
     */
    public BindingOaidApi(OaidApi oaidApi) {
        this.fallback = oaidApi;
    }
}
