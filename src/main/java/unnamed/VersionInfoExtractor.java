/*
 * Version extractor that casts the given object to Context and returns the string
 * FirebaseCommonRegistrar.a gives for it; it also offers a two-entry map builder.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.HashMap;

public final class VersionInfoExtractor implements LibraryVersionComponent.VersionExtractor {
    public static HashMap mapOf(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        // If key2 equals key1, the second put overwrites the first, leaving one entry that holds
        // value2.
        map.put(key2, value2);
        return map;
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.a((Context)context);
    }
}
