/*
 * Defines the read-only view of a license: its username, expiration date and validation state.
 */
package com.daltevex.license;

import java.util.Date;

public interface LicenseModel {
    public enum State {
        VALID, EXPIRED, INVALID_KEY, INVALID_LENGTH, EMPTY_KEY, EMPTY_USERNAME
    }

    public String getUsername();

    public Date getExpirationDate();

    public State getState();
}
