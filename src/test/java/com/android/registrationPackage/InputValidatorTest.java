/*
 * Plain JUnit checks of each validation rule. Inputs that must pass are paired with near misses
 * that must fail, such as a doubled dot, a wrong platform letter or a missing top-level domain.
 */
package com.android.registrationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

	final InputValidator validator = new InputValidator();

	@Test
	public void versionIsDigitsAndDots() {
		assertTrue(validator.validateVersion("4.0.4"));
		assertTrue(validator.validateVersion("15"));
		// Every dot must sit between two digit runs, so an empty part fails.
		assertFalse(validator.validateVersion("4..0"));
		assertFalse(validator.validateVersion("4.0."));
		assertFalse(validator.validateVersion("v4.0"));
	}

	@Test
	public void titleIsWords() {
		assertTrue(validator.validateTitle("Restriction bypass"));
		assertFalse(validator.validateTitle("Restriction  bypass"));
		assertFalse(validator.validateTitle("Bypass 2"));
	}

	@Test
	public void kvidIsKvAPlatformLetterAndTwoDigits() {
		assertTrue(validator.validateKvid("KVA01"));
		assertTrue(validator.validateKvid("KVW04"));
		assertFalse(validator.validateKvid("KVX01"));
		assertFalse(validator.validateKvid("KVA1"));
		// matches must cover the whole string, so a third digit fails just as a missing one does.
		assertFalse(validator.validateKvid("KVA011"));
	}

	@Test
	public void cveIsAYearWithAnOptionalNumber() {
		assertTrue(validator.validateCve("2013"));
		assertTrue(validator.validateCve("2013-5161"));
		assertFalse(validator.validateCve("2013-"));
		assertFalse(validator.validateCve("13-5161"));
	}

	@Test
	public void nameAndCityAreLettersAndSpaces() {
		assertTrue(validator.isValidName("Jo Ann"));
		assertFalse(validator.isValidName("Jo4"));
		// Spaces alone fail, since the pattern needs at least one letter.
		assertFalse(validator.isValidName("   "));
		assertTrue(validator.isValidCity("New York"));
		assertFalse(validator.isValidCity("Zone-5"));
	}

	@Test
	public void emailIsLocalAtDomainDotTld() {
		assertTrue(validator.isValidEmail("jo.ann+mvd@mail.example.org"));
		// The domain needs a dot followed by at least two letters.
		assertFalse(validator.isValidEmail("jo@example"));
		assertFalse(validator.isValidEmail("jo example.org"));
		assertFalse(validator.isValidEmail("@example.org"));
	}

	@Test
	public void nameIsTidiedAndValuesAreMadeSafeForAUrl() {
		assertEquals("Jo_Ann", validator.normalizeName("_Jo__Ann_"));
		// URLEncoder turns & and = into percent codes and a space into +.
		assertEquals("a%26b%3Dc+d", validator.encodeForUrl("a&b=c d"));
	}
}
