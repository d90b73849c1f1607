// Stand-in for kotlin-reflect's JavaAnnotationMapper: java.lang.Deprecated and a @deprecated Javadoc
// tag stand for kotlin.Deprecated; any other annotation is resolved through the context.
package app.mapping

import app.annotations.ResolverContext
import app.structure.JavaAnnotation
import app.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

object JavaAnnotationMapper {
    private val javaDeprecated = FqName("java.lang.Deprecated")

    /**
     * Ignores isFreshlySupported; unlike kotlin-reflect, Java's Target, Retention and Documented
     * are not mapped to Kotlin ones.
     */
    fun mapOrResolve(annotation: JavaAnnotation, c: ResolverContext, isFreshlySupported: Boolean): AnnotationDescriptor? =
        if (annotation.fqName == javaDeprecated) null else c.components.resolveAnnotation(annotation.fqName)

    fun findMappedJavaAnnotation(kotlinName: FqName, owner: JavaAnnotationOwner, c: ResolverContext): AnnotationDescriptor? =
        if (kotlinName == StandardNames.FqNames.deprecated && (owner.findAnnotation(javaDeprecated) != null || owner.isDeprecatedInJavaDoc))
            c.components.resolveAnnotation(kotlinName)
        else null
}
