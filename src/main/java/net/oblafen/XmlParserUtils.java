/*
 * Helpers for XmlPullParser. One looks up an attribute value by exact name with a linear scan and
 * returns null when the name is absent. The other checks that the current event is a start tag
 * with the given name.
 */
package net.oblafen;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {

    public static final byte[] START_CODE = {0x00, 0x00, 0x00, 0x01};

    public static String getAttribute(XmlPullParser parser, String key){
        int n = parser.getAttributeCount();
        for (int i = 0 ; i < n; i++) {
            if (parser.getAttributeName(i).equals(key)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name)
            throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG
                && parser.getName().equals(name);
    }
}
