/*
 * SAX handler that turns FAQ XML into FaqEntry objects: each ASKED start tag begins an entry, the
 * text of its QUESTION and ANSWERS elements fills it, and its end tag appends it to items, which
 * startDocument resets.
 */
package com.android.registrationPackage;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FaqXmlHandler extends DefaultHandler {
	FaqEntry currentItem;
	ArrayList items;
	private StringBuffer textBuffer;

	public ArrayList getItems() {
		return items;
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		textBuffer.append(ch, start, length);

	}

	public void endDocument() throws SAXException {

		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		super.endElement(uri, localName, qName);

		if (localName.equals("QUESTION")) {
			currentItem.question = textBuffer.toString();
		} else if (localName.equals("ANSWERS")) {
			currentItem.answer = textBuffer.toString();
		} else if (localName.equals("ASKED")) {
			items.add(currentItem);
		} 
	}

	public void startDocument() throws SAXException {
		super.startDocument();
		items = new ArrayList();

	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// Reset at every start tag and appended to by characters, which may arrive in several
		// chunks; so <QUESTION>Q</QUESTION> yields "Q".
		textBuffer = new StringBuffer();
		if (localName.equals("ASKED")) {
			currentItem = new FaqEntry();
		}
	}

}
