/*
 * Builds category lookup tables on each invocation. For every CategoryType it resolves the source
 * and target names through the mapper. It then records type to target, source to target and target
 * to source in three maps handed to CategoryMappings.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MappingsFactory implements Function0 {
    public final CategoryMapper mapper;

    public MappingsFactory(CategoryMapper categoryMapper) {
        mapper = categoryMapper;
    }

    @Override
    public final Object invoke() {
        EnumMap enumMap = new EnumMap(CategoryType.class);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        CategoryType[] values = CategoryType.values();
        int length = values.length;

        for (int i = 0; i < length; ++i) {
            CategoryType type = values[i];
            String sourceName = type.sourceKey.asString();
            // A null name fails with code 47 and a null built object with 48, stopping the whole
            // build.
            if (sourceName == null) {
                CategoryMapper.throwMissingCategory(47);
                throw null;
            }

            Object source = mapper.lookup(sourceName).build();
            if (source == null) {
                CategoryMapper.throwMissingCategory(48);
                throw null;
            }

            String targetName = type.targetKey.asString();
            if (targetName == null) {
                CategoryMapper.throwMissingCategory(47);
                throw null;
            }

            Object target = mapper.lookup(targetName).build();
            if (target == null) {
                CategoryMapper.throwMissingCategory(48);
                throw null;
            }

            enumMap.put(type, target);
            // Types sharing a source or target overwrite earlier entries, so these maps keep the
            // last type's pairing.
            hashMap.put(source, target);
            hashMap2.put(target, source);
        }

        return new CategoryMapper.CategoryMappings(enumMap, hashMap, hashMap2);
    }
}
