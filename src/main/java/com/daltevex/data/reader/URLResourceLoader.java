/*
 * Opens files named relative to a base URL, and derives a directory URL from a file URL.
 */
package com.daltevex.data.reader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * {@link FileLoader} that loads files from URL
 */
public class URLResourceLoader implements FileLoader {

  private final URL baseUrl;

  public URLResourceLoader(URL baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Override
  public InputStream openResource(String resource) {
    try {
      // The resource is appended after a slash, and null is returned when opening fails.
      return new URL(this.baseUrl.toExternalForm() + "/" + resource).openStream();
    } catch (IOException e) {
      return null;
    }
  }

  public static URL getParentUrl(final URL url) throws MalformedURLException {
    int index = url.getPath().lastIndexOf('/');
    // Null is returned when the path has no slash or already ends in one.
    if (index == -1 || index == url.getPath().length() - 1) {
      return null;
    } else {
      String path;
      // For example, the path "/a/b.csv" gives "/a/", and "/b.csv" gives "/".
      if (index == 0) {
        path = "/";
      } else {
        path = url.getPath().substring(0, index) + "/";
      }
      // Only the protocol, host, port and path are kept; any query or fragment is dropped.
      return new URL(url.getProtocol(), url.getHost(), url.getPort(), path);
    }
  }
}
