// Stand-in for the Facebook SDK's user profile; the current one is set by the stand-in login.
package com.facebook;

import java.util.ArrayList;

public final class Profile {
    /**
     * The current profile lives only in this static field and is lost with the process, unlike the
     * SDK, which also caches it on disk.
     */
    private static Profile currentProfile;

    private final String id;
    private final String firstName;
    private final String lastName;

    public Profile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = currentProfile;
        currentProfile = profile;
        for (ProfileTracker tracker : new ArrayList<>(ProfileTracker.tracking)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
