/*
 * Holds one FAQ item's question and answer text, filled by FaqXmlHandler.
 */
package com.android.registrationPackage;

public class FaqEntry {
	public String question;
	public String answer;	
}
