/*
 * Holds a result code, a message and a JSON payload kept as a raw string; code reads -1 until
 * setCode is called.
 */
package com.alvobex.colortailor.vo;

public class SuccessData {
	public int code = -1;
	public String message;
	public String jsonData;

	public int getCode() {
		return code;
	}

	public String getJsonData() {
		return jsonData;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
