package com.velraria.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

  @Test
  public void keptIdentifiersStayStableAndSettingsFallBackInOrder() {
    String uuid = DeviceInfo.getOrCreateUuid();
    assertFalse(uuid.isEmpty());
    assertEquals(uuid, DeviceInfo.getOrCreateUuid());
    String hashId = DeviceInfo.getCachedHashId();
    assertEquals(hashId, DeviceInfo.getCachedHashId());

    assertEquals(DeviceInfo.DEFAULT_CHANNEL, DeviceInfo.getChannelOrDefault());
    DeviceInfo.putCacheEntry(DeviceInfo.KEY_CHANNEL, "store");
    assertEquals("store", DeviceInfo.getChannelOrDefault());
    assertEquals("store", DeviceInfo.getDeviceKey());

    assertEquals("fallback", DeviceInfo.queryContentProvider("base_url", "fallback"));
    DeviceInfo.putCacheEntry("base_url", "http://localhost/");
    assertEquals("http://localhost/", DeviceInfo.queryContentProvider("base_url", "fallback"));

    assertEquals(0, DeviceInfo.getStoredInt());
    DeviceInfo.putCacheEntry(DeviceInfo.KEY_DEBUG, "1");
    assertEquals(1, DeviceInfo.getStoredInt());
    DeviceInfo.putCacheEntry(DeviceInfo.KEY_DEBUG, "yes");
    assertEquals(0, DeviceInfo.getStoredInt());

  }
}
