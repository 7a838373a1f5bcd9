package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped user entry in which only nickname, no and profile are typed. Every other field is
 * Object, so Gson fills it with whatever JSON type arrives: a String for text, a Double for any
 * number, a Boolean, a List, a Map, or null. The class is neither Serializable nor Parcelable.
 */
public class FavUserV3 {

    /**
     * Holds whatever JSON type the server sends. Check it with instanceof before casting, because
     * a wrong cast throws ClassCastException at the caller, not during parsing.
     */
    @SerializedName("birthday")
    @Expose
    public Object birthday;
    /**
     * Object here, unlike the String createTime of the other entries, so a numeric value arrives
     * as a Double, e.g. 1500 becomes 1500.0.
     */
    @SerializedName("createTime")
    @Expose
    public Object createTime;
    @SerializedName("email")
    @Expose
    public Object email;
    @SerializedName("facebookUrl")
    @Expose
    public Object facebookUrl;
    /**
     * A JSON count such as 12 arrives as the Double 12.0, so printing it directly shows "12.0".
     * Cast it to Number and call intValue to get 12.
     */
    @SerializedName("favCnt")
    @Expose
    public Object favCnt;
    /**
     * Same Object typing as favCnt: numbers arrive as Double and text as String.
     */
    @SerializedName("follower")
    @Expose
    public Object follower;
    @SerializedName("following")
    @Expose
    public Object following;
    @SerializedName("gender")
    @Expose
    public Object gender;
    @SerializedName("instagramUrl")
    @Expose
    public Object instagramUrl;
    @SerializedName("loginId")
    @Expose
    public Object loginId;
    @SerializedName("loginType")
    @Expose
    public Object loginType;
    @SerializedName("nblogUrl")
    @Expose
    public Object nblogUrl;
    /**
     * nickname, no and profile are the only String fields, and an absent key leaves each of them
     * null.
     */
    @SerializedName("nickname")
    @Expose
    public String nickname;
    /**
     * Because this is a String, Gson also accepts a JSON number here and keeps its text, e.g. 42
     * becomes "42". A JSON object under this key fails the whole parse.
     */
    @SerializedName("no")
    @Expose
    public String no;
    @SerializedName("pouch")
    @Expose
    public Object pouch;
    @SerializedName("profile")
    @Expose
    public String profile;
    /**
     * reply, review and talk are Object as well. A JSON array lands as a List and a JSON object as
     * a Map, never as a typed class.
     */
    @SerializedName("reply")
    @Expose
    public Object reply;
    @SerializedName("review")
    @Expose
    public Object review;
    @SerializedName("statusMessage")
    @Expose
    public Object statusMessage;
    @SerializedName("talk")
    @Expose
    public Object talk;
    @SerializedName("userName")
    @Expose
    public Object userName;
    @SerializedName("youtubeUrl")
    @Expose
    public Object youtubeUrl;

    /**
     * 
     * @return
     *     The birthday
     */
    public Object getBirthday() {
        return birthday;
    }

    /**
     * 
     * @param birthday
     *     The birthday
     */
    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    /**
     * 
     * @return
     *     The createTime
     */
    public Object getCreateTime() {
        return createTime;
    }

    /**
     * 
     * @param createTime
     *     The createTime
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    /**
     * 
     * @return
     *     The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    /**
     * 
     * @return
     *     The facebookUrl
     */
    public Object getFacebookUrl() {
        return facebookUrl;
    }

