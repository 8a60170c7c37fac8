package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeFactory2 implements Function2 {
    public final int classId;

    public ScopeFactory2(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = classId;
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                scope.getClass();
                parametersHolder.getClass();
                return new ContactsLocalDataSource(ModelMapper.map(scope));
            default:
                scope.getClass();
                parametersHolder.getClass();
                return new AdManagerImpl((CoroutineHolder) scope.get(Reflection.factory.getOrCreateKotlinClass(CoroutineHolder.class), null, null), (Controller) scope.get(Reflection.factory.getOrCreateKotlinClass(Controller.class), null, null), (SettingsRepository) scope.get(Reflection.factory.getOrCreateKotlinClass(SettingsRepository.class), null, null), (AnalyticsTracker2) scope.get(Reflection.factory.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null), (EventTracker) scope.get(Reflection.factory.getOrCreateKotlinClass(EventTracker.class), null, null), (AppStateHolder) scope.get(Reflection.factory.getOrCreateKotlinClass(AppStateHolder.class), null, null));
        }
    }
}
