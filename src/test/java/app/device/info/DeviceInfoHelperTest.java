package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.callback.result.IntStringListener;
import app.device.info.pay.AdEngine;
import app.model.ItemDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Payments: an order built from a pay item, the request signature, and the pay module answering unpaid. */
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

    @Test
    public void thePayModuleAnswersItsCallbacksUnpaid() {
        List<String> answers = new ArrayList<>();
        LifecycleModuleImpl module = new LifecycleModuleImpl();
        module.registerCallback(new IntStringListener() {
            @Override
            public void onSuccess() {
                answers.add("paid");
            }

            @Override
            public void onResult(int code, String message) {
                answers.add(code + " " + message);
            }
        });

        module.init(RuntimeEnvironment.getApplication());

        assertEquals("-1 unpaid", answers.get(answers.size() - 1));
        assertFalse(answers.contains("paid"));
    }
}
