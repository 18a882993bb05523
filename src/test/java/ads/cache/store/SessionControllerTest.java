/*
 * Builds two controllers for the same request and media unit, each with a callback that records
 * the action type carried by the tagged value it receives. One controller gets no session and the
 * other gets a view holder wrapping an ad item. Each then handles a loaded event, so the test
 * shows the reported result depends on whether a session is set.
 */
package ads.cache.store;

import static org.junit.Assert.assertEquals;

import ad.overlay.AdItem;
import ads.banner.cache.ActionType;
import ads.banner.cache.AdViewHolder;
import app.ads.core.types.TaggedValue;
import app.cache.session.lifecycle.AdActionType;
import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.SessionRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request's session: a load event tells the callback the ad loaded when there is an ad to show, else that it failed. */
@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {

    @Test
    public void aLoadWithNoAdToShowIsReportedAsFailedAndOneWithAnAdAsLoaded() {
        MediaDescriptor unit = new MediaDescriptor("nobody", "feed", "home");
        List<AdActionType> told = new ArrayList<>();

        // The request carries only a location; the nulls and zeros leave its other fields unset.
        SessionController empty = new SessionController(new SessionRequest("home", null, null, 0L, 0), unit,
                (TaggedValue<SessionRequest> value) -> told.add(value.getTarget()));
        // No session was set, so the loaded event is reported as failed.
        empty.onEvent(ActionType.LOADED, "");
        assertEquals(List.of(AdActionType.FAILED), told);

        // Cleared so the second controller's report is checked on its own.
        told.clear();
        SessionController filled = new SessionController(new SessionRequest("home", null, null, 0L, 0), unit,
                (TaggedValue<SessionRequest> value) -> told.add(value.getTarget()));
        // setSession must come before the event; the holder pairs the media unit with an item, so
        // there is an ad to show.
        filled.setSession(new AdViewHolder(unit, new AdItem("feed", "home", "1", "nobody")));
        filled.onEvent(ActionType.LOADED, "");
        assertEquals(List.of(AdActionType.LOADED), told);
    }
}
