/*
 * Checks once at class load whether java.sql.Date exists. If it does, it sets up two Gson date
 * types that turn a parsed java.util.Date into a java.sql.Date or Timestamp with the same
 * millisecond time, plus Gson's adapter factories for java.sql Date, Time and Timestamp. If the
 * check fails, all five fields are null, so callers must test SQL_TYPES_SUPPORTED before using any
 * of them.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Type adapters for {@code java.sql} types.
 */
public final class SqlDateTypeAdapters {

  public static final boolean SQL_TYPES_SUPPORTED;
  static {
    boolean sqlTypesSupported;
    try {
      Class.forName("java.sql.Date");
      sqlTypesSupported = true;
    } catch (ClassNotFoundException e) {
      sqlTypesSupported = false;
    }
    SQL_TYPES_SUPPORTED = sqlTypesSupported;
  }

  public static DefaultDateTypeAdapter.DateType sqlDateFactory;
  public static DefaultDateTypeAdapter.DateType sqlTimestampFactory;
  public static JsonAdapterFactory sqlDateAdapter;
  public static JsonAdapterFactory sqlTimeAdapter;
  public static JsonAdapterFactory sqlTimestampAdapter;


  static {
    if (SQL_TYPES_SUPPORTED) {
      sqlDateFactory = new DefaultDateTypeAdapter.DateType(Date.class) {
        // Only the epoch milliseconds carry over; for example, a Date at 1000 ms becomes a
        // java.sql.Date of 1000 ms.
        @Override public final java.util.Date deserialize(java.util.Date date) {
          return new Date(date.getTime());
        }
      };
      sqlTimestampFactory = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
        @Override public final java.util.Date deserialize(java.util.Date date) {
          return new Timestamp(date.getTime());
        }
      };
      sqlDateAdapter = SqlDateTypeAdapter.FACTORY;
      sqlTimeAdapter = SqlTimeTypeAdapter.FACTORY;
      sqlTimestampAdapter = SqlTimestampTypeAdapter.FACTORY;
    } else {
      sqlDateFactory = null;
      sqlTimestampFactory = null;
      sqlDateAdapter = null;
      sqlTimeAdapter = null;
      sqlTimestampAdapter = null;
    }
  }
}
