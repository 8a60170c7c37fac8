/*
 * Reads the annotations entry from TypeAttributes; when no entry is set, getAnnotations returns
 * wf.a.a instead of null.
 */
package unnamed

// 以属性类的全名登记编号，未设置时读取结果为 null
private val TypeAttributes.annotationsAttribute: AnnotationsTypeAttribute? by mc5(
    TypeAttributes.b.b(TypeAttributes.b.a, AnnotationsTypeAttribute::class.qualifiedName!!, yw7(TypeAttributes.b)))

public fun TypeAttributes.getAnnotations(): wf {
    var result: AnnotationsTypeAttribute? = annotationsAttribute
    // 未设置时返回默认值
    return result?.a ?: wf.a.a
}
