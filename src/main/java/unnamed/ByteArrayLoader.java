package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A simple model loader for translating a byte array into a data type.
 *
 * @param <Data> The type of data that should be decoded from the byte array.
 */
public final class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
  public final ByteConverter<Data> converter;


  /**
   * Interface for converting bytes into an instance of the decode type.
   *
   * @param <Data> The datatype that byte arrays will be decoded into.
   */
  public interface ByteConverter<Data> {
    Data convert(byte[] model);

    Class<Data> getDataClass();
  }

  public ByteArrayLoader(ByteConverter<Data> converter) {
    this.converter = converter;
  }

  @Override
  public boolean canHandle(@NonNull byte[] model) {
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull byte[] model, int width, int height, @NonNull LoadOptions options) {
    return new LoadData<>(new FileKey(model), new ByteArrayFetcher<>(model, converter));
  }

  /**
   * Fetches data from a byte array.
   *
   * @param <Data> The type of data that can be retrieved from the model.
   */
  public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
    public final byte[] data;
    public final ByteConverter<Data> converter;

    public ByteArrayFetcher(byte[] data, ByteConverter<Data> converter) {
      this.data = data;
      this.converter = converter;
    }

    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull final DataCallback<? super Data> callback) {
      callback.onDataReady(converter.convert(data));
    }

    @NonNull
    @Override
    public DataSourceType getDataSource() {
      return DataSourceType.LOCAL;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }
  }

  /**
   * Factory for loading {@link InputStream}s from byte arrays.
   */
  public static final class InputStreamFactory
      implements ModelLoaderFactory<byte[], InputStream> {

    public InputStreamFactory() { }

    @NonNull
    @Override
    public ModelLoader<byte[], InputStream> build(@NonNull ModelLoaderContext context) {
      return new ByteArrayLoader<>(new InputStreamConverter());
    }
  }

  /**
   * Factory for loading {@link ByteBuffer}s from byte arrays.
   */
  public static final class ByteBufferFactory
      implements ModelLoaderFactory<byte[], ByteBuffer> {

    public ByteBufferFactory() { }

    @NonNull
    @Override
    public ModelLoader<byte[], ByteBuffer> build(@NonNull ModelLoaderContext context) {
      return new ByteArrayLoader<>(new ByteBufferConverter());
    }
  }
}
