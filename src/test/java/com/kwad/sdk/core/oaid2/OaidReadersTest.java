package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.MatrixCursor;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.oaid.ipc.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import java.util.concurrent.FutureTask;

import stringguard.runtime.codec.text.internal.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class OaidReadersTest {
    @Test
    public void settingsReaderWaitsForTheServiceToAnswer() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.ids";
        service.serviceInfo.name = "IdService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(ByteStrings.decode(new byte[0], 20)).setPackage(StringDecoder.decode(new byte[0], 241)), service);
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName("com.example.ids", "IdService"), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(com.chi.lp.StringDecoder.decode(new byte[]{}, code == 2 ? 138 : 77));
                ResultCallback.ResultCallbackStub callback = (ResultCallback.ResultCallbackStub) data.readStrongBinder();
                Bundle result = new Bundle();
                result.putString(StringDecoder.decode(new byte[0], 40), "oaid-4");
                new Thread(() -> {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                    callback.onResult(0, result);
                }).start();
                reply.writeNoException();
                return true;
            }
        });

        FutureTask<String> read = new FutureTask<>(() -> new OaidSettingsReader(context).getOAID());
        new Thread(read).start();
        while (!read.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("oaid-4", read.get());
    }

    @Test
    public void providerReaderTakesTheOaidFromTheFirstColumn() {
        Context context = RuntimeEnvironment.getApplication();
        MatrixCursor rows = new MatrixCursor(new String[]{ByteStrings.decode(new byte[0], 166)});
        rows.addRow(new Object[]{"oaid-5"});
        shadowOf(context.getContentResolver()).setCursor(new BaseCursor() {
            public boolean isClosed() {
                return rows.isClosed();
            }

            public boolean moveToFirst() {
                return rows.moveToFirst();
            }

            public int getColumnIndex(String name) {
                return rows.getColumnIndex(name);
            }

            public String getString(int index) {
                return rows.getString(index);
            }

            public void close() {
                rows.close();
            }
        });

        assertEquals("oaid-5", new ProviderOaidReader(context).getOAID());
    }
}
