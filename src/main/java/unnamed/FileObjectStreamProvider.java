/*
 * Serves two roles. As an InstanceFactory it returns a new empty ArrayList on each call. As the
 * file utility's stream provider, it hands the input stream to FileUtility.a and returns its
 * result.
 */
package unnamed;

import com.vungle.ads.internal.util.FileUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public final class FileObjectStreamProvider implements InstanceFactory, FileUtility.ObjectInputStreamProvider {
    @Override
    public Object newList() {
        return new ArrayList();
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }
}
