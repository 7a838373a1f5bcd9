/*
 * Describes one image or video attachment, with file ids, URLs, size counters, dimensions and
 * flags, and can nest a list of further ArticleImage entries. It implements Parcelable:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. createTime and articlBitmap are never written, so
 * both come back null after a parcel round trip. Width and height are held as strings, not
 * numbers.
 */
package com.alvobex.colortailor.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class ArticleImage implements Parcelable {
	public String articleImageId;
	public String articleId;
	public String fileGroupId;
	public String fileId;
	public String contents;
	public String imageType;
	public String url;
	public int size;
	public int totalSize;
	public String type;
	public String playTime;
	public int sort;
	public String userId;
	/**
	 * Nested entries of the same type are parcelled recursively: each element is written by its
	 * own writeToParcel and rebuilt through CREATOR.
	 */
	public List<ArticleImage> images;
	/**
	 * Defaults to false and travels through the parcel as a single byte, not as a boolean.
	 */
	public boolean delete = false;
	/**
	 * Left out of the parcel, so it is null on any copy rebuilt from one.
	 */
	public Date createTime;
	/**
	 * Also left out of the parcel; an unparcelled instance has no bitmap until one is set again.
	 */
	public Bitmap articlBitmap;
	public String width;
	public String height;
	public String videoId;
	public String videoUrl;
	public String thumbnailUrl;
	public String showYn;
	public String hasAudio;
	
	public ArticleImage() {
	}

	/**
	 * Sets imageType to "I" and sort to 1. All other strings stay null, the ints stay 0 and delete
	 * stays false.
	 */
	public ArticleImage(String fileGroupId) {
		this.fileGroupId = fileGroupId;
		this.imageType = "I";
		this.sort = 1;
	}

	/**
	 * Reads must follow exactly the order used in writeToParcel. If a field is added in one place
	 * but not at the same position in the other, every later field is read from the wrong slot.
	 */
	public ArticleImage(Parcel in) {
		articleImageId = in.readString();
		articleId = in.readString();
		fileGroupId = in.readString();
		fileId = in.readString();
		contents = in.readString();
		imageType = in.readString();
		url = in.readString();
		size = in.readInt();
		totalSize = in.readInt();
		type = in.readString();
		playTime = in.readString();
		sort = in.readInt();
		userId = in.readString();
		// Returns null when the writer passed a null list, because writeTypedList marks null with
		// a length of -1.
		images = in.createTypedArrayList(ArticleImage.CREATOR);
		// Any nonzero byte reads as true; the writer only ever writes 1 or 0.
		delete = in.readByte() != 0;
		width = in.readString();
		height = in.readString();
		videoId = in.readString();
		videoUrl = in.readString();
		thumbnailUrl = in.readString();
		showYn = in.readString();
		hasAudio = in.readString();
	}

	/**
	 * The Android parcel machinery needs this static CREATOR to rebuild instances and typed
	 * arrays. newArray returns an array of the requested length filled with nulls.
	 */
	public static final Creator<ArticleImage> CREATOR = new Creator<ArticleImage>() {
		@Override
		public ArticleImage createFromParcel(Parcel in) {
			return new ArticleImage(in);
		}

		@Override
		public ArticleImage[] newArray(int size) {
			return new ArticleImage[size];
		}
	};

	public Bitmap getArticlBitmap() {
		return articlBitmap;
	}

	public String getArticleId() {
		return articleId;
	}

	public String getArticleImageId() {
		return articleImageId;
	}

	public String getContents() {
		return contents;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getFileGroupId() {
		return fileGroupId;
	}

	public String getFileId() {
		return fileId;
	}

	public String getHasAudio() {
		return hasAudio;
	}

	public String getHeight() {
		return height;
	}

	public String getImageType() {
		return imageType;
	}

	public List<ArticleImage> getImages() {
		return images;
	}

	public String getPlayTime() {
		return playTime;
	}

	public String getShowYn() {
		return showYn;
	}

	public int getSize() {
		return size;
	}

	public int getSort() {
		return sort;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getUserId() {
		return userId;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getWidth() {
		return width;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setArticlBitmap(Bitmap articlBitmap) {
		this.articlBitmap = articlBitmap;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setArticleImageId(String articleImageId) {
		this.articleImageId = articleImageId;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public void setFileGroupId(String fileGroupId) {
		this.fileGroupId = fileGroupId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setHasAudio(String hasAudio) {
		this.hasAudio = hasAudio;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setImages(List<ArticleImage> images) {
		this.images = images;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public void setShowYn(String showYn) {
		this.showYn = showYn;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Returns 0 because nothing written here carries special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(articleImageId);
		dest.writeString(articleId);
		dest.writeString(fileGroupId);
		dest.writeString(fileId);
		dest.writeString(contents);
		dest.writeString(imageType);
		dest.writeString(url);
		dest.writeInt(size);
		dest.writeInt(totalSize);
		dest.writeString(type);
		dest.writeString(playTime);
		dest.writeInt(sort);
		dest.writeString(userId);
		// Writes the list length and then each element, or -1 when the list is null, which
		// createTypedArrayList reads back as a null list.
		dest.writeTypedList(images);
		// Encodes the flag as 1 for true and 0 for false, matching the readByte() != 0 test in the
		// Parcel constructor.
		dest.writeByte((byte) (delete ? 1 : 0));
		dest.writeString(width);
		dest.writeString(height);
		dest.writeString(videoId);
		dest.writeString(videoUrl);
		dest.writeString(thumbnailUrl);
		dest.writeString(showYn);
		dest.writeString(hasAudio);
	}
}
