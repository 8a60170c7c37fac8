package unnamed;

import kotlin.jvm.functions.Function2;

public final class PhoneApiRepositoryFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope dependencyScope = (DependencyScope) obj;
        ArgsBundle argsBundle = (ArgsBundle) obj2;
        // Calling getClass() makes a null scope or bundle fail at once with NullPointerException.
        dependencyScope.getClass();
        argsBundle.getClass();
        ClassReferenceFactory classReferenceFactory = ClassReferences.factory;
        IntegrityApi integrityApi = (IntegrityApi) dependencyScope.get(classReferenceFactory.classOf(IntegrityApi.class), null, null);
        JsonConverter jsonConverter = (JsonConverter) dependencyScope.get(classReferenceFactory.classOf(JsonConverter.class), null, null);
        // The constructor takes the converter first and the integrity API second, the reverse of
        // lookup order.
        return new PhoneApiRepository(jsonConverter, integrityApi);
    }
}
