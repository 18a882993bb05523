// Stand-in for the Pangle ad SDK's bridge (not served by any registry): an object the SDK calls by int type
// with a value set, and whose values it reads.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> valueType);

    ValueSet values();
}
