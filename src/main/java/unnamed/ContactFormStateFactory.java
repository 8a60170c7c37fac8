/*
 * Supplies the callbacks for the add/edit contact form. Each call to invoke builds a new
 * ContactDataAdapter from five action objects, each naming a method and its JVM signature.
 * Keyboard hiding and photo picking are bound to the fragment. Photo removal and first and last
 * name edits are bound to the fragment's view model.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;
import com.belrelix.second.phone.feature.contact.ui.add.HideKeyboardAction;
import com.belrelix.second.phone.feature.contact.ui.add.OpenPhotoPickerAction;
import com.belrelix.second.phone.feature.contact.ui.add.LaunchCoroutineAction;
import com.belrelix.second.phone.feature.contact.ui.add.OnTextChanged;
import com.belrelix.second.phone.feature.contact.ui.add.OnNumberChanged;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function object, so a caller can create the adapter lazily by invoking it.
 */
public final class ContactFormStateFactory implements Function0 {
    /**
     * The adapter is built from this fragment, so it must outlive every adapter it creates.
     */
    public final AddEditContactFragment fragment;

    public ContactFormStateFactory(AddEditContactFragment addEditContactFragment) {
        this.fragment = addEditContactFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddEditContactFragment.Factory factory = AddEditContactFragment.Companion;
        AddEditContactFragment addEditContactFragment = this.fragment;
        // The view model is fetched when invoke runs, not when the factory is built, so invoke
        // must wait until the fragment's view model is available. The last two actions take the
        // edited name string; the first three pass nothing.
        return new ContactDataAdapter(new HideKeyboardAction(0, addEditContactFragment, EmptyDismissListener.class, "hideKeyboard", "hideKeyboard(Landroidx/fragment/app/Fragment;Landroid/view/View;Landroid/view/Window;)V", 1), new OpenPhotoPickerAction(0, addEditContactFragment, AddEditContactFragment.class, "onEditPhoto", "onEditPhoto()V", 0), new LaunchCoroutineAction(0, addEditContactFragment.getViewModel2(), AddEditContactViewModel.class, "onRemovePhoto", "onRemovePhoto()V", 0), new OnTextChanged(1, addEditContactFragment.getViewModel2(), AddEditContactViewModel.class, "onEditFirstName", "onEditFirstName(Ljava/lang/String;)V", 0), new OnNumberChanged(1, addEditContactFragment.getViewModel2(), AddEditContactViewModel.class, "onEditLastName", "onEditLastName(Ljava/lang/String;)V", 0));
    }
}
