package com.solritra.dmrcmnmoneytransfer.utils;

import android.util.Xml;

import androidx.core.util.Pair;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/** Reads an RD service's PID data. */
public class XmlUtils {
    /** The capture's error code and message, from the Resp element of the PidData; null if it can't be read. */
    public static Pair<String, String> getErrorDetails(String pidXml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(pidXml));
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && parser.getName().equals("Resp")) {
                    return new Pair<>(parser.getAttributeValue(null, "errCode"), parser.getAttributeValue(null, "errInfo"));
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
