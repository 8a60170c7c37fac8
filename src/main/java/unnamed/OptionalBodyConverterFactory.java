/*
 * Retrofit converter factory for response bodies declared as java.util.Optional of some type. It
 * asks Retrofit for the converter of the inner type and wraps it, so each converted value, null
 * included, comes back inside an Optional.
 */
package unnamed;

import android.annotation.TargetApi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@TargetApi(24)
@IgnoreJRERequirement
public final class OptionalBodyConverterFactory extends Converter.Factory {
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other factories
        // are tried.
        if (Types.getRawType(type) != Optional.class) {
            return null;
        }
        // The cast needs Optional to be declared with a type argument; a raw Optional throws
        // ClassCastException here.
        return new OptionalBodyConverter<>(retrofit.responseBodyConverter(Types.getParameterUpperBound(0, (ParameterizedType) type), annotations));
    }

    @IgnoreJRERequirement
    public static final class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
        public final Converter<ResponseBody, T> delegate;

        public OptionalBodyConverter(Converter<ResponseBody, T> converter) {
            this.delegate = converter;
        }

        @Override
        public final Optional<T> convert(ResponseBody responseBody) throws IOException {
            return Optional.ofNullable(this.delegate.convert(responseBody));
        }
    }
}
