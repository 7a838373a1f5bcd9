/*
 * Holds the values for an automatic sign-in request: a timestamp, a login token and an optional
 * push value. The Gson annotations map each field to a key of the same name, and toJSON builds the
 * same keys by hand with org.json.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class AutoSignInVO {
	@SerializedName("timeStamp")
	public String timeStamp;
	@SerializedName("loginToken")
	public String loginToken;
	@SerializedName("push")
	public String push;

	public AutoSignInVO(String push, String timeStamp, String loginToken) {
		this.push = push;
		this.timeStamp = timeStamp;
		this.loginToken = loginToken;
		
	}

	public String getLoginToken() {
		return loginToken;
	}

	public String getPush() {
		return push;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public void setPush(String push) {
		this.push = push;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public String toJSON() 
	{
		JSONObject autoSignInVO = new JSONObject();
		try 
		{
			autoSignInVO.put("timeStamp", getTimeStamp());
			autoSignInVO.put("loginToken", getLoginToken());
			// When push is null the key is left out entirely, so the receiver sees no push key
			// instead of a null value.
			if(getPush() != null)
			{
				autoSignInVO.put("push", getPush());
			}
			return autoSignInVO.toString();
		} 
		catch (Exception e) 
		{
			// Any exception becomes an empty string instead of propagating, so callers should
			// treat "" as a failed conversion.
			return "";
		}
	}

}
