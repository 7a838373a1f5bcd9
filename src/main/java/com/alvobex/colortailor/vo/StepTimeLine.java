/*
 * Carries one entry of a timeline as plain public fields with matching getters and setters: text
 * fields, survey counters and flags, and three nested lists of images, comments and survey
 * choices. Counts, selection limits and Y/N flags are all strings, so any arithmetic or comparison
 * on them needs parsing first. The class and its three inner classes are Serializable. The inner
 * classes are non-static, so each instance is bound to an enclosing StepTimeLine and is written
 * out together with it.
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StepTimeLine implements Serializable {

    public String lineType;

    public String surveyType;

    public String title;

    public String subject;

    public String info;

    /**
     * Held as text, so sorting by it gives string order, where "10" comes before "9" unless the
     * values are parsed first.
     */
    public String stepSort;

    public String dateStr;

    public String surveyNo;

    public String surveyVotedCount;

    public String surveyMyVotedYn; // Y OR N

    public String surveyCoolCount;

    public String surveyCoolYn;

    public String surveyComment;

    public String castFavCount;

    public String surveySelectMin; // 설문 선택 조건, N개 고름

    /**
     * Paired with surveySelectMin and also held as text, so both must be parsed before any count
     * of picked items is checked against them.
     */
    public String surveySelectMax;

    public String castCommentCount;

    public String surveyFavCount;

    public String surveyFavYn; // Y OR N

    public String surveyExpectCount;

    public String surveyExpectYn; // Y OR N

    /**
     * Boxed and set to 0, so a fresh object returns 0 rather than null. setSurveyRemainDay can
     * still store null, and unboxing that value throws NullPointerException.
     */
    public Integer surveyRemainDay = 0;

    /**
     * All four lists start empty, so their getters return a usable list on a new object. The
     * setters replace the reference with the caller's list itself, not a copy, so later edits to
     * that list show up here, and a null argument leaves the field null.
     */
    public List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();

    public List<CastComment> castComments = new ArrayList<CastComment>();

    public List<SurveyItem> surveyItems = new ArrayList<SurveyItem>();

    /**
     * Plain strings, kept apart from each SurveyItem's selectedYn flag; this class does not keep
     * the two in step.
     */
    public List<String> surveyUserSelectItem = new ArrayList<>();

    public String getCastCommentCount() {
        return castCommentCount;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this object's
     * state.
     */
    public List<CastComment> getCastComments() {
        return castComments;
    }

    public String getCastFavCount() {
        return castFavCount;
    }

    public String getDateStr() {
        return dateStr;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public String getInfo() {
        return info;
    }

    public String getLineType() {
        return lineType;
    }

    public String getStepSort() {
        return stepSort;
    }

    public String getSubject() {
        return subject;
    }

    public String getSurveyComment() {
        return surveyComment;
    }

    public String getSurveyCoolCount() {
        return surveyCoolCount;
    }

    public String getSurveyCoolYn() {
        return surveyCoolYn;
    }

    public String getSurveyExpectCount() {
        return surveyExpectCount;
    }

    public String getSurveyExpectYn() {
        return surveyExpectYn;
    }

    public String getSurveyFavCount() {
        return surveyFavCount;
    }

    public String getSurveyFavYn() {
        return surveyFavYn;
    }

    public List<SurveyItem> getSurveyItems() {
        return surveyItems;
    }

    public String getSurveyMyVotedYn() {
        return surveyMyVotedYn;
    }

    public String getSurveyNo() {
        return surveyNo;
    }

    public Integer getSurveyRemainDay() {
        return surveyRemainDay;
    }

    public String getSurveySelectMax() {
        return surveySelectMax;
    }

    public String getSurveySelectMin() {
        return surveySelectMin;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public List<String> getSurveyUserSelectItem() {
        return surveyUserSelectItem;
    }

    public String getSurveyVotedCount() {
        return surveyVotedCount;
    }

    public String getTitle() {
        return title;
    }

    public void setCastCommentCount(String castCommentCount) {
        this.castCommentCount = castCommentCount;
    }

    public void setCastComments(List<CastComment> castComments) {
        this.castComments = castComments;
    }

    public void setCastFavCount(String castFavCount) {
        this.castFavCount = castFavCount;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setStepSort(String stepSort) {
        this.stepSort = stepSort;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSurveyComment(String surveyComment) {
        this.surveyComment = surveyComment;
    }

    public void setSurveyCoolCount(String surveyCoolCount) {
        this.surveyCoolCount = surveyCoolCount;
    }

    public void setSurveyCoolYn(String surveyCoolYn) {
        this.surveyCoolYn = surveyCoolYn;
    }

    public void setSurveyExpectCount(String surveyExpectCount) {
        this.surveyExpectCount = surveyExpectCount;
    }

    public void setSurveyExpectYn(String surveyExpectYn) {
        this.surveyExpectYn = surveyExpectYn;
    }

    public void setSurveyFavCount(String surveyFavCount) {
        this.surveyFavCount = surveyFavCount;
    }

    public void setSurveyFavYn(String surveyFavYn) {
        this.surveyFavYn = surveyFavYn;
    }

    public void setSurveyItems(List<SurveyItem> surveyItems) {
        this.surveyItems = surveyItems;
    }

    public void setSurveyMyVotedYn(String surveyMyVotedYn) {
        this.surveyMyVotedYn = surveyMyVotedYn;
    }

    public void setSurveyNo(String surveyNo) {
        this.surveyNo = surveyNo;
    }

    /**
     * Accepts null, which replaces the 0 default; see the field for the unboxing rule.
     */
    public void setSurveyRemainDay(Integer surveyRemainDay) {
        this.surveyRemainDay = surveyRemainDay;
    }

    public void setSurveySelectMax(String surveySelectMax) {
        this.surveySelectMax = surveySelectMax;
    }

    public void setSurveySelectMin(String surveySelectMin) {
        this.surveySelectMin = surveySelectMin;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public void setSurveyUserSelectItem(List<String> surveyUserSelectItem) {
        this.surveyUserSelectItem = surveyUserSelectItem;
    }

    public void setSurveyVotedCount(String surveyVotedCount) {
        this.surveyVotedCount = surveyVotedCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in timeLine.new
     * ImageInfo(). It keeps a hidden reference to that StepTimeLine, and serializing it writes
     * that StepTimeLine out along with it.
     */
    public class ImageInfo implements Serializable {
        public String imageUrl;
        public String link;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Also a non-static inner class, so the same enclosing-instance rule applies. createTimeStr is
     * kept as text and is not parsed here.
     */
    public class CastComment implements Serializable {
        public String comments;

        public String nickname;

        public String profileUrl;

        public String createTimeStr;

        public String getComments() {
            return comments;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }
    }

    /**
     * A non-static inner class like the others. selectedYn is a string flag held per item and is
     * independent of the outer surveyUserSelectItem list. itemNo is text rather than a number, so
     * comparing items by it is a string comparison.
     */
    public class SurveyItem implements Serializable {
        public String selectedYn;

        public String title;

        public String info;

        public String imageUrl;

        public String itemNo;


        public String getImageUrl() {
            return imageUrl;
        }

        public String getInfo() {
            return info;
        }

        public String getItemNo() {
            return itemNo;
        }

        public String getSelectedYn() {
            return selectedYn;
        }

        public String getTitle() {
            return title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setSelectedYn(String selectedYn) {
            this.selectedYn = selectedYn;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
