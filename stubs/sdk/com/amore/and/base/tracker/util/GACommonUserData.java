// Stand-in for the com.amore.and tracker's user-profile data holder.
package com.amore.and.base.tracker.util;

public class GACommonUserData {
    public String userProfileNumber;
    public String userProfileId;
    public String beautyPointUser;
    public String loginStatus;
    public String loginType;
    public String userLevel;
    public String yearOfBirth;
    public String gender;

    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
