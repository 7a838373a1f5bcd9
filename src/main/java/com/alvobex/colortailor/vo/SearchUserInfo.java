/*
 * Carries a user's profile from a search, mixing String fields with nullable Integer counts, and
 * moves it between Android components through a Parcel. writeToParcel interleaves writeString and
 * writeInt calls, and the Parcel constructor reached via CREATOR repeats them in the same
 * sequence; because strings and ints are read by type-specific calls, any mismatch misreads every
 * later field. Counts that were null go out as 0 and return as 0, so null and zero can no longer
 * be told apart after a round trip.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchUserInfo implements Parcelable {
    public String no;
    public String profile;
    public String nickname;
    public String email;
    /**
     * The counts use Integer so they can be null while unset; after unparceling, none of them is
     * null.
     */
    public Integer favCnt;
    public Integer follower;
    public Integer following;
    public String loginId;
    public Integer pouch;
    public Integer review;
    public String statusMessage;
    public Integer talk;
    public String loginType;
    public String birthday;
    public String gender;
    public String createTime;
    public String userName;
    /**
     * URL fields are stored exactly as set, with no format check.
     */
    public String instagramUrl;
    public String youtubeUrl;
    public String facebookUrl;
    public String nblogUrl;
    public Integer reply;

    /**
     * Leaves every field null, including the Integer counts, which are written to a Parcel as 0
     * while unset.
     */
    public SearchUserInfo() {
        super();
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public Integer getFavCnt() {
        return favCnt;
    }

    public Integer getFollower() {
        return follower;
    }

    public Integer getFollowing() {
        return following;
    }

    public String getGender() {
        return gender;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNblogUrl() {
        return nblogUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNo() {
        return no;
    }

    public Integer getPouch() {
        return pouch;
    }

    public String getProfile() {
        return profile;
    }

    public Integer getReply() {
        return reply;
    }

    public Integer getReview() {
        return review;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Integer getTalk() {
        return talk;
    }

    public String getUserName() {
        return userName;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setFavCnt(Integer favCnt) {
        this.favCnt = favCnt;
    }

    public void setFollower(Integer follower) {
        this.follower = follower;
    }

    public void setFollowing(Integer following) {
        this.following = following;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNblogUrl(String nblogUrl) {
        this.nblogUrl = nblogUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPouch(Integer pouch) {
        this.pouch = pouch;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setReply(Integer reply) {
        this.reply = reply;
    }

    public void setReview(Integer review) {
        this.review = review;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTalk(Integer talk) {
        this.talk = talk;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    /**
     * Android locates this by name when recreating the object from a Parcel, so its name and
     * modifiers must not change.
     */
    public static final Creator<SearchUserInfo> CREATOR = new Creator<SearchUserInfo>() {
        @Override
        public SearchUserInfo createFromParcel(Parcel in) {
            return new SearchUserInfo(in);
        }

        @Override
        public SearchUserInfo[] newArray(int size) {
            return new SearchUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only strings and ints are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: no, profile, nickname, email, then the ints favCnt, follower, following, then
        // loginId, pouch, review, statusMessage, talk, six more strings, four URLs and finally
        // reply; the Parcel constructor follows this exact pattern.
        dest.writeString(no);
        dest.writeString(profile);
        dest.writeString(nickname);
        dest.writeString(email);
        // writeInt takes a primitive, so each Integer is unboxed here. A null favCnt, follower,
        // following, pouch, review, talk or reply is written as 0.
        dest.writeInt(favCnt == null ? 0 : favCnt);
        dest.writeInt(follower == null ? 0 : follower);
        dest.writeInt(following == null ? 0 : following);
        dest.writeString(loginId);
        dest.writeInt(pouch == null ? 0 : pouch);
        dest.writeInt(review == null ? 0 : review);
        dest.writeString(statusMessage);
        dest.writeInt(talk == null ? 0 : talk);
        dest.writeString(loginType);
        dest.writeString(birthday);
        dest.writeString(gender);
        dest.writeString(createTime);
        dest.writeString(userName);
        dest.writeString(instagramUrl);
        dest.writeString(youtubeUrl);
        dest.writeString(facebookUrl);
        dest.writeString(nblogUrl);
        // reply is written after the four URL strings, so the read side must take it last too.
        dest.writeInt(reply == null ? 0 : reply);
    }
    /**
     * Rebuilds an instance from a Parcel by reading each value with the same type and in the same
     * position that writeToParcel used.
     */
    public SearchUserInfo(Parcel in) {
        no = in.readString();
        profile = in.readString();
        nickname =  in.readString();
        email = in.readString();
        // readInt returns a primitive that is boxed into the Integer field, so a favCnt that was
        // null before writing reads back as Integer 0, not null.
        favCnt = in.readInt();
        follower = in.readInt();
        following = in.readInt();
        loginId = in.readString();
        pouch = in.readInt();
        review = in.readInt();
        statusMessage = in.readString();
        talk = in.readInt();
        loginType = in.readString();
        birthday = in.readString();
        gender = in.readString();
        createTime = in.readString();
        userName = in.readString();
        instagramUrl = in.readString();
        youtubeUrl = in.readString();
        facebookUrl = in.readString();
        nblogUrl = in.readString();
        // Read last, matching the final writeInt in writeToParcel.
        reply = in.readInt();
    }
}
