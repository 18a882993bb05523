package com.kwad.sdk.commercial.report;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {
    @Test
    public void adEventIsRecordedWithItsSlotAndCategory() throws Exception {
        AdTemplate template = new AdTemplate();
        template.posId = 4242L;
        template.llsid = 7L;
        int before = CommercialReport.events.size();

        AdEventReporter.reportType4(template, 3, "feed");

        assertEquals(before + 1, CommercialReport.events.size());
        JSONObject event = CommercialReport.events.get(before);
        assertEquals(o0ooOOoo.o0ooOOoo(new byte[]{}, 109), event.getString("category"));
        assertEquals(4242L, event.getJSONObject("params").getLong("posId"));
        assertEquals(0.01, event.getDouble("sampleRate"), 1e-9);
    }
}
