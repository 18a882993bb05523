package com.kwad.sdk.core.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.report.ReportSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerFactoryTest {
    @Test
    public void softDecodingPicksTheOwnPlayerAndEachNewStatusIsReportedOnce() {
        FrameworkConfig.softDecode = true;
        int sent = ReportSender.SENT.size();
        assertTrue(PlayerFactory.createPlayer(RuntimeEnvironment.getApplication(), true, true, false, 0) instanceof CustomVideoPlayer);
        assertEquals(2, PlayerFactory.getPlayerType());
        PlayerFactory.createPlayer(RuntimeEnvironment.getApplication(), true, true, false, 0);
        assertEquals(sent + 1, ReportSender.SENT.size());

        FrameworkConfig.softDecode = false;
        assertTrue(PlayerFactory.createPlayer(RuntimeEnvironment.getApplication(), true, true, false, 0) instanceof SystemVideoPlayer);
        assertEquals(1, PlayerFactory.getPlayerType());
        assertEquals(sent + 2, ReportSender.SENT.size());
        assertEquals(10212L, ReportSender.SENT.get(sent + 1).actionType);
    }
}
