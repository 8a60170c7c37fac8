/*
 * Holds one WebView converter boundary interface, fixed at construction and exposed as a public
 * final field that callers read directly.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ConverterHolder {
    public final WebkitToCompatConverterBoundaryInterface mConverterBoundaryInterface;

    public ConverterHolder(@NonNull WebkitToCompatConverterBoundaryInterface converter) {
        this.mConverterBoundaryInterface = converter;
    }
}
