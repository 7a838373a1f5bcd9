/*
 * Describes one image or video item: server-side identifiers and URLs, plus fields that link it to
 * a local file path, a local sort key and an in-memory Bitmap. It has no Gson annotations, so
 * Gson's default binding uses the field names themselves as JSON keys. It implements Serializable,
 * so it can be passed through Java serialization.
 */
package com.alvobex.colortailor.module.network.gson;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Media implements Serializable {
	
	public String mediaType;
	
	public String fileGroupId;
	
	public String thumbnailImageFileGroupId;
	
	public String videoId;
	
	public String videoEncodedYn;
	
	public String mediaUrl;
	
	public String hasAudio;
	
	/**
	 * Width and height are kept as text, so layout code must parse them and handle null before
	 * computing a ratio; for example, 1080 and 1920 give 1080 / 1920 = 0.5625.
	 */
	public String width;
	
	public String height;
	
	/**
	 * The local sort key is also text, so if it is compared as a string, "10" comes before "9"
	 * unless callers parse it to a number first.
	 */
	public String localSort;
	
	// FOR CONNECT LOCAL MEDIA
	public String localMediaPath;
	
	public String thumbnailImageUrl;
	
	// FOR TEMP LOCAL BITMAP (transient: never part of the JSON or of a serialized Media)
	public transient Bitmap localBitmap;
	
	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getFileGroupId() {
		return fileGroupId;
	}

	public void setFileGroupId(String fileGroupId) {
		this.fileGroupId = fileGroupId;
	}

	public String getThumbnailImageFileGroupId() {
		return thumbnailImageFileGroupId;
	}

	public void setThumbnailImageFileGroupId(String thumbnailImageFileGroupId) {
		this.thumbnailImageFileGroupId = thumbnailImageFileGroupId;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoEncodedYn() {
		return videoEncodedYn;
	}

	public void setVideoEncodedYn(String videoEncodedYn) {
		this.videoEncodedYn = videoEncodedYn;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getHasAudio() {
		return hasAudio;
	}

	public void setHasAudio(String hasAudio) {
		this.hasAudio = hasAudio;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getLocalSort() {
		return localSort;
	}

	public void setLocalSort(String localSort) {
		this.localSort = localSort;
	}

	/**
	 * Callers must expect null here whenever this Media was rebuilt rather than being the same
	 * in-memory object on which the Bitmap was set.
	 */
	public Bitmap getLocalBitmap() {
		return localBitmap;
	}

	public void setLocalBitmap(Bitmap localBitmap) {
		this.localBitmap = localBitmap;
	}

	public String getLocalMediaPath() {
		return localMediaPath;
	}

	public void setLocalMediaPath(String localMediaPath) {
		this.localMediaPath = localMediaPath;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}
}
