package com.android.registrationPackage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The entry rules of the search, registration and report forms.
 */
public class InputValidator {

	private static final String LETTERS_AND_SPACES = "[\\p{L} ]*\\p{L}[\\p{L} ]*";

	/** A version is digits and dots, such as 4.0.4. */
	public boolean validateVersion(String version) {
		return version.matches("\\d+(\\.\\d+)*");
	}

	/** A title is words: letters with single spaces between them. */
	public boolean validateTitle(String title) {
		return title.matches("\\p{L}+( \\p{L}+)*");
	}

	/** A KVID is KV, a platform letter (A, B, I or W) and two digits, such as KVA01. */
	public boolean validateKvid(String kvid) {
		return kvid.matches("KV[ABIW]\\d\\d");
	}

	/** A CVE ID is a year with an optional -number, such as 2013 or 2013-5161. */
	public boolean validateCve(String cve) {
		return cve.matches("\\d{4}(-\\d+)?");
	}

	public boolean isValidName(String name) {
		return name.matches(LETTERS_AND_SPACES);
	}

	public boolean isValidCity(String city) {
		return city.matches(LETTERS_AND_SPACES);
	}

	/** The usual local@domain.tld form. */
	public boolean isValidEmail(String email) {
		return email.matches("[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
	}

	/** Runs of underscores become one, and none is left at either end: "_Jo__Ann_" is "Jo_Ann". */
	public String normalizeName(String name) {
		return name.replaceAll("_+", "_").replaceAll("^_|_$", "");
	}

	/** Makes one query value safe for a URL. */
	public String encodeForUrl(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
