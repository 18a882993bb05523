/*
 * Default IServiceProxy behaviour for a hosting Service. Start and unbind are delegated back to
 * the BaseProxyService's own superclass implementations. Bind returns no binder, and create,
 * rebind and destroy do nothing, so subclasses override only what they need.
 */
package com.kwad.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import support.strings.text.decoder.core.ByteStringDecoder;

public abstract class BaseServiceProxy
  implements IServiceProxy
{
  @Override
  public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId)
  {
    // Only a BaseProxyService exposes the super-call methods. Any other Service type fails with a
    // RuntimeException instead of quietly getting a default result.
    if ((service instanceof BaseProxyService)) {
      return ((BaseProxyService)service).superOnStartCommand(intent, flags, startId);
    }
    throw new RuntimeException(service + ByteStringDecoder.decode(new byte[0], 46));
  }
  
  @Override
  public boolean onUnbind(Service service, Intent intent)
  {
    if ((service instanceof BaseProxyService)) {
      return ((BaseProxyService)service).superOnUnbind(intent);
    }
    throw new RuntimeException(service + ByteStringDecoder.decode(new byte[0], 240));
  }
  
  @Override
  public void onRebind(@NonNull Service service, Intent intent) {}
  
  @Override
  public IBinder onBind(@NonNull Service service, Intent intent)
  {
    return null;
  }
  
  @Override
  public void onCreate(@NonNull Service service) {}
  
  @Override
  public void onDestroy(@NonNull Service service) {}
}
