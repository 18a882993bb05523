/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;

/** Reads the OAID from a vendor's service: supported when the vendor's package is installed. */
public abstract class BaseAidlOaidApi<S> implements OaidApi {
  private final String packageName;

  protected BaseAidlOaidApi(String packageName) {
    this.packageName = packageName;
  }

  public abstract Intent createIntent(Context context);

  public abstract ServiceBinder.Caller<S, String> createCaller();

  @Override
  public boolean support(Context context) {
    return context != null && PackageUtils.isPackageInstalled(context, packageName);
  }

  @Override
  public OaidInfo getOaid(Context context) {
    OaidInfo info = new OaidInfo();
    info.oaid = new ServiceBinder<>(context, createIntent(context), createCaller()).invoke();
    return info;
  }
}
