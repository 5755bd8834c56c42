/*
 * Checks a license key against a username and the application's name and formatted version, and
 * reports the outcome as a LicenseModel.State. getState normalises the key and username, then
 * compares the key's leading characters with the MD5 hex digest of the username, application name,
 * version and the key's last characters. Only when they match does it ask getExpirationDate, which
 * reads a day count from those same last characters. getState overwrites the stored key and
 * username with their normalised forms, so every later call sees those values.
 */
package com.daltevex.license;

import com.daltevex.application.ApplicationModel;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Simple license model.
 */
public class SimpleLicenseModel implements LicenseModel {
    private String username;
    private String key;
    private final ApplicationModel application;

    public SimpleLicenseModel(ApplicationModel application, String username, String key) {
        this.application = application;
        this.username = username;
        this.key = key;
    }

    @Override
    public String getUsername() {
        return username;
    }

    /**
     * If bit 4 of the value decoded from the last characters of the key is set, the bits above it hold the
     * expiration date as a number of days added to the last day of 1999.
     * Otherwise, the expiration date does not exist.
     */
    @Override
    public Date getExpirationDate() {
        // Takes the characters from index 31 on, which is the last four for the 35-character keys
        // getState accepts; the key must be non-null and at least 31 characters long, or substring
        // throws.
        String signature = key.substring(31);
        int encoded = MD5.digestToInt(signature);
        // Tests bit 4: for example encoded 54 gives 54 >> 4 = 3 and 3 % 2 = 1, so a date exists; a
        // negative encoded value gives -1 or 0 here and never counts as set.
        boolean expired = (encoded >> 4) % 2 == 1;
        if (expired) {
            // The day count is the bits above bit 4; for 54 that is 54 >> 5 = 1.
            int days = encoded >> 5;
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Zurich"));
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, 2000);
            calendar.set(Calendar.MONTH, 0);
            // Day 0 of January rolls back to 31 December 1999 in the lenient calendar, so the days
            // are counted from that day; 1 day gives 1 January 2000.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            // Clears the time of day so the result is midnight in that time zone, matching how
            // getState builds today.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return calendar.getTime();
        }
        return null;
    }

    @Override
    public LicenseModel.State getState() {
        // Null and empty keys both give EMPTY_KEY before any other check.
        if (key != null && key.length() > 0) {
            // Overwrites the field, so the trimmed upper-case key is what getExpirationDate and
            // later calls read.
            key = key.trim().toUpperCase();

            // Length is checked after trimming, so surrounding whitespace doesn't count toward the
            // 35 characters.
            if (key.length() == 35) {
                // Emptiness is tested before trimming, so a username made only of spaces passes
                // this check.
                if (username == null || username.length() <= 0) {
                    return LicenseModel.State.EMPTY_USERNAME;
                }

                username = username.trim();

                // These last characters take part in the hashed text and also carry the expiration
                // bits.
                final String signature = key.substring(31);

                // Build the complete username with signature
                final String userSignature = username + application.getName() + application.getVersionModel().getFormattedVersion() + signature;

                // Compute the key using MD5
                final MD5 md5 = new MD5(userSignature);
                md5.compute();
                final String hexDigest = md5.hexDigest();

                if (key.startsWith(hexDigest)) {
                    // OK key. Now check the expiration date
                    final Date expiration = getExpirationDate();
                    // A null expiration means bit 4 was clear, so a matching key is VALID with no
                    // time limit.
                    if (expiration != null) {
                        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Europe/Zurich"));
                        today.setTime(new Date());
                        today.set(Calendar.HOUR_OF_DAY, 0);
                        today.set(Calendar.MINUTE, 0);
                        today.set(Calendar.SECOND, 0);
                        today.set(Calendar.MILLISECOND, 0);
                        // Both sides are at midnight and after is strict, so a key stays VALID
                        // through the day before its expiration date and is EXPIRED from that date
                        // on.
                        if (expiration.after(today.getTime())) {
                            return LicenseModel.State.VALID;
                        } else {
                            return LicenseModel.State.EXPIRED;
                        }
                    }
                    return LicenseModel.State.VALID;
                } else {
                    return LicenseModel.State.INVALID_KEY;
                }
            } else {
                return LicenseModel.State.INVALID_LENGTH;
            }
        } else {
            return LicenseModel.State.EMPTY_KEY;
        }
    }


    @Override
    public String toString() {
        // Calls getState, so printing the model also normalises the key and username.
        return "SimpleLicenseModel{" +
                "application=" + application +
                ", username='" + username + '\'' +
                ", state='" + getState() + '\'' +
                '}';
    }
}
