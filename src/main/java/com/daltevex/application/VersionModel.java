/*
 * Version split into major, minor, patch and build, plus display strings.
 */
package com.daltevex.application;

public interface VersionModel extends Comparable {

  Integer getMajor();
  Integer getMinor();
  Integer getPatch();
  Integer getBuild();

  String getFormattedVersion();
  String getFormattedBuild();

}
