/*
 * Parses dotted version strings into major, minor, patch and build integers, prints them back and
 * orders them. A release candidate is stored as a negative patch, which getFormattedVersion turns
 * back into rc text and compareVersion ranks below a final release with the same major and minor.
 * When the string gives no build, the first constructor can take one from a package's
 * implementation version.
 */
package com.daltevex.application;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;

public class SimpleVersionModel implements VersionModel, Serializable {

  private static final long serialVersionUID = 5085539886313412182L;

  private final Integer major;
  private final Integer minor;
  private final Integer patch;
  private final Integer build;

  /**
   * Default-locale number formats, so large parts may print with grouping, e.g. 1234 as 1,234 in
   * an English locale. They take no part in equals or hashCode.
   */
  private NumberFormat majorFormat = DecimalFormat.getNumberInstance();
  private NumberFormat minorFormat = DecimalFormat.getNumberInstance();
  private NumberFormat patchFormat = DecimalFormat.getNumberInstance();
  private NumberFormat buildFormat = DecimalFormat.getNumberInstance();

  public SimpleVersionModel(String version, Package p) {
    // a release candidate becomes a negative patch number
    version = version.replaceFirst("RC", ".-");
    version = version.replaceFirst("rc", ".-");
    // Example: 3.7rc2 becomes 3.7.-2 and splits into 3, 7 and -2. A string with no tokens makes
    // nextToken throw NoSuchElementException, and a non-numeric part throws NumberFormatException.
    final StringTokenizer tokenizer = new StringTokenizer(version, ".");
    major = new Integer(tokenizer.nextToken());
    if (tokenizer.hasMoreTokens()) {
      minor = Integer.valueOf(tokenizer.nextToken());
    } else {
      minor = 0;
    }
    if (tokenizer.hasMoreTokens()) {
      patch = Integer.valueOf(tokenizer.nextToken());
    } else {
      patch = 0;
    }
    Integer buildNumber;
    // A fourth dotted part wins over the package. Otherwise a numeric implementation version is
    // used, and a missing or non-numeric one gives build 0.
    if (tokenizer.hasMoreTokens()) {
      buildNumber = Integer.valueOf(tokenizer.nextToken());
    } else if (p != null && p.getImplementationVersion() != null) {
      try {
        buildNumber = Integer.valueOf(p.getImplementationVersion());
      } catch (NumberFormatException e) {
        buildNumber = 0;
      }
    } else {
      buildNumber = 0;
    }
    build = buildNumber;
  }

  /**
   * Same parsing without a package, so the build comes only from a fourth part or defaults to 0.
   */
  public SimpleVersionModel(String version) {
    version = version.replaceFirst("RC", ".-");
    version = version.replaceFirst("rc", ".-");
    final StringTokenizer tokenizer = new StringTokenizer(version, ".");
    major = new Integer(tokenizer.nextToken());
    if (tokenizer.hasMoreTokens()) {
      minor = Integer.valueOf(tokenizer.nextToken());
    } else {
      minor = 0;
    }
    if (tokenizer.hasMoreTokens()) {
      patch = Integer.valueOf(tokenizer.nextToken());
    } else {
      patch = 0;
    }
    if (tokenizer.hasMoreTokens()) {
      build = Integer.valueOf(tokenizer.nextToken());
    } else {
      build = 0;
    }
  }

  /**
   * Stores the parts as given. compareVersion, getFormattedVersion and toString unbox them, so
   * they expect all four to be non-null.
   */
  public SimpleVersionModel(final Integer major, final Integer minor, final Integer patch, final Integer build) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.build = build;
  }

  @Override
  public Integer getBuild() {
    return build;
  }

  @Override
  public Integer getMajor() {
    return major;
  }

  @Override
  public Integer getMinor() {
    return minor;
  }

  @Override
  public Integer getPatch() {
    return patch;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // Requires the exact same class, so another VersionModel implementation with equal parts is
    // never equal.
    if (obj == null || getClass() != obj.getClass()) return false;

    VersionModel that = (VersionModel) obj;

    if (major != null ? !major.equals(that.getMajor()) : that.getMajor() != null) return false;
    if (minor != null ? !minor.equals(that.getMinor()) : that.getMinor() != null) return false;
    if (patch != null ? !patch.equals(that.getPatch()) : that.getPatch() != null) return false;
    if (build != null ? !build.equals(that.getBuild()) : that.getBuild() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = (major != null ? major.hashCode() : 0);
    result = 29 * result + (minor != null ? minor.hashCode() : 0);
    result = 29 * result + (patch != null ? patch.hashCode() : 0);
    result = 29 * result + (build != null ? build.hashCode() : 0);
    return result;
  }

  public int compareVersion(VersionModel o) {
    if (this == o) return 0;

    // check for exact class match
    if (o == null || getClass() != o.getClass()) {
      // A null or any other class compares as less, whatever its parts.
      return -1;
    }
    VersionModel that = o;

    int d;
    d = major.compareTo(that.getMajor());
    if (d != 0) return d;
    d = minor.compareTo(that.getMinor());
    if (d != 0) return d;
    // Two release candidates compare by absolute value, so rc2 (-2) ranks above rc1 (-1).
    // Otherwise plain order puts any rc below a patch of 0 or more.
    if (patch < 0 && that.getPatch() < 0) {
      d = Integer.valueOf(Math.abs(patch)).compareTo(Integer.valueOf(Math.abs(that.getPatch())));
    } else {
      d = patch.compareTo(that.getPatch());
    }
    if (d != 0) return d;
    d = build.compareTo(that.getBuild());
    if (d != 0) return d;

    return 0;
  }

  @Override
  public String getFormattedVersion() {
    if (patch >= 0) {
      return majorFormat.format(major) + "." + minorFormat.format(minor) + "." + patchFormat.format(patch);
    } else {
      return majorFormat.format(major) + "." + minorFormat.format(minor) + "rc" + patchFormat.format(Math.abs(patch));
    }
  }

  @Override
  public String getFormattedBuild() {
    // Zero or negative builds count as absent.
    if (build > 0) {
      return buildFormat.format(build);
    } else {
      return null;
    }
  }

  @Override
  public String toString() {
    if (build > 0) {
      // Appends the raw build rather than buildFormat's output: 3.9.9 with build 1234 prints
      // 3.9.9.1234, while getFormattedBuild may give 1,234.
      return getFormattedVersion() + "." + build;
    } else {
      return getFormattedVersion();
    }
  }

  @Override
  public int compareTo(Object o) {
    // The cast throws ClassCastException for an argument that is not a VersionModel.
    return compareVersion((VersionModel) o);
  }

}
