package com.daltevex.license;

import java.util.Date;

public interface LicenseModel {
    public String getUsername();

    public Date getExpirationDate();

    public LicenseModel$State getState();
}
