/*
 * Checks that MediationConfigConverter.toSparseArray copies an IMediationConfig into int-keyed
 * values. The user segment becomes a nested SparseArray, while the publisher did is stored as a
 * ValueSet.ValueGetter that is read on demand. The config is a proxy that answers only two
 * getters.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigConverterTest {

    @SuppressWarnings("unchecked")
    @Test
    public void settingsBecomeTheSdksValueSetWithTheUserSegmentNestedAndValuesReadWhenAsked() {
        MediationConfigUserInfoForSegment user = new MediationConfigUserInfoForSegment();
        user.setUserId("u1");
        user.setAge(30);
        // A one-element array lets the proxy lambda see a change the test makes after conversion.
        String[] did = {"did-1"};
        IMediationConfig config = (IMediationConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMediationConfig.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getPublisherDid": return did[0];
                        case "getMediationConfigUserInfoForSegment": return user;
                        // Returning null for every other method only works for object return
                        // types; a primitive getter would make the proxy throw.
                        default: return null;
                    }
                });

        SparseArray<Object> values = MediationConfigConverter.toSparseArray(config);

        SparseArray<Object> segment = (SparseArray<Object>) values.get(264103);
        assertEquals("u1", segment.get(265001));
        assertEquals(30, segment.get(265004));
        // Reading did-2 after the swap shows the getter asks the config again rather than keeping
        // the value from conversion time.
        did[0] = "did-2";
        assertEquals("did-2", ((ValueSet.ValueGetter) values.get(264101)).get());
    }
}
