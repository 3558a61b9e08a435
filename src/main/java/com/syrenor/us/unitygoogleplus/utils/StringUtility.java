package com.syrenor.us.unitygoogleplus.utils;

public class StringUtility {

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
