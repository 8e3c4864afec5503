/*
 * Plain JUnit tests of PhoneUtil: fixed IMSI inputs against expected seven-digit results, inputs
 * that must yield nothing, and the shape of a generated IMEI.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneUtilTest {

	@Test
	public void mobileByImsiFollowsEachOperatorsRule() {
		assertEquals("1395123", PhoneUtil.getMobileByIMSI("460001234567890"));
		assertEquals("1370123", PhoneUtil.getMobileByIMSI("460001237567890"));
		assertEquals("1854123", PhoneUtil.getMobileByIMSI("460011234567890"));
		assertEquals("1512345", PhoneUtil.getMobileByIMSI("460021234567890"));
		assertEquals("1335123", PhoneUtil.getMobileByIMSI("460030301234567"));
		assertEquals("1532356", PhoneUtil.getMobileByIMSI("460031234567890"));
		assertEquals("1571234", PhoneUtil.getMobileByIMSI("460077123456789"));
	}

	@Test
	public void mobileByImsiIsEmptyForNullNonNumericOrShortIds() {
		// A null ID, a non-digit character or an ID of only ten characters each yield an empty
		// string rather than an exception.
		assertEquals("", PhoneUtil.getMobileByIMSI(null));
		assertEquals("", PhoneUtil.getMobileByIMSI("46000abc4567890"));
		assertEquals("", PhoneUtil.getMobileByIMSI("4600012345"));
	}

	@Test
	public void imeiIsFifteenDigitsEndingInTheLuhnCheckDigit() {
		String imei = PhoneUtil.getIMEI();
		assertTrue(imei, imei.matches("\\d{15}"));
		// Luhn check from the rightmost digit: every second digit is doubled and 9 is subtracted
		// when the result exceeds 9, so 7 becomes 14 then 5; the total must be a multiple of 10.
		int sum = 0;
		for (int i = 0; i < 15; i++) {
			int digit = imei.charAt(14 - i) - '0';
			if (i % 2 == 1) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
		}
		assertEquals(imei, 0, sum % 10);
	}
}
