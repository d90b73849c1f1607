/*
 * Exposes a Java element's annotations as annotation descriptors, mapping each raw annotation on
 * first use through a memoized function built by the storage manager reached through c. Iteration
 * and lookup by name both go through that cache, and both can also use a descriptor supplied by
 * JavaAnnotationMapper.
 */
package app.annotations

import app.mapping.JavaAnnotationMapper
import app.structure.JavaAnnotation
import app.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

/* Annotations of a Java element, resolved on demand and cached per annotation */
internal class LazyAnnotations(private val c: ResolverContext, private val annotationOwner: JavaAnnotationOwner,
    private val includeAnnotationsFromJavadocDeprecated: Boolean = false): Annotations {
    /**
     * Values may be null, so an annotation that maps to nothing is skipped by iterator and falls
     * back to the mapper in findAnnotation.
     */
    private val cache = c.components.storageManager.createMemoizedFunctionWithNullableValues<JavaAnnotation, AnnotationDescriptor> { annotation -> JavaAnnotationMapper.mapOrResolve(annotation, c, includeAnnotationsFromJavadocDeprecated) }
    /**
     * Javadoc-only deprecation counts as non-empty because iterator may still add a deprecated
     * descriptor.
     */
    override fun isEmpty(): Boolean =
            annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc
    /**
     * With two annotations, one mapping to null, and no deprecation found, the list holds one
     * descriptor; the appended null is removed by filterNotNull.
     */
    override fun iterator(): MutableIterator<AnnotationDescriptor> =
            annotationOwner.annotations.asSequence()
                    .mapNotNull { cache(it) }
                    .plus(JavaAnnotationMapper.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, c))
                    .filterNotNull()
                    .toMutableList()
                    .iterator()
    /**
     * If the owner has the annotation but the cache yields null, the elvis falls back to the
     * mapper's lookup.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
            annotationOwner.findAnnotation(fqName)?.let { cache(it) } ?: JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)

    /**
     * Goes through findAnnotation, so a check resolves and caches the descriptor too.
     */
    override fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null
}
