/*
 * Holds one tag spec and six component specs for font, size, color, style, weight and spacing. The
 * tag spec serves as the delegate, and its core serves as the spec core. createBuilder returns a
 * builder with all seven slots set to null.
 */
package unnamed;

public final class ComponentSpecHolder extends DelegatingIntegerBase {
    public final TagSpec tagSpec;
    public final ComponentSpec fontSpec, colorSpec, styleSpec, sizeSpec, spacingSpec, weightSpec;

    /**
     * Parameters take size before color, unlike the field declarations, so callers must pass
     * arguments in parameter order.
     */
    public ComponentSpecHolder(TagSpec tagSpec, ComponentSpec fontSpec, ComponentSpec sizeSpec, ComponentSpec colorSpec, ComponentSpec styleSpec, ComponentSpec weightSpec, ComponentSpec spacingSpec) {
        super(29);
        this.tagSpec = tagSpec;
        this.fontSpec = fontSpec;
        this.sizeSpec = sizeSpec;
        this.colorSpec = colorSpec;
        this.styleSpec = styleSpec;
        this.weightSpec = weightSpec;
        this.spacingSpec = spacingSpec;
    }

    @Override
    public final SpecCore getSpecCore() {
        // Reads core straight from the tag spec, so a null tag spec makes this throw
        // NullPointerException.
        return this.tagSpec.core;
    }

    @Override
    public final SpecDelegate getDelegate() {
        return this.tagSpec;
    }

    public static ComponentSpecBuilder createBuilder() {
        ComponentSpecBuilder builder = new ComponentSpecBuilder();
        builder.tagSpec = null;
        builder.fontSpec = null;
        builder.sizeSpec = null;
        builder.colorSpec = null;
        builder.styleSpec = null;
        builder.weightSpec = null;
        builder.spacingSpec = null;
        return builder;
    }
}
