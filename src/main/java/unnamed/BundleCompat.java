/*
 * Reads a typed Parcelable from a Bundle across Android versions. On API 34 and later it uses the
 * class-checked Bundle getter. Older versions fetch the value untyped and keep it only if it is an
 * instance of the class.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BundleCompat {

    public static <T> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) return Api34.getParcelable(bundle, key, clazz);

        Parcelable value = bundle.getParcelable(key);
        // A missing key and a value of another type both give null rather than a
        // ClassCastException.
        if (clazz.isInstance(value)) return clazz.cast(value);
        else return null;
    }

    /**
     * Wraps the Bundle getters that take a class; getParcelableCompat reaches it only when SDK_INT
     * is at least 34.
     */
    public static final class Api34 {

        public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }
    }
}
