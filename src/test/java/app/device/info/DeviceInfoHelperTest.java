package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;

import app.device.info.pay.AdEngine;
import app.model.ItemDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payments (job 9): an order built from a pay item, and the request signature. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {

    @Test
    public void aPayItemBecomesAnOrder() {
        ItemDetail item = new ItemDetail("https://pay.example/order");
        item.setAuthor("3");
        item.setSummary("2");
        item.setCategory("");

        AdEngine order = DeviceInfoHelper.toDeviceInfo(item);

        assertEquals("https://pay.example/order", order.getHost());
        assertEquals(3, order.getCount());
        assertEquals(2, order.getPayType());
        assertEquals("", order.getLocale());
    }

    @Test
    public void theSignatureSkipsEmptyValuesAndFollowsTheOthers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", "600");
        params.put("order", "A1");
        String signature = DeviceInfoHelper.buildSignature(params);

        params.put("note", "");
        assertEquals(signature, DeviceInfoHelper.buildSignature(params));
        params.put("amount", "601");
        assertNotEquals(signature, DeviceInfoHelper.buildSignature(params));
    }
}
