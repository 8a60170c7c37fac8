/*
 * Builds an AddEditContactViewModel from a dependency scope and a parameter holder. The screen
 * arguments come from the first call parameter, and three services are looked up in the scope by
 * class with no qualifier. The StringBuilderFactory given at construction is passed through
 * unchanged.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactArgs;

import kotlin.jvm.functions.Function2;

public final class AddEditContactFactory implements Function2 {
    public final StringBuilderFactory propertyName2;

    public AddEditContactFactory(StringBuilderFactory propertyName2) {
        this.propertyName2 = propertyName2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException for any other argument types, and the getClass calls
        // below throw NullPointerException on null arguments before anything is resolved.
        DependencyScope scope = (DependencyScope) o;
        ParametersHolder2 parameters = (ParametersHolder2) o1;
        scope.getClass();
        parameters.getClass();
        return new AddEditContactViewModel(
                (AddEditContactArgs) parameters.elementAt(0, ClassQualifiers.factory.kotlinClass(AddEditContactArgs.class)),
                (FileResolver) scope.get(ClassQualifiers.factory.kotlinClass(FileResolver.class), null, null),
                (ContactRepository) scope.get(ClassQualifiers.factory.kotlinClass(ContactRepository.class), null, null),
                this.propertyName2, (Analytics) scope.get(ClassQualifiers.factory.kotlinClass(Analytics.class), null, null));
    }
}
