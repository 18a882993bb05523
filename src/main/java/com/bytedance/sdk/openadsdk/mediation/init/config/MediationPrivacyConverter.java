/*
 * Converts an IMediationPrivacyConfig into a SparseArray keyed from 262114 to 262118, one entry
 * per privacy setting. Every entry is a ValueGetter that calls the matching config method when get
 * is invoked, so the values are read lazily from the live config. A null config yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import vendor.proto.value.set.builder.impl.AdHelper;

public class MediationPrivacyConverter {

    public static final SparseArray<Object> toSparseArray(final IMediationPrivacyConfig config) {
        AdHelper helper = AdHelper.create();
        // Returns null, not an empty array, for a null config; the helper that was just created is
        // dropped.
        if (config == null) {
            return null;
        }
        helper.putObject(262114,
                new ValueSet.ValueGetter() {
                    public List value() {
                        return config.getCustomAppList();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(262115,
                new ValueSet.ValueGetter() {
                    public List value() {
                        return config.getCustomDevImeis();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        // The boolean settings are boxed as Boolean, so a config that returns null is passed
        // through unchanged rather than becoming false.
        helper.putObject(262116,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isCanUseOaid();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(262117,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isLimitPersonalAds();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });
        helper.putObject(262118,
                new ValueSet.ValueGetter() {
                    public Boolean value() {
                        return config.isProgrammaticRecommend();
                    }

                    @Override
                    public Object get() {
                        return value();
                    }
                });

        return helper.build().sparseArray();
    }
}
