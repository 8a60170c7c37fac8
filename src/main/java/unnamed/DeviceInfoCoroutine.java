/*
 * Collects build properties of the device into a list of fields and hands that list, together with
 * the collector, to DeviceFingerprintWriter. It builds fifteen fields in a fixed order and returns
 * the writer's result as the coroutine's result.
 */
package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceInfoCoroutine extends SuspendLambda implements Function2 {
    public final DeviceInfoCollector this$0;

    public DeviceInfoCoroutine(DeviceInfoCollector deviceInfoCollector, Continuation continuation) {
        super(2, continuation);
        this.this$0 = deviceInfoCollector;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceInfoCoroutine(this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceInfoCoroutine) create((SyncContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ListBuilder2 listBuilderW = DeviceFieldList.newBuilder();
        // The array index is the field's position in the final list, so inserting or reordering
        // entries shifts every later value.
        DeviceField[] fields = new DeviceField[15];
        fields[0] = DeviceInfoCollector.stringField(Build.MANUFACTURER);
        fields[1] = DeviceInfoCollector.stringField(Build.MODEL);
        fields[2] = DeviceInfoCollector.stringField(Build.DEVICE);
        fields[3] = DeviceInfoCollector.stringField(Build.HARDWARE);
        fields[4] = DeviceInfoCollector.stringField(Build.FINGERPRINT);
        fields[5] = DeviceInfoCollector.stringField(Build.PRODUCT);
        fields[6] = DeviceInfoCollector.stringField(Build.BOARD);
        fields[7] = DeviceInfoCollector.stringField(Build.BRAND);
        // The supported ABIs are flattened into one string, so two ABIs give a value of the form
        // [first,second].
        fields[8] = DeviceInfoCollector.stringField(ArraysKt.joinToString(Build.SUPPORTED_ABIS, ",", "[", "]", null, 56));
        long time = Build.TIME;
        ProtoBuilder timeBuilder = DeviceField.newBuilder();
        timeBuilder.ensureMutable();
        ((DeviceField) timeBuilder.instance).resetValue();
        fields[9] = (DeviceField) timeBuilder.build();
        fields[10] = DeviceInfoCollector.stringField(Build.ID);
        fields[11] = DeviceInfoCollector.stringField(Build.BOOTLOADER);
        fields[12] = DeviceInfoCollector.stringField(Build.DISPLAY);
        fields[13] = DeviceInfoCollector.stringField(Build.TYPE);
        fields[14] = DeviceInfoCollector.stringField(Build.TAGS);
        // All fifteen slots must be filled before this call, since the whole array is turned into
        // the list at once.
        listBuilderW.addAll((Iterable) CollectionOps.listOf(fields));
        DeviceFieldList sample = (DeviceFieldList) listBuilderW.build();
        return DeviceFingerprintWriter.write(this.this$0, sample);
    }
}
