/*
 * Adds nothing to BaseBuilder and only passes its argument to super.
 */
package unnamed;

public final class SavedStateViewModel extends BaseBuilder {

    public SavedStateViewModel(GeneratedMessageLite savedStateHandle) {
        super(savedStateHandle);
    }
}
