/*
 * Describes one application and resolves its class and version on demand. The main class is loaded
 * by name on first request. The version model is built once from the version string plus that
 * class's package, then cached. A license can be attached or replaced at any time.
 */
package com.daltevex.application;

import com.daltevex.license.LicenseModel;

import java.io.Serializable;

public class SimpleApplicationModel implements ApplicationModel, Serializable {

  private static final long serialVersionUID = 5085539886313412182L;

  private final String name;
  private final String publisher;
  private Class applicationClass;
  private String className;
  private final String copyright;
  private final String version;
  private VersionModel versionModel;
  private LicenseModel license;

  /**
   * Used when the Class is already at hand; className stays null, so getApplicationClass never
   * attempts a lookup.
   */
  public SimpleApplicationModel(String name, String publisher, String version, Class applicationClass, String copyright) {
    this.name = name;
    this.publisher = publisher;
    this.applicationClass = applicationClass;
    this.copyright = copyright;

    this.version = version;
  }

  public SimpleApplicationModel(String name, String publisher, String version, String className, String copyright) {
    this.name = name;
    this.publisher = publisher;
    this.className = className;
    this.copyright = copyright;

    this.version = version;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPublisher() {
    return publisher;
  }

  @Override
  public VersionModel getVersionModel() {
    // Built only once. If the class could not be loaded at that moment, the model gets no package
    // and keeps the build from the version string, or 0, even if the class loads later.
    if (versionModel == null) {
      versionModel = new SimpleVersionModel(
              version,
              getApplicationClass() != null ? getApplicationClass().getPackage() : null);
    }
    return versionModel;
  }

  @Override
  public String getVersion() {
    return getVersionModel().toString();
  }

  @Override
  public String getCopyright() {
    return copyright;
  }

  @Override
  public Class getApplicationClass() {
    if (applicationClass == null && className != null) {
      try {
        // initialize=false loads the class without running its static initializers. On either
        // failure the field stays null, so the lookup is retried on every later call.
        applicationClass = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
      } catch (NoClassDefFoundError ignored) {
      } catch (ClassNotFoundException ignored) {
      }
    }
    return applicationClass;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public LicenseModel getLicense() {
    return license;
  }

  @Override
  public void setLicense(LicenseModel licenseModel) {
    this.license = licenseModel;
  }
}
