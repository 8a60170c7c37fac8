/*
 * Contract for a function-like declaration: modifier flags, links to its original and container,
 * type substitution, and a fluent builder that produces altered copies.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDeclaration extends CallableMember {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isSuspendable();

    boolean isTailrec();

    /**
     * The wildcard lets implementations return a builder typed to their own subtype, so build() on
     * it yields that subtype.
     */
    @NotNull
    FunctionDeclaration.Builder<? extends FunctionDeclaration> newCopyBuilder();

    @NotNull
    FunctionDeclaration getOriginal();

    @Nullable
    FunctionDeclaration getContainingDeclaration();

    /**
     * May return null, so callers must handle a substitution that yields no declaration.
     */
    @Nullable
    FunctionDeclaration substitute(@NotNull Substitutor substitutor);

    public interface Builder<D extends FunctionDeclaration> {
        /**
         * Returns the raw Builder type, so a chain continued from this call loses D and its
         * build() is typed only as FunctionDeclaration.
         */
        @NotNull
        Builder setAnnotations(@NotNull AnnotationList annotations);

        @NotNull
        Builder setCopyOverrides();

        @NotNull
        Builder<D> setCopyOf(@NotNull CallableMember.Origin copyOf);

        @NotNull
        Builder<D> setDispatchReceiverParameter(@NotNull ReceiverParameter dispatchReceiverParameter);

        /**
         * Takes a nullable receiver, so passing null is allowed here, unlike the dispatch receiver
         * setter.
         */
        @NotNull
        Builder setExtensionReceiverParameter(@Nullable ContextualCopyable extensionReceiverParameter);

        @NotNull
        Builder<D> setHiddenToOverrideBridge();

        @NotNull
        Builder<D> setKind(@NotNull MemberKind kind);

        @NotNull
        Builder<D> setName(@NotNull Identifier name);

        @NotNull
        Builder<D> setOriginal();

        @NotNull
        Builder<D> setOwner(@Nullable DeclarationOwner owner);

        @NotNull
        Builder<D> setPreserveSourceElement();

        @NotNull
        Builder<D> setReturnType(@NotNull TypeRef returnType);

        @NotNull
        Builder<D> setRetainCopy();

        @NotNull
        Builder setSignatureChange();

        @NotNull
        Builder<D> setSubstitution(@NotNull TypeMapping substitution);

        @NotNull
        Builder<D> setTypeParameters(@NotNull TypeParameterSet typeParameters);

        @NotNull
        Builder<D> setValueParameters(@NotNull List<TypeNode> valueParameters);

        @NotNull
        Builder<D> setVisibility(@NotNull VisibilityLevel visibility);

        /**
         * Nullable result: every caller must check for null before using the built declaration.
         */
        @Nullable
        D build();
    }
}
