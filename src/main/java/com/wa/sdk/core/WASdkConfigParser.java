package com.wa.sdk.core;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads wa_sdk_config.xml:
 * <pre>
 * &lt;wa_sdk_config version="1.0"&gt;
 *     &lt;component platform="WINGA" module="CORE" class="..."/&gt;
 * &lt;/wa_sdk_config&gt;
 * </pre>
 */
public final class WASdkConfigParser {

	private static final String TAG_COMPONENT = "component";

	private WASdkConfigParser() {}

	/**
	 * Parses the config and closes the stream.
	 */
	public static WASdkConfig parse(InputStream in) throws XmlPullParserException, IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			WASdkConfig config = new WASdkConfig();
			int event = parser.getEventType();
			while (XmlPullParser.END_DOCUMENT != event) {
				if (XmlPullParser.START_TAG == event) {
					if (1 == parser.getDepth()) {
						config.setVersion(parser.getAttributeValue(null, "version"));
					} else if (TAG_COMPONENT.equals(parser.getName())) {
						config.addComponent(new WAComponent(
								parser.getAttributeValue(null, "platform"),
								parser.getAttributeValue(null, "module"),
								parser.getAttributeValue(null, "class")));
					}
				}
				event = parser.next();
			}
			return config;
		} finally {
			in.close();
		}
	}
}
