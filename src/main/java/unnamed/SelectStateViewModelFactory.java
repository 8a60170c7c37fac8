/*
 * A Koin-style factory that creates a SelectStateViewModel. It combines caller-supplied
 * SelectStateArgs with a SavedStateStore and a NumbersRepository from the dependency scope.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.state.SelectStateArgs;

import kotlin.jvm.functions.Function2;

public final class SelectStateViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope dependencyScope = (DependencyScope) obj;
        ArgsBundle argsBundle = (ArgsBundle) obj2;
        dependencyScope.getClass();
        argsBundle.getClass();
        ClassReferenceFactory classReferenceFactory = ClassReferences.factory;
        // The caller must pass SelectStateArgs as the first parameter, at index 0. The store and
        // repository come from the scope's default bindings.
        return new SelectStateViewModel((SelectStateArgs) argsBundle.elementAt(0, classReferenceFactory.classOf(SelectStateArgs.class)), (SavedStateStore) dependencyScope.get(classReferenceFactory.classOf(SavedStateStore.class), null, null), (NumbersRepository) dependencyScope.get(classReferenceFactory.classOf(NumbersRepository.class), null, null));
    }
}
