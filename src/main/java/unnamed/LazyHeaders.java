/*
 * Holds a read-only view of header names mapped to lists of Header values. On first request it
 * flattens these into a name-to-string map, joining each list with commas. That map is built once
 * under double-checked locking and kept in a volatile field, so later calls return the same
 * unmodifiable map. Equality and hash code depend only on the source map, never on the cache.
 * UserAgentHolder prepares a default User-Agent entry from the system http.agent property.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An implementation of {@link Headers} that builds the resulting headers dynamically from a map
 * of {@link Header}s so that multiple headers may be added for the same header field.
 */
public final class LazyHeaders implements Headers {
  public final Map<String, List<Header>> headers;
  /**
   * Stays null until the first getHeaders call; being volatile, it guarantees that a thread seeing
   * it non-null also sees the finished map.
   */
  public volatile Map<String, String> headerCache;

  public LazyHeaders(Map<String, List<Header>> headers) {
    this.headers = Collections.unmodifiableMap(headers);
  }

  @Override
  public Map<String, String> getHeaders() {
    // The unlocked check skips synchronization once the cache is set, and the second check inside
    // the lock stops two racing threads from each building it.
    if (headerCache == null) {
      synchronized (this) {
        if (headerCache == null) {
          headerCache = Collections.unmodifiableMap(buildHeaderMap());
        }
      }
    }

    return headerCache;
  }

  public HashMap buildHeaderMap() {
    HashMap<String, String> combinedHeaders = new HashMap<>();
    for (Map.Entry<String, List<Header>> entry : headers.entrySet()) {
      List<Header> headerList = entry.getValue();
      StringBuilder sb = new StringBuilder();
      for (int i = 0, size = headerList.size(); i < size; i++) {
        String value = headerList.get(i).getValue();
        // Null or empty values are skipped, so the values "a", "", "b" give "a,b".
        if (!TextUtils.isEmpty(value)) {
          sb.append(value);
          // Whether a comma is added depends on list position, not on a later non-empty value, so
          // the values "a", "" give "a,".
          if (i != headerList.size() - 1) {
            sb.append(',');
          }
        }
      }

      String value = sb.toString();
      // A field whose values are all empty is left out of the result instead of mapping to an
      // empty string.
      if (!TextUtils.isEmpty(value)) {
        combinedHeaders.put(entry.getKey(), value);
      }
    }

    return combinedHeaders;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LazyHeaders) {
      LazyHeaders other = (LazyHeaders) o;
      return headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return headers.hashCode();
  }

  @Override
  public String toString() {
    return "LazyHeaders{" + "headers=" + headers + '}';
  }

  public static final class StringHeader implements Header {

    @NonNull
    public final String value;

    public StringHeader(@NonNull String value) {
      this.value = value;
    }

    @Override
    public String getValue() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof StringHeader) {
        StringHeader other = (StringHeader) o;
        return value.equals(other.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
    }
  }

  public static final class UserAgentHolder {
    /**
     * Computed once, when UserAgentHolder is first loaded; it is an empty map if the agent
     * property is missing or empty.
     */
    public static final Map<String, List<Header>> USER_AGENT_HEADERS = generateUserAgentHeaders();

    // Returns the system http.agent with control and non-ASCII characters replaced by '?'.
    private static String generateUserAgent() {
      String defaultUserAgent = System.getProperty("http.agent");
      String defaultUserAgentNormalized;
      if (!TextUtils.isEmpty(defaultUserAgent)) {
        int length = defaultUserAgent.length();
        StringBuilder sb = new StringBuilder(defaultUserAgent.length());
        for (int i = 0; i < length; i++) {
          char c = defaultUserAgent.charAt(i);
          // Keeps tab and the printable ASCII range from space through '~'. Other control
          // characters, DEL and anything above it become '?', so an agent containing 'é' gets '?'
          // in its place.
          if ((c > '\u001f' || c == '\t') && c < '\u007f') {
            sb.append(c);
          } else {
            sb.append('?');
          }
        }
        defaultUserAgentNormalized = sb.toString();
      } else {
        // A null or empty agent is returned as is, and generateUserAgentHeaders then leaves out
        // the User-Agent entry.
        defaultUserAgentNormalized = defaultUserAgent;
      }
      return defaultUserAgentNormalized;
    }

    private static Map<String, List<Header>> generateUserAgentHeaders() {
      String userAgent = generateUserAgent();
      Map<String, List<Header>> result = new HashMap<>(2);
      if (!TextUtils.isEmpty(userAgent)) {
        result.put("User-Agent", Collections.<Header>singletonList(new StringHeader(userAgent)));
      }
      return Collections.unmodifiableMap(result);
    }
  }
}
