/*
 * Builds lr0 values by pairing an o67 package constant with a name made by yy4.e, and invertMap
 * returns a new map with keys and values swapped.
 */
package unnamed

private val javaLangAnnotationPackage = mq2("java.lang").c(yy4.e("annotation"))

fun systemClassId(className: String): lr0 = lr0(o67.a, yy4.e(className))

fun kotlinClassId(className: String): lr0 = lr0(o67.c, yy4.e(className))

fun invertMap(linkedMap: LinkedHashMap<*,*>): LinkedHashMap<*,*> {
    val entries = linkedMap.entries
    val collectionSize = hu0.n(entries, 10)
    val expectedCapacity = ai4.a(collectionSize)
    val capacity = if (expectedCapacity < 16) 16 else expectedCapacity
    var mutableMap = LinkedHashMap<Any?, Any?>(capacity)
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        // When two keys share a value, the later key wins: {a=1, b=1} gives {1=b}, and that entry
        // keeps the place where value 1 was first put.
        mutableMap.put(entry.value, entry.key)
    }
    return mutableMap
}

fun jvmClassId(className: yy4): lr0 = lr0(o67.h.g(), yy4.e(className.c() + o67.h.i().c()))

fun javaLangClassId(className: String): lr0 = lr0(o67.b, yy4.e(className))

fun unsignedClassId(classId: lr0): lr0 {
    val prefix = "U"
    return lr0(o67.a, yy4.e(prefix + classId.i().c()))
}
