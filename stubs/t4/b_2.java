// Stand-in for the app updater library's XML update file handler (renamed t4.b_2): fills a.
package t4;

import java.net.MalformedURLException;
import java.net.URL;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class b_2 extends DefaultHandler {
    /** The update that the <update> element gives, null without one. */
    public u4.a_2 a;
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (qName.equals("update")) a = new u4.a_2();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (a == null) return;
        String value = text.toString().trim();
        switch (qName) {
            case "latestVersion": a.a = value; break;
            case "latestVersionCode": a.b = Integer.valueOf(value); break;
            case "releaseNotes": a.c = value; break;
            case "url":
                try {
                    a.d = new URL(value);
                } catch (MalformedURLException e) {
                    throw new SAXException(e);
                }
        }
    }
}
