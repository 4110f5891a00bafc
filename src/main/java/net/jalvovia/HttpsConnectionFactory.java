/*
 * Opens HttpURLConnection instances for https URIs only, with a 15 second connect timeout, a 10
 * second read timeout and redirects turned off. DEFAULT is a shared instance.
 */
package net.jalvovia;

import android.net.Uri;

import app.flow.AppUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * {@link ConnectionFactory} that creates and configures connections
 * to https URLs.
 */
public final class HttpsConnectionFactory implements ConnectionFactory {
  public static final HttpsConnectionFactory DEFAULT = new HttpsConnectionFactory();
  public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
  public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);
  @Override
  public HttpURLConnection openConnection(Uri url) throws IOException {
    if (url == null) {
      throw new NullPointerException("url must not be null");
    }
    // Any other scheme, including http, fails this argument check before any connection is opened.
    AppUtils.checkArgument(
        "only https connections are permitted", "https".equals(url.getScheme()));
    HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
    connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
    connection.setReadTimeout(READ_TIMEOUT_MS);
    // Redirects are not followed, so a 3xx response comes back to the caller as it is.
    connection.setInstanceFollowRedirects(false);
    return connection;
  }
}
