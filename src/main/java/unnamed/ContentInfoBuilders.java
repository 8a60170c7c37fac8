/*
 * Thin wrapper around the platform ContentInfo.Builder constructor that creates a builder from
 * clip data and a source constant.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilders {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }
}
