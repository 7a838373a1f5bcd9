// Stand-in for the com.amore.and tracker's utilities: a one-way SHA-256 hash in place of the vendor's encryption, and link unwrapping.
package com.amore.and.base.tracker.util;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class APTrackerUtils {

    public static String encrypt(String value) throws Exception {
        if (value == null) {
            return null;
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Returns the link a campaign deep link points to (its targetUrl parameter, else the link itself). */
    public static String getTargetLink(Uri uri) {
        String target = uri.getQueryParameter("targetUrl");
        return target != null ? target : uri.toString();
    }
}
