/*
 * Collects notification display and delivery options through the nested Builder. Callers chain
 * setters, each of which stores a value and usually raises a matching Set flag, then call
 * create(), which hands the Builder to the constructor to copy every field into a new
 * NotificationConfig. Values left untouched keep the Builder's field defaults with their flags
 * false, so most options carry both a value and a record of whether a setter supplied it. Colors
 * and do-not-disturb times are checked in the Builder: bad input leads to a CLog.e call and leaves
 * the earlier value stored. Enum choices for expanded images are stored as ordinals.
 */
package com.tms.sdk.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorInt;
import androidx.annotation.RawRes;

import com.tms.sdk.ITMSConsts;

public class NotificationConfig {
    /**
     * Each boolean option pairs with an ...Set flag declared below, which the Builder raises only
     * when a setter writing that option ran.
     */
    public boolean isExpandable;
    public boolean isGroupable;
    public boolean isStackable;
    public boolean isVibrate;
    public boolean isRing;
    public boolean isWakeLockScreen;
    public boolean showPopupActivityWhenForeground;
    public boolean showPopupActivity;
    public boolean canModifyNotificationChannelByUser;

    /**
     * Resource ids and numeric levels; until a setter replaces them, icons and sound hold the
     * Builder's -1, color holds 0, priority 2 and importance 4.
     */
    public int smallIcon;
    public int largeIcon;
    public int color;
    public int sound;
    public int priority;
    public int importance;

    public boolean isExpandableSet;
    public boolean isGroupableSet;
    public boolean isStackableSet;
    public boolean isVibrateSet;
    public boolean isRingSet;
    public boolean isWakeLockScreenSet;
    public boolean showPopupActivityWhenForegroundSet;
    public boolean showPopupActivitySet;
    public boolean canModifyNotificationChannelByUserSet;
    public boolean smallIconSet;
    public boolean largeIconSet;
    public boolean colorSet;
    public boolean soundSet;
    public boolean prioritySet;
    public boolean importanceSet;

    /**
     * These String and Class options have no Set flag: null means no setter supplied them, since
     * the Builder gives them no default.
     */
    public String indicatorForExpand;
    public Class popupActivity;

    /**
     * Normal and muted channel texts are separate fields filled by separate setters, and none of
     * them is filled by default.
     */
    public String channelName;
    public String channelDescription;

    public String channelMutedName;
    public String channelMutedDescription;

    /**
     * Each action string is paired with a receiver class; the Builder's setters fill both halves
     * of a pair in the same call.
     */
    public String clickListenerAction;
    public Class eventListenerReceiver;
    public String eventListenerAction;
    public Class clickListenerReceiver;
    public Class interceptorReceiver;
    public String interceptorAction;


    /**
     * The mode and the two time strings are independent: setDoNotDisturb(boolean) writes only the
     * mode, setDoNotDisturbTime only the times, and the five-argument setDoNotDisturb both.
     */
    public boolean isDoNotDisturb;
    public boolean isDoNotDisturbSet;
    /**
     * Times are four-digit HHmm strings such as "2230", and stay null unless a time setter
     * received all four values in range.
     */
    public String doNotDisturbStartTime;
    public String doNotDisturbEndTime;

    public boolean isColorized;
    public boolean isColorizedSet;

    public boolean isShowThumbnail;
    public boolean isShowThumbnailSet;
    public boolean isShowThumbnailWhenExpanded;
    public boolean isShowThumbnailWhenExpandedSet;
    public boolean isShowLargeIconWhenExpanded;
    public boolean isShowLargeIconWhenExpandedSet;
    /**
     * Only setLargeIcon(Bitmap) fills this, and it raises no flag; largeIconSet tracks only the
     * resource-id overload.
     */
    public Bitmap largeIconBitmap;
    /**
     * Enum ordinals, meaningful only against the declaration order of ImageView.ScaleType and the
     * ITMSConsts enums they were taken from.
     */
    public int imageScaleType;
    public boolean imageScaleTypeSet;
    public int paddingType;
    public boolean paddingTypeSet;
    public int ratioType;
    public boolean ratioTypeSet;

