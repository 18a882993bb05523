/*
 * Drives three OAID sources against Robolectric's Settings.Global and Binder. OaidApiImpl reads
 * the id and the limit flag from two global settings, and SettingsOaidProvider reads one setting.
 * OaidResultCallback receives a result bundle either by a direct call or through a Binder
 * transaction. Each test writes its inputs first, then reads the values back from the returned
 * info or from the callback's oaid field.
 */
package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.honor.OaidResultCallback;
import com.chi.lp.StringDecoder;
import obfuscation.runtime.strings.codec.decoder.TextDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidReaderTest {

  @Test
  public void systemReaderTakesTheOaidAndLimitFromGlobalSettings() {
    Context context = RuntimeEnvironment.getApplication();
    ContentResolver resolver = context.getContentResolver();
    Settings.Global.putString(resolver, TextDecoder.decode(new byte[]{}, 104), "oaid-1");
    // The limit setting is stored as the string true, and isTrackLimited is expected to come out
    // true.
    Settings.Global.putString(resolver, StringDecoder.decode(new byte[]{}, 71), "true");

    OaidApi.OaidInfo info = new OaidApiImpl().getOaid(context);

    assertEquals("oaid-1", info.oaid);
    assertTrue(info.isTrackLimited);
    // The info is cast to OaidApiImpl.OaidResult to reach versionCode, which must equal the fixed
    // value 202003021704.
    assertEquals(202003021704L, ((OaidApiImpl.OaidResult) info).versionCode);
  }

  @Test
  public void settingsReaderTakesTheOaidFromItsGlobalSetting() {
    Context context = RuntimeEnvironment.getApplication();
    Settings.Global.putString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 122), "oaid-2");

    assertEquals("oaid-2", new SettingsOaidProvider(context).getOaid(context).oaid);
  }

  @Test
  public void vendorCallbackTakesTheOaidOnlyFromASuccessfulBundle() throws Exception {
    OaidResultCallback callback = new OaidResultCallback();
    Bundle failed = new Bundle();
    failed.putString(StringDecoder.decode(new byte[]{}, 39), "ignored");
    // With code 1, oaid is expected to stay empty even though the bundle holds an id.
    callback.a(1, failed);
    assertEquals("", callback.oaid);

    Bundle result = new Bundle();
    result.putString(StringDecoder.decode(new byte[]{}, 39), "oaid-3");
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      // The parcel follows the AIDL stub layout: interface token, then the int argument 0, then 1
      // to mark that a non-null bundle follows, then the bundle itself.
      data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 95));
      data.writeInt(0);
      data.writeInt(1);
      result.writeToParcel(data, 0);
      // Transaction code 2 selects the callback's method in the stub, and readException rethrows
      // anything the stub wrote to reply, so a failure there fails the test.
      callback.asBinder().transact(2, data, reply, 0);
      reply.readException();
    } finally {
      // Recycling in finally returns both parcels to the pool even when transact or readException
      // throws.
      data.recycle();
      reply.recycle();
    }
    assertEquals("oaid-3", callback.oaid);
  }
}
