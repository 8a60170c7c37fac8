package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * kind 0 builds FreeNumberInteractorImpl and any other kind builds RecorderViewModel. Each
 * dependency is resolved from the scope by class alone, with no qualifier or parameters.
 */
public final class ModuleFactory5 implements Function2 {
    public final int kind;

    public ModuleFactory5(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope single = (Scope) obj;
                ParametersHolder2 it = (ParametersHolder2) obj2;
                return new FreeNumberInteractorImpl((FreeNumberSource) single.get(ClassQualifiers.factory.kotlinClass(FreeNumberSource.class), null, null), (Repository) single.get(ClassQualifiers.factory.kotlinClass(Repository.class), null, null));
            default:
                Scope worker = (Scope) obj;
                ParametersHolder2 it2 = (ParametersHolder2) obj2;
                return new RecorderViewModel((AudioRecordingRepository) worker.get(ClassQualifiers.factory.kotlinClass(AudioRecordingRepository.class), null, null), (AppFileStorage) worker.get(ClassQualifiers.factory.kotlinClass(AppFileStorage.class), null, null), (ResettableStateHolder) worker.get(ClassQualifiers.factory.kotlinClass(ResettableStateHolder.class), null, null), (AudioPlayer) worker.get(ClassQualifiers.factory.kotlinClass(AudioPlayer.class), null, null));
        }
    }
}
