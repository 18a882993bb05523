/*
 * Parses a notice XML document into several section lists of NoticeItem, a settings map, a tag
 * list and an id list, then serves them to callers. parse walks the document with a pull parser: a
 * section start tag opens a new list, item elements capture their attributes, and a settings block
 * collects child text by tag name. getSetting supplies the analytics targets that reportItem and
 * reportImpression use. Until parse has run, the section lists and settings are null.
 */
package app.notice.xml;

import android.util.Xml;

import com.chi.lp.StringDecoder;
import com.obbetec.analytics.AnalyticsBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.common.util.text.codec.StringCipher;

public class NoticeParser {

    /**
     * Filled by parse and never cleared here, so tags and ids from successive different documents
     * accumulate.
     */
    private final ArrayList<String> tags = new ArrayList<>();

    private final ArrayList<String> ids = new ArrayList<>();

    private ArrayList<NoticeItem> headerItems;

    private ArrayList<NoticeItem> bottomItems;

    private ArrayList<NoticeItem> floatItems;

    private ArrayList<NoticeItem> sideItems;

    private ArrayList<NoticeItem> footerItems;

    /**
     * The last document passed to parse, stored even when parsing threw, so an identical string is
     * skipped on the next call.
     */
    private String lastXml;

    private HashMap<String, String> settings;

    public ArrayList<NoticeItem> getFooterItems() {
        return footerItems;
    }

    public boolean containsId(String id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    public void reportItem(NoticeItem item) {
        String type = item.getButtonText();
        String target = getSetting(StringDecoder.decode(new byte[]{}, 222));
        // getSetting returns null when no settings block was parsed or the key is absent, and then
        // nothing is reported.
        if (target == null || type == null) {
            return;
        }
        AnalyticsBridge.report(
                target, type
        );
    }

    public ArrayList<NoticeItem> getSideItems() {
        return sideItems;
    }

    public void dispatchClick(NoticeItem item, NoticeItem.BaseViewHolder2 noticeClick) {
        String description = item.getDescription();
        // Reporting comes before the null check, so a tap is counted even with no callback.
        reportItem(item);
        if (noticeClick == null) {
            return;
        }
        // The description selects one action, and the first matching name wins. A description that
        // matches none only gets reported. Six of the seven actions take the image attribute;
        // onOpenWithTitle, onTextOpen and onReplace also or instead take the color attribute.
        if (StringCipher.decode(new byte[]{}, 164).equals(description)) {
            noticeClick.onBrowse(item.getImage());
        } else if (StringCipher.decode(new byte[]{}, 214).equals(description)) {
            noticeClick.onOpenWithTitle(item.getImage(), item.getColor());
        } else if (StringDecoder.decode(new byte[]{}, 100).equals(description)) {
            noticeClick.onShare(item.getImage());
        } else if (StringDecoder.decode(new byte[]{}, 79).equals(description)) {
            noticeClick.onCopy(item.getImage());
        } else if (StringDecoder.decode(new byte[]{}, 106).equals(description)) {
            noticeClick.onTextOpen(item.getColor());
        } else if (StringDecoder.decode(new byte[]{}, 179).equals(description)) {
            noticeClick.onCall(item.getImage());
        } else if (StringDecoder.decode(new byte[]{}, 205).equals(description)) {
            // The color value goes through a string replacement before it is passed to onReplace
            // alongside the image value.
            String rep = item.getColor();
            rep = rep.replace(StringDecoder.decode(new byte[]{}, 161), StringCipher.decode(new byte[]{}, 117));
            noticeClick.onReplace(item.getImage(), rep);
        }
    }

    public String getLastXml() {
        return lastXml;
    }

    public String getSetting(String item) {
        return settings != null ? settings.get(item) : null;
    }

    public ArrayList<NoticeItem> getFloatItems() {
        return floatItems;
    }

    public void reportImpression(NoticeItem item) {
        String type = item.getButtonText();
        String target = getSetting(StringDecoder.decode(new byte[]{}, 179));
        if (target == null || type == null) {
            return;
        }
        AnalyticsBridge.report(
                target, type
        );
    }

    public ArrayList<NoticeItem> getBottomItems() {
        return bottomItems;
    }

    public void parse(String xml) {
        if (this.lastXml != null && this.lastXml.equals(xml)) {
            return;
        }
        // Only the header list and settings are reset here. The bottom, footer, side and float
        // lists keep their earlier contents unless the new document opens those sections again.
        headerItems = null;
        settings = null;
        XmlPullParser xmlPullParser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes());
        try {
            xmlPullParser.setInput(in, StringCipher.decode(new byte[]{}, 200));//设置输入流 并指明编码方式

            // items points at the section list opened most recently and noticeItem at the latest
            // item element. itemsStarted is true while inside the settings block.
            ArrayList<NoticeItem> items = null;
            NoticeItem noticeItem = null;
            boolean itemsStarted = false;
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        // Each section tag replaces its field with a fresh list, so a section that
                        // appears twice keeps only the items after its last opening tag.
                        if (StringDecoder.decode(new byte[]{}, 163).equals(name)) {
                            items = new ArrayList<>();
                            headerItems = items;
                        } else if (StringCipher.decode(new byte[]{}, 99).equals(name)) {
                            items = new ArrayList<>();
                            bottomItems = items;
                        } else if (StringDecoder.decode(new byte[]{}, 233).equals(name)) {
                            items = new ArrayList<>();
                            footerItems = items;
                        } else if (StringCipher.decode(new byte[]{}, 21).equals(name)) {
                            items = new ArrayList<>();
                            sideItems = items;
                        } else if (StringDecoder.decode(new byte[]{}, 252).equals(name)) {
                            items = new ArrayList<>();
                            floatItems = items;
                        } else if (StringDecoder.decode(new byte[]{}, 237).equals(name)) {
                            HashMap<String, String> attributes = new HashMap<>();
                            int count = xmlPullParser.getAttributeCount();
                            for (int i = 0; i < count; i++) {
                                attributes.put(xmlPullParser.getAttributeName(i), xmlPullParser.getAttributeValue(i));
                            }
                            noticeItem = new NoticeItem(attributes);
                        } else if (StringDecoder.decode(new byte[]{}, 18).equals(name)) {
                            settings = new HashMap<>();
                            itemsStarted = true;
                        } else if (itemsStarted) {
                            String nextText = xmlPullParser.nextText();
                            settings.put(name, nextText);
                        } else if (StringCipher.decode(new byte[]{}, 175).equals(name)) {
                            String nextText = xmlPullParser.nextText();
                            if (nextText.length() > 0) {
                                // Every piece from the split is appended to tags.
                                String[] splits = nextText.split(StringDecoder.decode(new byte[]{}, 33));
                                if (splits.length > 0) {
                                    Collections.addAll(tags, splits);
                                }
                            }
                        } else if (StringDecoder.decode(new byte[]{}, 33).equals(name)) {
                            String id = xmlPullParser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 63));
                            if (id != null) {
                                ids.add(id);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = xmlPullParser.getName();
                        // On an item's end tag, the latest item joins the current section list. It
                        // is dropped when no section has been opened yet.
                        if (StringCipher.decode(new byte[]{}, 161).equals(name)) {
                            if (items != null) {
                                items.add(noticeItem);
                            }
                        } else if (StringCipher.decode(new byte[]{}, 104).equals(name)) {
                            itemsStarted = false;
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        this.lastXml = xml;
    }

    public ArrayList<NoticeItem> getHeaderItems() {
        return headerItems;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
