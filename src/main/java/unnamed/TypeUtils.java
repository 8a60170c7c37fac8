/*
 * Singleton grouping unrelated helpers. It holds static mappings over Kotlin type model objects,
 * and a neighbor provider that walks from a function to the originals of the functions it
 * overrides. It also acts as a selection listener that starts a model when it is selected and does
 * nothing when it is deselected.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TypeUtils implements SelectionListener, Callbacks.Neighbors {
    public static final TypeUtils instance = new TypeUtils();

    @NotNull
    public static final ProjectionKind toProjectionKind(@NotNull Variance $receiver) {
        $receiver.getClass();
        // The mapping follows declaration order: ordinal 0 gives INV, 1 gives IN and 2 gives OUT;
        // any other ordinal reaches noWhenBranchMatched.
        int iOrdinal = $receiver.ordinal();
        if (iOrdinal == 0) {
            return ProjectionKind.INV;
        }
        if (iOrdinal == 1) {
            return ProjectionKind.IN;
        }
        if (iOrdinal != 2) {
            Unreachable.noWhenBranchMatched();
            return null;
        }
        return ProjectionKind.OUT;
    }

    public static final boolean isSimpleClassType(@NotNull KotlinType $this$isSimpleClassType) {
        $this$isSimpleClassType.getClass();
        UnwrappedType unwrapped = $this$isSimpleClassType.unwrap();
        // True for an error type, whether it is the unwrapped type itself or the delegate of a
        // wrapped type one level down.
        return unwrapped instanceof ErrorType
                || unwrapped instanceof WrappedType && ((WrappedType) unwrapped).getDelegate() instanceof ErrorType;
    }

    @Override
    public Iterable getChildren(Object it) {
        CallableDescriptor functionDescriptor = (FunctionDescriptor2) it;
        int marker = BinaryVersion.MARKER;
        Iterable collectionB = (Iterable) functionDescriptor.getOverriddenDescriptors();
        // The list is sized from the overridden collection, so each neighbor is the original of
        // one overridden descriptor, in the same order.
        ArrayList arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(collectionB, 10));
        for (FunctionDescriptor2 descriptor : (Iterable<FunctionDescriptor2>) collectionB) {
            arrayList.add(descriptor.getOriginal());
        }
        return arrayList;
    }

    @Override
    public void onSelected(@NonNull LifecycleOwnerCompat model) {
        model.onStart();
    }

    @Override
    public void onDeselected(@NonNull LifecycleOwnerCompat model) {
    }
}