    /**
     * Copies every Builder field one by one, so a field added to the Builder needs a matching line
     * here or it never reaches the config. Primitives are copied by value, while the Bitmap and
     * Class references are shared with the Builder.
     */
    public NotificationConfig(Builder builder) {
        this.isExpandable = builder.isExpandable;
        this.isGroupable = builder.isGroupable;
        this.isStackable = builder.isStackable;
        this.isVibrate = builder.isVibrate;
        this.isRing = builder.isRing;
        this.isWakeLockScreen = builder.isWakeLockScreen;
        this.showPopupActivityWhenForeground = builder.showPopupActivityWhenForeground;
        this.showPopupActivity = builder.showPopupActivity;
        this.canModifyNotificationChannelByUser = builder.canModifyNotificationChannelByUser;
        this.smallIcon = builder.smallIcon;
        this.largeIcon = builder.largeIcon;
        this.color = builder.color;
        this.sound = builder.sound;
        this.priority = builder.priority;
        this.importance = builder.importance;

        this.isExpandableSet = builder.isExpandableSet;
        this.isGroupableSet = builder.isGroupableSet;
        this.isStackableSet = builder.isStackableSet;
        this.isVibrateSet = builder.isVibrateSet;
        this.isRingSet = builder.isRingSet;
        this.isWakeLockScreenSet = builder.isWakeLockScreenSet;
        this.showPopupActivityWhenForegroundSet = builder.showPopupActivityWhenForegroundSet;
        this.showPopupActivitySet = builder.showPopupActivitySet;
        this.canModifyNotificationChannelByUserSet = builder.canModifyNotificationChannelByUserSet;
        this.smallIconSet = builder.smallIconSet;
        this.largeIconSet = builder.largeIconSet;
        this.colorSet = builder.colorSet;
        this.soundSet = builder.soundSet;
        this.prioritySet = builder.prioritySet;
        this.importanceSet = builder.importanceSet;

        this.indicatorForExpand = builder.indicatorForExpand;
        this.popupActivity = builder.popupActivity;

        this.channelName = builder.channelName;
        this.channelDescription = builder.channelDescription;

        this.channelMutedName = builder.channelMutedName;
        this.channelMutedDescription = builder.channelMutedDescription;

        this.clickListenerAction = builder.clickListenerAction;
        this.clickListenerReceiver = builder.clickListenerReceiver;
        this.eventListenerAction = builder.eventListenerAction;
        this.eventListenerReceiver = builder.eventListenerReceiver;
        this.interceptorAction = builder.interceptorAction;
        this.interceptorReceiver = builder.interceptorReceiver;

        this.isDoNotDisturb = builder.isDoNotDisturb;
        this.isDoNotDisturbSet = builder.isDoNotDisturbSet;
        this.doNotDisturbStartTime = builder.doNotDisturbStartTime;
        this.doNotDisturbEndTime = builder.doNotDisturbEndTime;

        this.isColorized = builder.isColorized;
        this.isColorizedSet = builder.isColorizedSet;

        this.largeIconBitmap = builder.largeIconBitmap;
        this.isShowThumbnail = builder.isShowThumbnail;
        this.isShowThumbnailSet = builder.isShowThumbnailSet;
        this.isShowThumbnailWhenExpanded = builder.isShowThumbnailWhenExpanded;
        this.isShowThumbnailWhenExpandedSet = builder.isShowThumbnailWhenExpandedSet;
        this.isShowLargeIconWhenExpanded = builder.isShowLargeIconWhenExpanded;
        this.isShowLargeIconWhenExpandedSet = builder.isShowLargeIconWhenExpandedSet;

        this.imageScaleType = builder.imageScaleType;
        this.imageScaleTypeSet = builder.imageScaleTypeSet;
        this.paddingType = builder.paddingType;
        this.paddingTypeSet = builder.paddingTypeSet;
        this.ratioType = builder.ratioType;
        this.ratioTypeSet = builder.ratioTypeSet;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public String getChannelMutedDescription() {
        return channelMutedDescription;
    }

    public String getChannelMutedName() {
        return channelMutedName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getClickListenerAction() {
        return clickListenerAction;
    }

    public Class getClickListenerReceiver() {
        return clickListenerReceiver;
    }

    public int getColor() {
        return color;
    }

    public String getDoNotDisturbEndTime() {
        return doNotDisturbEndTime;
    }

    public String getDoNotDisturbStartTime() {
        return doNotDisturbStartTime;
    }

    public String getEventListenerAction() {
        return eventListenerAction;
    }

    public Class getEventListenerReceiver() {
        return eventListenerReceiver;
    }

    public int getImageScaleType() {
        return imageScaleType;
    }

    public int getImportance() {
        return importance;
    }

    public String getIndicatorForExpand() {
        return indicatorForExpand;
    }

    public String getInterceptorAction() {
        return interceptorAction;
    }

    public Class getInterceptorReceiver() {
        return interceptorReceiver;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public Bitmap getLargeIconBitmap() {
        return largeIconBitmap;
    }

    public int getPaddingType() {
        return paddingType;
    }

    public Class getPopupActivity() {
        return popupActivity;
    }

    public int getPriority() {
        return priority;
    }

    public int getRatioType() {
        return ratioType;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getSound() {
        return sound;
    }

    public boolean isCanModifyNotificationChannelByUser() {
        return canModifyNotificationChannelByUser;
    }

    public boolean isCanModifyNotificationChannelByUserSet() {
        return canModifyNotificationChannelByUserSet;
    }

    public boolean isColorSet() {
        return colorSet;
    }

    public boolean isColorized() {
        return isColorized;
    }

    public boolean isColorizedSet() {
        return isColorizedSet;
    }

    public boolean isDoNotDisturb() {
        return isDoNotDisturb;
    }

    public boolean isDoNotDisturbSet() {
        return isDoNotDisturbSet;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public boolean isExpandableSet() {
        return isExpandableSet;
    }

    public boolean isGroupable() {
        return isGroupable;
    }

    public boolean isGroupableSet() {
        return isGroupableSet;
    }

    public boolean isImageScaleTypeSet() {
        return imageScaleTypeSet;
    }

    public boolean isImportanceSet() {
        return importanceSet;
    }

    public boolean isLargeIconSet() {
        return largeIconSet;
    }

    public boolean isPaddingTypeSet() {
        return paddingTypeSet;
    }

    public boolean isPrioritySet() {
        return prioritySet;
    }

    public boolean isRatioTypeSet() {
        return ratioTypeSet;
    }

    public boolean isRing() {
        return isRing;
    }

    public boolean isRingSet() {
        return isRingSet;
    }

    public boolean isShowLargeIconWhenExpanded() {
        return isShowLargeIconWhenExpanded;
    }

    public boolean isShowLargeIconWhenExpandedSet() {
        return isShowLargeIconWhenExpandedSet;
    }

    public boolean isShowPopupActivity() {
        return showPopupActivity;
    }

    public boolean isShowPopupActivitySet() {
        return showPopupActivitySet;
    }

    public boolean isShowPopupActivityWhenForeground() {
        return showPopupActivityWhenForeground;
    }

    public boolean isShowPopupActivityWhenForegroundSet() {
        return showPopupActivityWhenForegroundSet;
    }

    public boolean isShowThumbnail() {
        return isShowThumbnail;
    }

    public boolean isShowThumbnailSet() {
        return isShowThumbnailSet;
    }

    public boolean isShowThumbnailWhenExpanded() {
        return isShowThumbnailWhenExpanded;
    }

    public boolean isShowThumbnailWhenExpandedSet() {
        return isShowThumbnailWhenExpandedSet;
    }

    public boolean isSmallIconSet() {
        return smallIconSet;
    }

    public boolean isSoundSet() {
        return soundSet;
    }

    public boolean isStackable() {
        return isStackable;
    }

    public boolean isStackableSet() {
        return isStackableSet;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public boolean isVibrateSet() {
        return isVibrateSet;
    }

    public boolean isWakeLockScreen() {
        return isWakeLockScreen;
    }

    public boolean isWakeLockScreenSet() {
        return isWakeLockScreenSet;
    }


    /**
     * Fluent builder: every public setter returns this so calls chain, and create() can be called
     * repeatedly to take a config of the settings at that moment.
     */
    public static class Builder {
        /**
         * Defaults used when no setter runs; isStackable, isVibrate, isRing, isWakeLockScreen,
         * showPopupActivityWhenForeground and canModifyNotificationChannelByUser start true.
         */
        public boolean isExpandable = false;
        public boolean isGroupable = false;
        public boolean isStackable = true;
        public boolean isVibrate = true;
        public boolean isRing = true;
        public boolean isWakeLockScreen = true;
        public boolean showPopupActivityWhenForeground = true;
        public boolean showPopupActivity = false;
        public boolean canModifyNotificationChannelByUser = true;

        public int smallIcon = -1;
        public int largeIcon = -1;
        public int color = 0;
        public int sound = -1;
        public int priority = 2;
        public int importance = 4;

        public boolean isExpandableSet;
        public boolean isGroupableSet;
        public boolean isStackableSet;
        public boolean isVibrateSet;
        public boolean isRingSet;
        public boolean isWakeLockScreenSet;
        public boolean showPopupActivityWhenForegroundSet;
        public boolean showPopupActivitySet;
        public boolean canModifyNotificationChannelByUserSet;
        public boolean smallIconSet;
        public boolean largeIconSet;
        /**
         * colorSet is the only flag a setter can turn back to false: a failed color parse in
         * either setColor overload clears it.
         */
        public boolean colorSet;
        public boolean soundSet;
        public boolean prioritySet;
        public boolean importanceSet;

        public String indicatorForExpand;
        public Class popupActivity = null;
        public String channelName;
        public String channelDescription;

        public String channelMutedName;
        public String channelMutedDescription;

        public String clickListenerAction;
        public Class clickListenerReceiver;
        public String eventListenerAction;
        public Class eventListenerReceiver;
        public String interceptorAction;
        public Class interceptorReceiver;

        public boolean isDoNotDisturb = false;
        public boolean isDoNotDisturbSet;
        public String doNotDisturbStartTime;
        public String doNotDisturbEndTime;

        public boolean isColorized = false;
        public boolean isColorizedSet;

        public boolean isShowThumbnail = false;
        public boolean isShowThumbnailSet;
        public boolean isShowThumbnailWhenExpanded = true;
        public boolean isShowThumbnailWhenExpandedSet;
        public boolean isShowLargeIconWhenExpanded = true;
        public boolean isShowLargeIconWhenExpandedSet;
        public Bitmap largeIconBitmap = null;
        /**
         * Defaults are stored as ordinals, matching what the ForExpandedImage setters write:
         * CENTER_CROP, HAS_PADDING and FIXED.
         */
        public int imageScaleType = ImageView.ScaleType.CENTER_CROP.ordinal();
        public boolean imageScaleTypeSet;
        public int paddingType = ITMSConsts.IMAGE_PADDING_TYPE.HAS_PADDING.ordinal();
        public boolean paddingTypeSet;
        public int ratioType = ITMSConsts.IMAGE_RATIO_TYPE.FIXED.ordinal();
        public boolean ratioTypeSet;

        /**
         * Private, like setImportance and setPriority below, so outside callers cannot reach these
         * three through the Builder and get false, 4 and 2 unless they assign the public fields
         * directly.
         */
        private Builder setColorized(boolean isColorized) {
            this.isColorized = isColorized;
            this.isColorizedSet = true;
            return this;
        }

        private Builder setImportance(int importance) {
            this.importance = importance;
            this.importanceSet = true;
            return this;
        }

        private Builder setPriority(int priority) {
            this.priority = priority;
            this.prioritySet = true;
            return this;
        }

        /**
         * Each call builds a new config from the Builder's current fields; setter calls made
         * afterwards affect only configs created later.
         */
        public NotificationConfig create() {
            return new NotificationConfig(this);
        }

        /**
         * 채널명 변경 및 중요도 변경을 유저에게 허용할 수 있도록 설정한다.
         * @param canModifyChannelByUser
         * @return
         */
        public Builder setCanModifyChannelByUser(boolean canModifyChannelByUser){
            // The value defaults to true, so passing true changes only the flag, which records
            // that the choice was made explicitly.
            this.canModifyNotificationChannelByUser = canModifyChannelByUser;
            this.canModifyNotificationChannelByUserSet = true;
            return this;
        }

        /**
         * 푸시 수신 채널의 Description 설정
         * @param channelDescription
         * @return
         */
        public Builder setChannelDescription(String channelDescription){
            // Stored as given with no flag or validation; null passes through and the last call
            // wins.
            this.channelDescription = channelDescription;
            return this;
        }

        /**
         * 푸시 수신 채널명 설정
         * @param channelName
         * @return
         */
        public Builder setChannelName(String channelName){
            this.channelName = channelName;
            return this;
        }

        /**
         * 푸시 노티 클릭시 사용자의 리시버로 전송되도록 설정한다.
         * @param action
         * @param receiver
         * @return
         */
        public Builder setClickListener(String action, Class receiver){
            // Action and receiver are stored with no null check; a later call replaces both, so
            // only one click target is held at a time.
            this.clickListenerAction = action;
            this.clickListenerReceiver = receiver;
            return this;
        }

        /**
         * 푸시 노티에 노출되는 아이콘의 Color 값을 적용한다.
         * @param color
         * @return
         */
        public Builder setColor(@ColorInt int color) {
            // Zero bypasses the parse and still raises colorSet, so an explicit 0 differs from the
            // unset default 0 only through the flag.
            if(color == 0){
                this.color = color;
                this.colorSet = true;
            }
            else{
                try{
                    // Masks off the alpha byte and formats the low 24 bits as six uppercase hex
                    // digits for Color.parseColor; for 0xFF336699 the string is "#336699". The
                    // stored color is the full argument, alpha included, not the parsed result.
                    Color.parseColor(String.format("#%06X", (0xFFFFFF & color)));
                    this.color = color;
                    this.colorSet = true;
                }
                catch(Exception e){
                    CLog.e("Unknown color [" + color + "]");
                    this.colorSet = false;
                }
            }
            return this;
        }
        /**
         * 푸시 노티에 노출되는 아이콘의 Color 값을 적용한다.
         * @param color
         * @return
         */
        public Builder setColor(String color) {
            // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB"; because it throws
            // before the assignment, color changes only when parsing succeeds.
            try{
                this.color = Color.parseColor(color);
                this.colorSet = true;
            }
            catch(Exception e){
                CLog.e("Unknown color [" + color + "]");
                this.colorSet = false;
            }
            return this;
        }

        /**
         * 사용자의 방해금지 설정을 적용한다.
         * @param isDoNotDisturb
         * @return
         */
        public Builder setDoNotDisturb(boolean isDoNotDisturb){
            // The flag is raised even for false, recording an explicit opt-out that matches the
            // default false.
            this.isDoNotDisturb = isDoNotDisturb;
            this.isDoNotDisturbSet = true;
            return this;
        }

        /**
         * 사용자의 방해금지 설정을 적용한다.
         * @param isDoNotDisturb
         * @param startHour
         * @param startMin
         * @param endHour
         * @param endMin
         * @return
         */
        public Builder setDoNotDisturb(boolean isDoNotDisturb, int startHour, int startMin, int endHour, int endMin){
            // Mode and flag are stored before the times are checked, so they take effect even when
            // a time is out of range and the time strings stay unchanged.
            this.isDoNotDisturb = isDoNotDisturb;
            this.isDoNotDisturbSet = true;

            // Hours must be 0 to 23 and minutes 0 to 59. The checks form an else-if chain, so only
            // the first failing field in the order startHour, startMin, endHour, endMin is
            // reported.
            if(startHour > 23 || startHour < 0){
                CLog.e("invalid time format : startHour");
            }
            else if(startMin > 59 || startMin < 0){
                CLog.e("invalid time format : startMin");
            }
            else if(endHour > 23 || endHour < 0){
                CLog.e("invalid time format : endHour");
            }
            else if(endMin > 59 || endMin < 0){
                CLog.e("invalid time format : endMin");
            }
            else{
                // Zero-padded HHmm: (22, 30, 7, 0) gives start "2230" and end "0700". A start
                // later than the end is not rejected, so a range crossing midnight is stored as
                // given.
                this.doNotDisturbStartTime = String.format("%02d%02d", startHour, startMin);
                this.doNotDisturbEndTime = String.format("%02d%02d", endHour, endMin);
            }

            return this;
        }

        /**
         * 방해금지 모드의 시간을 세팅합니다.
         * @param startHour
         * @param startMin
         * @param endHour
         * @param endMin
         * @return
         */
        public Builder setDoNotDisturbTime(int startHour, int startMin, int endHour, int endMin){
            // Same range checks and formatting as the five-argument setDoNotDisturb, but
            // isDoNotDisturb and its flag are left untouched.
            if(startHour > 23 || startHour < 0){
                CLog.e("invalid time format : startHour");
            }
            else if(startMin > 59 || startMin < 0){
                CLog.e("invalid time format : startMin");
            }
            else if(endHour > 23 || endHour < 0){
                CLog.e("invalid time format : endHour");
            }
            else if(endMin > 59 || endMin < 0){
                CLog.e("invalid time format : endMin");
            }
            else{
                this.doNotDisturbStartTime = String.format("%02d%02d", startHour, startMin);
                this.doNotDisturbEndTime = String.format("%02d%02d", endHour, endMin);
            }
            return this;
        }

        /**
         * 푸시 수신 히스토리 리시버 설정.
         * 수신한 푸시메시지가 먼저 TMS 내부의 리시버를 경유하여 사용자의 이벤트 리스너로 전송되도록 설정한다.
         * @param action
         * @param receiver
         * @return
         */
        public Builder setEventListener(String action, Class receiver){
            // Replaces both action and receiver in one call; no flag records it, so null in either
            // field is the only sign it was not set.
            this.eventListenerAction = action;
            this.eventListenerReceiver = receiver;
            return this;
        }

        /**
         * 푸시 수신시 사용자가 푸시 노티를 상세 펼침표시가 가능하도록 설정한다.
         * @param isExpandable
         * @return
         */
        public Builder setExpandable(boolean isExpandable){
            this.isExpandable = isExpandable;
            this.isExpandableSet = true;
            return this;
        }

        /**
         * 푸시 수신시 사용자가 푸시 노티를 상세 펼침표시가 가능하도록 설정한다.
         * @param isExpandable
         * @param indicatorForExpand
         * @return
         */
        public Builder setExpandable(boolean isExpandable, String indicatorForExpand){
            // Unlike the one-argument overload this also writes indicatorForExpand, the same field
            // setExpandablePlaceholder writes, so whichever of the two runs last decides its
            // value.
            this.isExpandable = isExpandable;
            this.indicatorForExpand = indicatorForExpand;
            this.isExpandableSet = true;
            return this;
        }

        /**
         * 펼침표시이면서 이미지가 표시되지 않는 푸시인 경우 이미지가 등록되는 자리에 placeholder 설정
         * @param resID
         * @return
         */
        public Builder setExpandablePlaceholder(String resID){
            // Writes indicatorForExpand without touching isExpandable or isExpandableSet, so it
            // does not turn expansion on by itself.
            this.indicatorForExpand = resID;
            return this;
        }

        /**
         * 푸시 그룹핑 설정.
         * @param isGroupable
         * @return
         */
        public Builder setGroupable(boolean isGroupable){
            this.isGroupable = isGroupable;
            this.isGroupableSet = true;
            return this;
        }

        /**
         * 수신한 푸시메시지가 먼저 사용자의 인터셉터 리시버로 전송되도록 설정한다.
         * @param action
         * @param receiver
         * @return
         */
        public Builder setInterceptor(String action, Class receiver){
            // Stored like the click and event listener pairs, with no null check and the last call
            // replacing both halves.
            this.interceptorAction = action;
            this.interceptorReceiver = receiver;
            return this;
        }

        /**
         * 큰 아이콘을 설정한다. res id
         * @param largeIcon
         */
        public Builder setLargeIcon(@AnyRes int largeIcon){
            // The Bitmap overload below writes a separate field, so a resource id and a Bitmap can
            // both be held at once.
            this.largeIcon = largeIcon;
            this.largeIconSet = true;
            return this;
        }

        /**
         * 큰 아이콘을 설정한다. bitmap
         * @param largeIconBitmap
         */
        public Builder setLargeIcon(Bitmap largeIconBitmap){
            // No flag is raised, and the reference is kept rather than copied, so later changes to
            // the Bitmap show through every config created from this Builder.
            this.largeIconBitmap = largeIconBitmap;
            return this;
        }

        /**
         * 푸시 수신 채널의 Muted Channel Description 설정
         * @param mutedChannelDescription
         * @return
         */
        public Builder setMutedChannelDescription(String mutedChannelDescription){
            this.channelMutedDescription = mutedChannelDescription;
            return this;
        }

        /**
         * 푸시 수신 채널의 Muted Channel Name 설정
         * @param mutedChannelName
         * @return
         */
        public Builder setMutedChannelName(String mutedChannelName){
            this.channelMutedName = mutedChannelName;
            return this;
        }

        /**
         * 펼침표시되는 이미지의 패딩 타입 설정
         * @param type
         * @return
         */
        public Builder setPaddingTypeForExpandedImage(ITMSConsts.IMAGE_PADDING_TYPE type){
            // Stores the constant's ordinal; a null type throws NullPointerException from
            // ordinal().
            this.paddingType = type.ordinal();
            this.paddingTypeSet = true;
            return this;
        }

        /**
         * 푸시 수신시 사용자의 커스텀 액티비티가 추가로 표시되도록 설정한다.
         * @param popupActivity
         * @return
         */
        public Builder setPopupActivity(Class popupActivity){
            // Only stores the class; showPopupActivity keeps its own value, false by default, and
            // changes only through setShowPopupActivity.
            this.popupActivity = popupActivity;
            return this;
        }

        /**
         * 펼침표시되는 비율 설정
         * @param type
         * @return
         */
        public Builder setRatioTypeForExpandedImage(ITMSConsts.IMAGE_RATIO_TYPE type){
            // Same ordinal storage, and the same NullPointerException on null, as the padding
            // setter.
            this.ratioType = type.ordinal();
            this.ratioTypeSet = true;
            return this;
        }

        /**
         * 푸시 수신시 소리 여부 설정
         * @param isRing
         * @return
         */
        public Builder setRing(boolean isRing){
            this.isRing = isRing;
            this.isRingSet = true;
            return this;
        }

        /**
         * 펼침표시되는 이미지의 표시타입 설정
         * @param type
         * @return
         */
        public Builder setScaleTypeForExpandedImage(ImageView.ScaleType type){
            // ImageView.ScaleType is stored by ordinal, so it has to be read back against the same
            // enum's order.
            this.imageScaleType = type.ordinal();
            this.imageScaleTypeSet = true;
            return this;
        }

        /**
         * 푸시 수신시 상세 펼침표시시 대표이미지(로고)를 표시하도록 설정한다.
         * @param isShowLargeIconWhenExpanded
         * @return
         */
        public Builder setShowLargeIconWhenExpanded(boolean isShowLargeIconWhenExpanded){
            // Defaults to true, so passing true changes only the flag.
            this.isShowLargeIconWhenExpanded = isShowLargeIconWhenExpanded;
            this.isShowLargeIconWhenExpandedSet = true;
            return this;
        }

        /**
         * 푸시 수신시 팝업 액티비티가 띄워지도록 설정한다.
         * @param showPopupActivity
         * @return
         */
        public Builder setShowPopupActivity(boolean showPopupActivity){
            // Leaves showPopupActivityWhenForeground and its flag as they were, true and false by
            // default.
            this.showPopupActivity = showPopupActivity;
            this.showPopupActivitySet = true;
            return this;
        }

        /**
         * 푸시 수신시 팝업 액티비티가 특정 상태에서만 띄워지도록 설정한다.
         * @param showPopupActivity
         * @param showPopupActivityWhenForeground
         * @return
         */
        public Builder setShowPopupActivity(boolean showPopupActivity, boolean showPopupActivityWhenForeground){
            // Raises both flags at once, the same as calling setShowPopupActivity and then
            // setShowPopupActivityWhenForegroundStateOnly.
            this.showPopupActivity = showPopupActivity;
            this.showPopupActivityWhenForeground = showPopupActivityWhenForeground;
            this.showPopupActivitySet = true;
            this.showPopupActivityWhenForegroundSet = true;
            return this;
        }

        /**
         * 푸시 수신시 팝업 액티비티가 선택된 보여질 상태값을 설정한다.
         * @param showPopupActivityWhenForeground
         * @return
         */
        public Builder setShowPopupActivityWhenForegroundStateOnly(boolean showPopupActivityWhenForeground){
            // Leaves showPopupActivity and its flag untouched, so this value is stored while
            // showPopupActivity stays false unless set separately.
            this.showPopupActivityWhenForeground = showPopupActivityWhenForeground;
            this.showPopupActivityWhenForegroundSet = true;
            return this;
        }

        /**
         * 푸시 수신시 상세 펼침표시가 가능하면서, 이미지 펼침표시 노티 노출시 미니섬네일이 보여지는것을 설정한다.
         * @param isShowThumbnail
         * @return
         */
        public Builder setShowThumbnail(boolean isShowThumbnail){
            // isShowThumbnail defaults to false, while isShowThumbnailWhenExpanded below defaults
            // to true; each has its own flag and setter.
            this.isShowThumbnail = isShowThumbnail;
            this.isShowThumbnailSet = true;
            return this;
        }

        /**
         * 푸시 수신시 이미지 펼침표시 노티 노출시 미니섬네일을을 설정한다.
         * @param isShowThumbnailWhenExpanded
         * @return
         */
        public Builder setShowThumbnailWhenExpanded(boolean isShowThumbnailWhenExpanded){
            this.isShowThumbnailWhenExpanded = isShowThumbnailWhenExpanded;
            this.isShowThumbnailWhenExpandedSet = true;
            return this;
        }

        /**
         * 푸시 수신시 앱 로고를 설정한다.(노티 작은 아이콘 설정)
         * @param smallIcon
         * @return
         */
        @Deprecated
        public Builder setSmallIcon(@AnyRes int smallIcon){
            // Still stores the id and raises smallIconSet, then calls CLog.e with a message naming
            // the TMS_SET_ICON manifest meta-data entry on every call.
            this.smallIcon = smallIcon;
            this.smallIconSet = true;
            CLog.e("Please declare <meta-data android:name=\"TMS_SET_ICON\" ../> on your AndroidManifest.xml");
            return this;
        }

        /**
         * 푸시 수신시 알림음을 설정한다.
         * @param sound
         * @return
         */
        @Deprecated
        public Builder setSound(@RawRes int sound){
            this.sound = sound;
            this.soundSet = true;
            // Zero skips the CLog.e call, while any other id, including -1, triggers it; soundSet
            // is raised in both cases.
            if(sound != 0) {
                CLog.e("Please declare <meta-data android:name=\"TMS_SET_NOTI_SOUND\" ../> on your AndroidManifest.xml");
            }
            return this;
        }

        /**
         * 푸시 노티 스태킹 설정
         * @param isStackable
         * @return
         */
        public Builder setStackable(boolean isStackable){
            // isStackable defaults to true, so passing true changes only isStackableSet.
            this.isStackable = isStackable;
            this.isStackableSet = true;
            return this;
        }

        /**
         * 푸시 수신시 진동 설정
         * @param isVibrate
         * @return
         */
        public Builder setVibrate(boolean isVibrate){
            // Defaults to true like isRing; passing false is the only way to change the stored
            // value, and the flag is raised either way.
            this.isVibrate = isVibrate;
            this.isVibrateSet = true;
            return this;
        }

        /**
         * 푸시 수신시 화면 켜짐 여부 설정
         * @param isWakeLockScreen
         * @return
         */
        public Builder setWakeLockScreen(boolean isWakeLockScreen){
            // Defaults to true, so calling with true only records the explicit choice in
            // isWakeLockScreenSet.
            this.isWakeLockScreen = isWakeLockScreen;
            this.isWakeLockScreenSet = true;
            return this;
        }
    }
}