    /**
     * 
     * @param facebookUrl
     *     The facebookUrl
     */
    public void setFacebookUrl(Object facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    /**
     * 
     * @return
     *     The favCnt
     */
    public Object getFavCnt() {
        return favCnt;
    }

    /**
     * 
     * @param favCnt
     *     The favCnt
     */
    public void setFavCnt(Object favCnt) {
        this.favCnt = favCnt;
    }

    /**
     * 
     * @return
     *     The follower
     */
    public Object getFollower() {
        return follower;
    }

    /**
     * 
     * @param follower
     *     The follower
     */
    public void setFollower(Object follower) {
        this.follower = follower;
    }

    /**
     * 
     * @return
     *     The following
     */
    public Object getFollowing() {
        return following;
    }

    /**
     * 
     * @param following
     *     The following
     */
    public void setFollowing(Object following) {
        this.following = following;
    }

    /**
     * 
     * @return
     *     The gender
     */
    public Object getGender() {
        return gender;
    }

    /**
     * 
     * @param gender
     *     The gender
     */
    public void setGender(Object gender) {
        this.gender = gender;
    }

    /**
     * 
     * @return
     *     The instagramUrl
     */
    public Object getInstagramUrl() {
        return instagramUrl;
    }

    /**
     * 
     * @param instagramUrl
     *     The instagramUrl
     */
    public void setInstagramUrl(Object instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    /**
     * 
     * @return
     *     The loginId
     */
    public Object getLoginId() {
        return loginId;
    }

    /**
     * 
     * @param loginId
     *     The loginId
     */
    public void setLoginId(Object loginId) {
        this.loginId = loginId;
    }

    /**
     * 
     * @return
     *     The loginType
     */
    public Object getLoginType() {
        return loginType;
    }

    /**
     * 
     * @param loginType
     *     The loginType
     */
    public void setLoginType(Object loginType) {
        this.loginType = loginType;
    }

    /**
     * 
     * @return
     *     The nblogUrl
     */
    public Object getNblogUrl() {
        return nblogUrl;
    }

    /**
     * 
     * @param nblogUrl
     *     The nblogUrl
     */
    public void setNblogUrl(Object nblogUrl) {
        this.nblogUrl = nblogUrl;
    }

    /**
     * 
     * @return
     *     The nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 
     * @param nickname
     *     The nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 
     * @return
     *     The no
     */
    public String getNo() {
        return no;
    }

    /**
     * 
     * @param no
     *     The no
     */
    public void setNo(String no) {
        this.no = no;
    }

    /**
     * 
     * @return
     *     The pouch
     */
    public Object getPouch() {
        return pouch;
    }

    /**
     * 
     * @param pouch
     *     The pouch
     */
    public void setPouch(Object pouch) {
        this.pouch = pouch;
    }

    /**
     * 
     * @return
     *     The profile
     */
    public String getProfile() {
        return profile;
    }

    /**
     * 
     * @param profile
     *     The profile
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * 
     * @return
     *     The reply
     */
    public Object getReply() {
        return reply;
    }

    /**
     * 
     * @param reply
     *     The reply
     */
    public void setReply(Object reply) {
        this.reply = reply;
    }

    /**
     * 
     * @return
     *     The review
     */
    public Object getReview() {
        return review;
    }

    /**
     * 
     * @param review
     *     The review
     */
    public void setReview(Object review) {
        this.review = review;
    }

    /**
     * 
     * @return
     *     The statusMessage
     */
    public Object getStatusMessage() {
        return statusMessage;
    }

    /**
     * 
     * @param statusMessage
     *     The statusMessage
     */
    public void setStatusMessage(Object statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * 
     * @return
     *     The talk
     */
    public Object getTalk() {
        return talk;
    }

    /**
     * 
     * @param talk
     *     The talk
     */
    public void setTalk(Object talk) {
        this.talk = talk;
    }

    /**
     * 
     * @return
     *     The userName
     */
    public Object getUserName() {
        return userName;
    }

    /**
     * 
     * @param userName
     *     The userName
     */
    public void setUserName(Object userName) {
        this.userName = userName;
    }

    /**
     * 
     * @return
     *     The youtubeUrl
     */
    public Object getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * 
     * @param youtubeUrl
     *     The youtubeUrl
     */
    public void setYoutubeUrl(Object youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

}
