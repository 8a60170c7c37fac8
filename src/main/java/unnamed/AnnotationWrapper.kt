/*
 * Wraps a java.lang.annotation.Annotation instance so it can be used as SourceInfo.
 */
package unnamed

import java.lang.annotation.Annotation

internal class AnnotationWrapper(val annotation: Annotation): SourceInfo
