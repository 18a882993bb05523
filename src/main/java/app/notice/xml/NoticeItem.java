/*
 * Wraps the attribute map of one parsed notice element and exposes getters that each read a fixed
 * attribute key. Every getter goes through getAttribute, so a missing attribute gives an empty
 * string instead of null. BaseViewHolder2 is the callback set that NoticeParser.dispatchClick
 * drives when an item is tapped.
 */
package app.notice.xml;

import com.chi.lp.StringDecoder;

import java.util.HashMap;

import app.common.util.text.codec.StringCipher;

public class NoticeItem {
    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_BUTTON = 2;
    public static final int TYPE_SPECIAL = 3;
    /**
     * Held by reference, and getAttributes returns this same map, so edits made through it change
     * what the getters return.
     */
    private final HashMap<String, String> map;

    public NoticeItem(HashMap<String, String> map) {
        this.map = map;
    }

    public String getTitle() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 153));
    }

    public int getType() {
        int type = TYPE_PLAIN;
        String text = getButtonText();
        // Only a match after the first character counts, because indexOf returns 0 for a prefix
        // match and -1 for no match. Both of those fall through to TYPE_PLAIN.
        if (text.indexOf(StringCipher.decode(new byte[]{}, 130)) > 0) {
            return TYPE_SPECIAL;
        }
        return type;
    }

    public String getLink() {
        return getAttribute(StringCipher.decode(new byte[]{}, 226));
    }

    public HashMap<String, String> getAttributes() {
        return map;
    }

    public String getImage() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 148));
    }

    public String getIcon() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 182));
    }

    public String getButtonText() {
        return getAttribute(StringCipher.decode(new byte[]{}, 132));
    }

    public String getAttribute(String key) {
        String res = map.get(key);
        return res == null ? "" : res;
    }

    public String getColor() {
        return getAttribute(StringDecoder.decode(new byte[]{}, 37));
    }

    public String getDescription() {
        return getAttribute(StringCipher.decode(new byte[]{}, 54));
    }

    public interface BaseViewHolder2 {
        void onReplace(String path, String val2);

        void onOpenWithTitle(String link, String title);

        void onCall(String number);

        void onCopy(String val);

        void onTextOpen(String open);

        void onShare(String image);

        void onBrowse(String url);
    }
}
