/*
 * Reads a flat XML document into a map from the name of each direct child element of the root to
 * the value of that element's first child. Lookups by name fall back to a default. parse is the
 * only way to build a reader, and it returns null for empty input or a document that fails to
 * parse.
 */
package app.notice.xml;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlValueReader {

    private final HashMap<String, String> values = new HashMap<>();

    private boolean parseXml(String xml) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Refuse DTDs so that external entities are never resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the parser does not support this feature
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(xml.getBytes()));
            Element rootElement = document.getDocumentElement();

            if (rootElement == null)
                return true;

            NodeList nodes = rootElement.getChildNodes();

            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node == null)
                    continue;
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    // Only the first child node is read. For <a>1</a> the value is "1", and <b/>
                    // is skipped. If the first child is itself an element, its node value is null
                    // and null is stored. A repeated name overwrites the earlier value.
                    if (element.getFirstChild() != null)
                        values.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                }
            }
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static XmlValueReader parse(String xmlData) {
        if (TextUtils.isEmpty(xmlData)) {
            return null;
        }
        XmlValueReader reader = new XmlValueReader();
        if (reader.parseXml(xmlData)) {
            return reader;
        }
        return null;
    }

    /**
     * The containsKey test means a key stored with a null value returns null rather than the
     * default.
     */
    public String getValue(String key, String defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
