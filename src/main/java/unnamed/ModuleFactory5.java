/*
 * Builds one of two dependencies for a Koin definition, chosen by kind, resolving each constructor
 * argument from the given Scope by type with no qualifier or parameters.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;

public final class ModuleFactory5 implements Function2 {
    public final int kind;

    public ModuleFactory5(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 yields a FreeNumberInteractorImpl over the resolved number source and
            // repository.
            case 0:
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                return new FreeNumberInteractorImpl((FreeNumberSource) single.get(Reflection.getOrCreateKotlinClass(FreeNumberSource.class), null, null), (Repository) single.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
            // Every other kind yields a RecorderViewModel built from the recording repository,
            // file storage, resettable state holder and audio player, in that constructor order.
            default:
                Scope worker = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                return new RecorderViewModel((AudioRecordingRepository) worker.get(Reflection.getOrCreateKotlinClass(AudioRecordingRepository.class), null, null), (AppFileStorage) worker.get(Reflection.getOrCreateKotlinClass(AppFileStorage.class), null, null), (ResettableStateHolder) worker.get(Reflection.getOrCreateKotlinClass(ResettableStateHolder.class), null, null), (AudioPlayer) worker.get(Reflection.getOrCreateKotlinClass(AudioPlayer.class), null, null));
        }
    }
}
