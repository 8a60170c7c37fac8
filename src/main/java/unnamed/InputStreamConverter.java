package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Converts a byte array into an {@link InputStream}.
 */
public final class InputStreamConverter implements ByteArrayLoader.ByteConverter {
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public Object convert(byte[] model) {
    return new ByteArrayInputStream(model);
  }
}
