// Stand-in for the Pangle mediation SDK's loader config (not served by any registry): the adapter class a
// load names, under the key the loader's class check reads (8010).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MediationLoaderConfig {
    private final ValueSet values;

    private MediationLoaderConfig(ValueSet values) {
        this.values = values;
    }

    public static MediationLoaderConfig create(ValueSet values) {
        return new MediationLoaderConfig(values);
    }

    public String getClassName() {
        return values.stringValue(8010);
    }
}
