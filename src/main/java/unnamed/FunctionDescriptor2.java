/*
 * Read-only description of a function declaration: its receivers, return type, type and value
 * parameters, the functions it overrides, and typed user data looked up by key.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor2 extends ScopedSourceHolder, DeclarationNode, SubstitutableNode<FunctionDescriptor2> {

    interface UserDataKey<V> {
    }

    @NotNull
    FunctionDescriptor2 getOriginal();

    @Nullable
    <V> V getUserData(UserDataKey<V> userDataKey);

    boolean hasStableParameterNames();

    @Nullable
    ReceiverParameter getDispatchReceiverParameter();

    @Nullable
    ReceiverParameter getExtensionReceiverParameter();

    @NotNull
    List<ReceiverParameter> getContextReceiverParameters();

    /**
     * Nullable, unlike the list and collection getters, which are all marked not null.
     */
    @Nullable
    ResolvedType getReturnType();

    @NotNull
    Collection<? extends FunctionDescriptor2> getOverriddenDescriptors();

    @NotNull
    List<TypeParameterNode> getTypeParameters();

    @NotNull
    List<TypeNode> getValueParameters();
}
