/*
 * Holds a user profile: identity and contact strings, analysed colour and texture results, social
 * links, a list of similar users, several counters and three paged product lists. It implements
 * Parcelable so an instance can travel in an Intent or Bundle; the Parcel constructor and
 * writeToParcel walk the same fixed sequence of nineteen strings followed by the similars list.
 * The Integer counters and the PageList fields are never written to the Parcel, so a copy rebuilt
 * through CREATOR has them all null. Every field is public and is also reachable through plain
 * getters and setters.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyInfo implements Parcelable {

  /**
   * Declaration order is not the Parcel order: statusMessage, for one, is declared fourth but is
   * the fourteenth string read and written, so a new field must be placed by the sequence in the
   * Parcel constructor and writeToParcel, not by its position here.
   */
  public String no;
  public String profile;
  public String email;
  public String nickname;
  public String statusMessage;
  public String textureName;
  public String analyzeTexture;
  public String color;
  public String analyzeColor;
  public String analyzeType;
  public String analyzeBrand;
  public String colorName;
  public String age;
  public String loginType;
  /**
   * The only non-String field that crosses a Parcel; it is written last as a typed list and read
   * back with SimpleUser.CREATOR.
   */
  public List<SimpleUser> similars;
  /**
   * Boxed Integer means an unset count is null rather than zero, so auto-unboxing it throws
   * NullPointerException; none of these counters is parceled.
   */
  public Integer myReviewCount;
  public Integer favReviewCount;
  public Integer alarmCount;
  public Integer myPickCount;
  public Integer myPouchCount;
  public Integer myTalkCount;
  public Integer favTalkCount;
  public Integer myFavProductCount;
  /**
   * PageList is a plain class without Parcelable, so these three fields have no Parcel form here
   * and come back null after unparceling.
   */
  public PageList myProducts;
  public PageList favProducts;
  public PageList pickings;
  public String instagramUrl;
  public String youtubeUrl;
  public String facebookUrl;
  public String nblogUrl;
  public String personalColor;

  /**
   * Android looks up this static CREATOR field by reflection when unparceling; createFromParcel
   * delegates to the private Parcel constructor, and newArray only allocates an empty array of the
   * requested size.
   */
  public static final Creator<MyInfo> CREATOR = new Creator<MyInfo>() {
    @Override
    public MyInfo createFromParcel(Parcel in) {
      return new MyInfo(in);
    }

    @Override
    public MyInfo[] newArray(int size) {
      return new MyInfo[size];
    }
  };

  /**
   * Leaves every field null until it is filled through the setters or the public fields.
   */
  public MyInfo() {
  }

  /**
   * A Parcel carries no field names, so the reads must follow exactly the order writeToParcel
   * used; swapping the color and colorName reads would silently put each value in the other field.
   */
  private MyInfo(Parcel in) {
    no = in.readString();
    profile = in.readString();
    email = in.readString();
    nickname = in.readString();
    textureName = in.readString();
    color = in.readString();
    colorName = in.readString();
    analyzeColor = in.readString();
    analyzeTexture = in.readString();
    analyzeType = in.readString();
    analyzeBrand = in.readString();
    age = in.readString();
    loginType = in.readString();
    statusMessage = in.readString();
    instagramUrl = in.readString();
    youtubeUrl = in.readString();
    facebookUrl = in.readString();
    nblogUrl = in.readString();
    personalColor = in.readString();

    // A null list written by writeTypedList is read back as null, and an empty list as an empty
    // ArrayList.
    similars = in.createTypedArrayList(SimpleUser.CREATOR);
  }

  @Override
  public int describeContents() {
    // Zero marks no special contents such as file descriptors.
    return 0;
  }

  // Write order must match the read order of the Parcel constructor.
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(no);
    dest.writeString(profile);
    dest.writeString(email);
    dest.writeString(nickname);
    dest.writeString(textureName);
    dest.writeString(color);
    dest.writeString(colorName);
    dest.writeString(analyzeColor);
    dest.writeString(analyzeTexture);
    dest.writeString(analyzeType);
    dest.writeString(analyzeBrand);
    dest.writeString(age);
    dest.writeString(loginType);
    dest.writeString(statusMessage);
    dest.writeString(instagramUrl);
    dest.writeString(youtubeUrl);
    dest.writeString(facebookUrl);
    dest.writeString(nblogUrl);
    dest.writeString(personalColor);
    // Must stay the last write to pair with the final createTypedArrayList read; each SimpleUser
    // is flattened through its own writeToParcel.
    dest.writeTypedList(similars);
  }

  /**
   * Getters return the stored references directly, so a caller that modifies the returned similars
   * list or a PageList changes this object too.
   */
  public String getAge() {
    return age;
  }

  public Integer getAlarmCount() {
    return alarmCount;
  }

  public String getAnalyzeBrand() {
    return analyzeBrand;
  }

  public String getAnalyzeColor() {
    return analyzeColor;
  }

  public String getAnalyzeTexture() {
    return analyzeTexture;
  }

  public String getAnalyzeType() {
    return analyzeType;
  }

  public String getColor() {
    return color;
  }

  public String getColorName() {
    return colorName;
  }

  public String getEmail() {
    return email;
  }

  public String getFacebookUrl() {
    return facebookUrl;
  }

  public PageList getFavProducts() {
    return favProducts;
  }

  public Integer getFavReviewCount() {
    return favReviewCount;
  }

  public Integer getFavTalkCount() {
    return favTalkCount;
  }

  public String getInstagramUrl() {
    return instagramUrl;
  }

  public String getLoginType() {
    return loginType;
  }

  public Integer getMyFavProductCount() {
    return myFavProductCount;
  }

  public Integer getMyPickCount() {
    return myPickCount;
  }

  public Integer getMyPouchCount() {
    return myPouchCount;
  }

  public PageList getMyProducts() {
    return myProducts;
  }

  public Integer getMyReviewCount() {
    return myReviewCount;
  }

  public Integer getMyTalkCount() {
    return myTalkCount;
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

  public String getPersonalColor() {
    return personalColor;
  }

  public PageList getPickings() {
    return pickings;
  }

  public String getProfile() {
    return profile;
  }

  public List<SimpleUser> getSimilars() {
    return similars;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public String getTextureName() {
    return textureName;
  }

  public String getYoutubeUrl() {
    return youtubeUrl;
  }

  /**
   * Setters store the given reference without copying or checking; null is accepted and, for the
   * parceled strings, round-trips through a Parcel as null.
   */
  public void setAge(String age) {
    this.age = age;
  }

  public void setAlarmCount(Integer alarmCount) {
    this.alarmCount = alarmCount;
  }

  public void setAnalyzeBrand(String analyzeBrand) {
    this.analyzeBrand = analyzeBrand;
  }

  public void setAnalyzeColor(String analyzeColor) {
    this.analyzeColor = analyzeColor;
  }

  public void setAnalyzeTexture(String analyzeTexture) {
    this.analyzeTexture = analyzeTexture;
  }

  public void setAnalyzeType(String analyzeType) {
    this.analyzeType = analyzeType;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setColorName(String colorName) {
    this.colorName = colorName;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFacebookUrl(String facebookUrl) {
    this.facebookUrl = facebookUrl;
  }

  public void setFavProducts(PageList favProducts) {
    this.favProducts = favProducts;
  }

  public void setFavReviewCount(Integer favReviewCount) {
    this.favReviewCount = favReviewCount;
  }

  public void setFavTalkCount(Integer favTalkCount) {
    this.favTalkCount = favTalkCount;
  }

  public void setInstagramUrl(String instagramUrl) {
    this.instagramUrl = instagramUrl;
  }

  public void setLoginType(String loginType) {
    this.loginType = loginType;
  }

  public void setMyFavProductCount(Integer myFavProductCount) {
    this.myFavProductCount = myFavProductCount;
  }

  public void setMyPickCount(Integer myPickCount) {
    this.myPickCount = myPickCount;
  }

  public void setMyPouchCount(Integer myPouchCount) {
    this.myPouchCount = myPouchCount;
  }

  public void setMyProducts(PageList myProducts) {
    this.myProducts = myProducts;
  }

  public void setMyReviewCount(Integer myReviewCount) {
    this.myReviewCount = myReviewCount;
  }

  public void setMyTalkCount(Integer myTalkCount) {
    this.myTalkCount = myTalkCount;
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

  public void setPersonalColor(String personalColor) {
    this.personalColor = personalColor;
  }

  public void setPickings(PageList pickings) {
    this.pickings = pickings;
  }

  public void setProfile(String profile) {
    this.profile = profile;
  }

  public void setSimilars(List<SimpleUser> similars) {
    this.similars = similars;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public void setTextureName(String textureName) {
    this.textureName = textureName;
  }

  public void setYoutubeUrl(String youtubeUrl) {
    this.youtubeUrl = youtubeUrl;
  }
}
