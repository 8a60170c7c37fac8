package unnamed;

import java.nio.ByteBuffer;

/**
 * Converts a byte array into a {@link ByteBuffer}.
 */
public final class ByteBufferConverter implements ByteArrayLoader.ByteConverter {
  @Override
  public Object convert(byte[] model) {
    return ByteBuffer.wrap(model);
  }

  @Override
  public Class<ByteBuffer> getDataClass() {
    return ByteBuffer.class;
  }
}
