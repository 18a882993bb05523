/*
 * Returns an oaid from a Settings.Global entry when one is present, and otherwise falls back to
 * the inherited getOaid. For that fallback, createIntent binds an explicit component and
 * createCaller wraps the binder, then passes the app's package name to a proxy method that returns
 * the string.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.decoder.TextDecoder;

public class SettingsOaidProvider extends BaseAidlOaidApi<com.bytedance.dr.aidl.a> {

  /**
   * Kept from construction; the caller uses it rather than the Context passed to getOaid.
   */
  public final Context context;

  public SettingsOaidProvider(Context context) {
    super(TextDecoder.decode(new byte[]{},
        216));
    this.context = context;
  }

  @Override
  public Intent createIntent(Context context) {
    final Intent intent = new Intent();
    ComponentName componentName = new ComponentName(
        StringDecoder.decode(new byte[]{},
            63),
        TextDecoder.decode(new byte[]{},
            13));
    intent.setComponent(componentName);
    return intent;
  }

  @Override
  public ServiceBinder.Caller<com.bytedance.dr.aidl.a, String> createCaller() {
    return new ServiceBinder.Caller<com.bytedance.dr.aidl.a, String>() {

      @Override
      public com.bytedance.dr.aidl.a asInterface(IBinder binder) {
        return com.bytedance.dr.aidl.a.a_2.a(binder);
      }

      @Override
      public String call(com.bytedance.dr.aidl.a service) throws RemoteException {
        if (service == null) {
          return null;
        }
        // The remote method receives the requesting app's package name and returns the oaid for
        // it.
        String packageName = context.getPackageName();
        return ((com.bytedance.dr.aidl.a.a_2.a_3) service).a(packageName);
      }
    };
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{},
        213);
  }

  /**
   * 先从系统全局设置读取oaid，读不到再交给父类处理
   */
  @Override
  public OaidApi.OaidInfo getOaid(@NonNull Context context) {
    try {
      // Settings.Global exists only from API 17, so older devices go straight to the fallback.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        String result = Settings.Global.getString(context.getContentResolver(),
            StringDecoder.decode(new byte[]{}, 122));
        // A null or empty value falls through to the service lookup; a hit fills only oaid,
        // leaving the other OaidInfo fields at their defaults.
        if (!TextUtils.isEmpty(result)) {
          OaidApi.OaidInfo oaidResult = new OaidApi.OaidInfo();
          oaidResult.oaid = result;
          return oaidResult;
        }
      }
    } catch (Throwable e) {
      // Any failure reading settings is printed and the service lookup below runs instead.
      e.printStackTrace();
    }
    return super.getOaid(context);
  }
}
