/*
 * Checks that NoticeParser.dispatchClick picks one callback of a click handler from the item's
 * description and passes it the item's link. The three items differ only in description. The
 * handler records every callback it receives, so the expected list shows that the first
 * description reaches onBrowse, the second reaches onCopy and an unrecognised one reaches none.
 */
package app.notice.xml;

import static org.junit.Assert.assertEquals;

import app.common.util.text.codec.StringCipher;
import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeParserTest {

    @Test
    public void dispatchClickHandsTheItemToTheActionItsDescriptionNames() {
        List<String> calls = new ArrayList<>();
        // Every callback appends one tagged line, so the recorded list shows both which action ran
        // and its argument.
        NoticeItem.BaseViewHolder2 click = new NoticeItem.BaseViewHolder2() {
            public void onReplace(String path, String val2) { calls.add("replace " + path); }
            public void onOpenWithTitle(String link, String title) { calls.add("open " + link + " " + title); }
            public void onCall(String number) { calls.add("call " + number); }
            public void onCopy(String val) { calls.add("copy " + val); }
            public void onTextOpen(String open) { calls.add("text " + open); }
            public void onShare(String image) { calls.add("share " + image); }
            public void onBrowse(String url) { calls.add("browse " + url); }
        };
        NoticeParser parser = new NoticeParser();

        parser.dispatchClick(item(StringCipher.decode(new byte[]{}, 164)), click);
        parser.dispatchClick(item(StringDecoder.decode(new byte[]{}, 79)), click);
        parser.dispatchClick(item("unknown"), click);

        assertEquals(List.of("browse https://example.org/p", "copy https://example.org/p"), calls);
    }

    /**
     * Builds an item from a map with two entries, under keys decoded at run time: the given
     * description, and the same link for every item.
     */
    private static NoticeItem item(String description) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringCipher.decode(new byte[]{}, 54), description);
        map.put(StringDecoder.decode(new byte[]{}, 148), "https://example.org/p");
        return new NoticeItem(map);
    }
}
