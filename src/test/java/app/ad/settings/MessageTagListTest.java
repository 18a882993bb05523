package app.ad.settings;

import static org.junit.Assert.assertEquals;

import app.config.AppSession;
import app.config.PreferenceReader;
import app.util.text.StringDecoder;
import com.google.gson.Gson;

import org.junit.Test;

/** The message tag settings: each setting of the session is marked flagged when the stored tag list names it, in any case. */
public class MessageTagListTest {

    @Test
    public void settingsNamedInTheStoredTagListAreFlagged() {
        PreferenceReader.INSTANCE.setConfig(new Gson().fromJson(
                "{\"settings\":{\"message_tags\":\"[\\\"ALPHA\\\"]\",\"alpha\":\"1\",\"beta\":\"2\"}}", AppSession.class));

        MessageTagList tags = new MessageTagList();

        assertEquals(StringDecoder.decode(new byte[]{}, 181), tags.getState("alpha"));
        assertEquals(StringDecoder.decode(new byte[]{}, 141), tags.getState("beta"));
        PreferenceReader.INSTANCE.setConfig(null);
    }
}
