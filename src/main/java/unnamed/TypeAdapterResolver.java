/*
 * Resolves serializers, held as MutableFlowHolder, for Kotlin classes and types. createTypeAdapter
 * matches a class exactly against built-in collection, map, pair, triple and array shapes, builds
 * the serializer from already-resolved argument serializers, and falls back to SerializerLookup
 * for anything else. resolveAdapter and resolveAdapterForType wrap TypeMapper and
 * TypeSerializerLookup and throw SerializationException naming the class when nothing is found.
 * resolveAdapters maps a list of types either strictly or returning null on the first miss.
 * findFallbackAdapter tries the lookup first and then a table of built-in serializers.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeAdapterResolver {
    /**
     * Returns null only when no built-in shape matches and the lookup also finds nothing.
     * arrayList must hold the argument serializers in type-parameter order: one for lists, sets
     * and arrays, two for maps, entries and pairs, and three for triples. Fewer entries throw
     * IndexOutOfBoundsException.
     */
    @Nullable
    public static final MutableFlowHolder createTypeAdapter(@NotNull KClass kClass, @NotNull ArrayList arrayList,
                                                             @NotNull Function0 elementClassProvider) {
        kClass.getClass();
        ClassQualifierProvider qualifiers = ClassQualifiers.instance;
        MutableFlowHolder adapter;
        // Matching is by exact class equality, so Collection, List and ArrayList all get
        // ArraySerializer. A class such as LinkedList misses every branch and goes to the lookup.
        if (!kClass.equals(qualifiers.of(Collection.class)) && !kClass.equals(qualifiers.of(List.class))
                && !kClass.equals(qualifiers.of(List.class)) && !kClass.equals(qualifiers.of(ArrayList.class))) {
            // HashSet gets HashSetBuilder, while Set and LinkedHashSet get
            // LinkedHashSetSerializer2.
            if (kClass.equals(qualifiers.of(HashSet.class))) {
                adapter = new HashSetBuilder<>((MutableFlowHolder) arrayList.get(0));
            } else if (!kClass.equals(qualifiers.of(Set.class)) && !kClass.equals(qualifiers.of(Set.class))
                    && !kClass.equals(qualifiers.of(LinkedHashSet.class))) {
                // HashMap gets MapSerializer, while Map and LinkedHashMap get
                // LinkedHashMapSerializer.
                if (kClass.equals(qualifiers.of(HashMap.class))) {
                    adapter = new MapSerializer<>((MutableFlowHolder) arrayList.get(0),
                            (MutableFlowHolder) arrayList.get(1));
                } else if (!kClass.equals(qualifiers.of(Map.class)) && !kClass.equals(qualifiers.of(Map.class))
                        && !kClass.equals(qualifiers.of(LinkedHashMap.class))) {
                    // The entry, pair and triple shapes null-check each argument serializer, so a
                    // null element throws NullPointerException here.
                    if (kClass.equals(qualifiers.of(Map.Entry.class))) {
                        MutableFlowHolder first = (MutableFlowHolder) arrayList.get(0);
                        MutableFlowHolder second = (MutableFlowHolder) arrayList.get(1);
                        first.getClass();
                        second.getClass();
                        adapter = new MapEntrySerializer<>(first, second);
                    } else if (kClass.equals(qualifiers.of(Pair.class))) {
                        MutableFlowHolder first = (MutableFlowHolder) arrayList.get(0);
                        MutableFlowHolder second = (MutableFlowHolder) arrayList.get(1);
                        first.getClass();
                        second.getClass();
                        adapter = new PairSerializer<>(first, second);
                    } else if (kClass.equals(qualifiers.of(TripleValue.class))) {
                        MutableFlowHolder first = (MutableFlowHolder) arrayList.get(0);
                        MutableFlowHolder second = (MutableFlowHolder) arrayList.get(1);
                        MutableFlowHolder third = (MutableFlowHolder) arrayList.get(2);
                        first.getClass();
                        second.getClass();
                        third.getClass();
                        adapter = new TripleAdapterHolder<>(first, second, third);
                    } else if (AnnotationReflector.toJavaClass(kClass).isArray()) {
                        Object invoke = elementClassProvider.invoke();
                        invoke.getClass();
                        KClass elementClass = (KClass) invoke;
                        MutableFlowHolder elementAdapter = (MutableFlowHolder) arrayList.get(0);
                        elementAdapter.getClass();
                        adapter = new ObjectArrayAdapter<>(elementClass, elementAdapter);
                    } else {
                        adapter = null;
                    }
                } else {
                    adapter = new LinkedHashMapSerializer<>((MutableFlowHolder) arrayList.get(0),
                            (MutableFlowHolder) arrayList.get(1));
                }
            } else {
                adapter = new LinkedHashSetSerializer2<>((MutableFlowHolder) arrayList.get(0));
            }
        } else {
            adapter = new ArraySerializer<>((MutableFlowHolder) arrayList.get(0));
        }
        // When no shape matched, the class and all argument serializers go to SerializerLookup,
        // and its result is returned as is, possibly null.
        if (adapter == null) {
            MutableFlowHolder[] adapters = (MutableFlowHolder[]) arrayList.toArray(new MutableFlowHolder[0]);
            MutableFlowHolder[] adaptersCopy = Arrays.copyOf(adapters, adapters.length);
            return SerializerLookup.findSerializer(AnnotationReflector.toJavaClass(kClass),
                    Arrays.copyOf(adaptersCopy, adaptersCopy.length));
        }
        return adapter;
    }

    /**
     * Strict form: asks TypeMapper with its flag set to true and turns a null answer into a
     * SerializationException carrying the type's class name.
     */
    @NotNull
    public static final MutableFlowHolder<Object> resolveAdapter(@NotNull CoroutineElement coroutineElement,
                                                                  @NotNull KType kType) {
        coroutineElement.getClass();
        kType.getClass();
        MutableFlowHolder<Object> mapType = TypeMapper.mapType(coroutineElement, kType, true);
        if (mapType == null) {
            KClass kClass = SerializersUtils.kClassOf(kType);
            throw new SerializationException(SerializersUtils.nameOf(kClass));
        }
        return mapType;
    }

    /**
     * Same strict contract for a java.lang.reflect.Type: a null from resolveFallback becomes a
     * SerializationException naming the raw class.
     */
    @NotNull
    public static final MutableFlowHolder<Object> resolveAdapterForType(@NotNull CoroutineElement coroutineElement,
                                                                         @NotNull Type type) {
        coroutineElement.getClass();
        type.getClass();
        MutableFlowHolder<Object> resolveFallback = TypeSerializerLookup.resolveFallback(coroutineElement, type, true);
        if (resolveFallback == null) {
            Class rawClass = TypeSerializerLookup.rawClassOf(type);
            rawClass.getClass();
            throw new SerializationException(SerializersUtils.nameOf(ClassQualifiers.instance.of(rawClass)));
        }
        return resolveFallback;
    }

    /**
     * Looks up with no argument serializers first; only when that yields null does it consult
     * BuiltinSerializers, which may also yield null.
     */
    @Nullable
    public static final <T> MutableFlowHolder<T> findFallbackAdapter(@NotNull KClass<T> kClass) {
        kClass.getClass();
        MutableFlowHolder[] noArguments = new MutableFlowHolder[0];
        MutableFlowHolder serializer = SerializerLookup.findSerializer(AnnotationReflector.toJavaClass(kClass),
                Arrays.copyOf(noArguments, 0));
        if (serializer == null) {
            return (MutableFlowHolder) BuiltinSerializers.instance.get(kClass);
        }
        return serializer;
    }

    /**
     * Resolves each type in order into a list as long as the input; an empty input gives an empty
     * list in both modes.
     */
    @Nullable
    public static final ArrayList resolveAdapters(@NotNull CoroutineElement coroutineElement,
                                                   @NotNull List list, boolean z) {
        coroutineElement.getClass();
        list.getClass();
        // With z true, every type must resolve or resolveAdapter throws. With z false, TypeMapper
        // is asked with false and the first null abandons the whole list. For example, for [Int,
        // Unknown] the first mode throws naming Unknown and the second returns null.
        if (z) {
            Iterable<KType> iterable = list;
            // The capacity hint comes from sizeOrDefault, with 10 passed as its default.
            ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
            for (KType object : iterable) {
                arrayList.add(resolveAdapter(coroutineElement, object));
            }
            return arrayList;
        } else {
            Iterable<KType> iterable = list;
            ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
            for (KType object : iterable) {
                object.getClass();
                MutableFlowHolder<Object> mapType = TypeMapper.mapType(coroutineElement, object, false);
                if (mapType == null) {
                    return null;
                }
                arrayList.add(mapType);
            }
            return arrayList;
        }
    }
}
