/*
 * Holds a code, a needServerAuth value and a message as plain strings; each constructor fills only
 * the values it is given and leaves the rest null.
 */
package com.alvobex.colortailor.vo;

/**
 * A parsed error or result body: its code and message.
 */
public class ResultData {
	public String code;
	/**
	 * This field has no getter and is read through the public field.
	 */
	public String needServerAuth;
	public String message;

	public ResultData(String message) {
		this.message = message;
	}

	public ResultData(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public ResultData(String code, String needServerAuth, String message) {
		this.code = code;
		this.needServerAuth = needServerAuth;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
