package com.daltevex.application;

import com.daltevex.license.LicenseModel;

public interface ApplicationModel {

  String getName();
  String getPublisher();
  String getVersion();
  VersionModel getVersionModel();
  String getCopyright();
  Class getApplicationClass();

  void setLicense(LicenseModel licenseModel);
  LicenseModel getLicense();
}
