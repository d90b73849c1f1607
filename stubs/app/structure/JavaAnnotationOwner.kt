// Stand-in for kotlin-reflect's JavaAnnotationOwner: a Java element with its annotations.
package app.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface JavaAnnotationOwner {
    val annotations: Collection<JavaAnnotation>
    val isDeprecatedInJavaDoc: Boolean

    fun findAnnotation(fqName: FqName): JavaAnnotation?
}
