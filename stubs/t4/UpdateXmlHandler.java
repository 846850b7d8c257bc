// Stand-in for the app updater library's XML update file handler (in the renamed package t4): fills update.
package t4;

import java.net.MalformedURLException;
import java.net.URL;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class UpdateXmlHandler extends DefaultHandler {
    /** The update that the <update> element gives, null without one. */
    public u4.Update update;
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (qName.equals("update")) update = new u4.Update();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (update == null) return;
        String value = text.toString().trim();
        switch (qName) {
            case "latestVersion": update.latestVersion = value; break;
            case "latestVersionCode": update.latestVersionCode = Integer.valueOf(value); break;
            case "releaseNotes": update.releaseNotes = value; break;
            case "url":
                try {
                    update.urlToDownload = new URL(value);
                } catch (MalformedURLException e) {
                    throw new SAXException(e);
                }
        }
    }
}
