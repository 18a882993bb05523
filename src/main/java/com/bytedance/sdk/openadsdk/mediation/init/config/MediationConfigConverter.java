/*
 * Flattens an IMediationConfig into a SparseArray keyed by integers from 264101 to 264111, built
 * through AdHelper. Most entries are ValueGetter objects that call the config's getter each time
 * get is invoked, so they report the config's state at read time rather than at conversion time.
 * The user-info entry is the exception: MediationUserInfoConverter converts it eagerly into its
 * own SparseArray. A null config yields null instead of an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import vendor.proto.value.set.builder.impl.AdHelper;

import org.json.JSONObject;

public class MediationConfigConverter {

    public static final SparseArray<Object> toSparseArray(final IMediationConfig config) {
        AdHelper helper = AdHelper.create();
        // The helper already exists at this point, but a null config still returns null rather
        // than an empty SparseArray, so callers must handle null.
        if (config == null) {
            return null;
        }
        helper.putObject(264101,
                new ValueSet.ValueGetter() {
                    public String value() {
                        return config.getPublisherDid();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264102,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isOpenAdnTest();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        // Evaluated at once, unlike the getter entries. The user info is copied now into a nested
        // SparseArray, and the key holds null when the config has none.
        helper.putObject(264103,
                config.getMediationConfigUserInfoForSegment() != null
                        ? MediationUserInfoConverter.toSparseArray(
                        config.getMediationConfigUserInfoForSegment())
                        : null);
        helper.putObject(264104,
                new ValueSet.ValueGetter() {
                    public Map value() {
                        return config.getLocalExtra();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264105,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.getHttps();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        // The JSONObject itself is stored, not a string form of it, and it is fetched anew on each
        // get.
        helper.putObject(264106,
                new ValueSet.ValueGetter() {
                    public JSONObject value() {
                        return config.getCustomLocalConfig();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264107,
                new ValueSet.ValueGetter() {
                    public String value() {
                        return config.getOpensdkVer();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264108,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isWxInstalled();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264109,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isSupportH265();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264110,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isSupportSplashZoomout();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(264111,
                new ValueSet.ValueGetter() {
                    public String value() {
                        return config.wxAppId();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });

        // The caller receives the built entries as a SparseArray keyed by the integers above
        // rather than the ValueSet itself.
        return helper.build().sparseArray();
    }
}
