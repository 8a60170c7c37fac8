/*
 * Plugs asset file descriptors into ResourceLoader. open reads the named asset through
 * AssetManager.openFd, getResourceClass reports the type, and release closes the descriptor when
 * the caller is done with it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorLoader extends ResourceLoader {
    @Override
    @NonNull
    public final Class<AssetFileDescriptor> getResourceClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void release(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    public AssetFileDescriptorLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Object open(AssetManager assetManager, String str) throws IOException {
        // openFd works only for assets stored uncompressed in the package; for any other asset it
        // throws FileNotFoundException.
        return assetManager.openFd(str);
    }
}
