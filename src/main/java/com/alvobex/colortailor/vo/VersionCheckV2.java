/*
 * Pairs a version record with a popup record. Both are non-static inner classes, so each needs an
 * enclosing VersionCheckV2 to be created and is serialized along with it. Every value is a string,
 * and either record stays null until it is set.
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;

public class VersionCheckV2 implements Serializable{
	public CheckVersionInfo versionInfo;

	public CheckPopupInfo popupInfo;

	public CheckPopupInfo getPopupInfo() {
		return popupInfo;
	}

	public CheckVersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setPopupInfo(CheckPopupInfo popupInfo) {
		this.popupInfo = popupInfo;
	}

	public void setVersionInfo(CheckVersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	public class CheckVersionInfo implements Serializable{
		public String newest;

		/**
		 * A string, not a boolean, so callers compare its text rather than test it directly.
		 */
		public String forceUpdate;

		public String getForceUpdate() {
			return forceUpdate;
		}

		public String getNewest() {
			return newest;
		}

		public void setForceUpdate(String forceUpdate) {
			this.forceUpdate = forceUpdate;
		}

		public void setNewest(String newest) {
			this.newest = newest;
		}


	}

	public class CheckPopupInfo implements Serializable{
		public String imageUrl;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}


	}
}
