/*
 * Tests LazyAnnotations against stub owners whose annotations are plain names. The resolver
 * records each name it is asked for and answers from a two-entry map. The first test checks that
 * listing twice gives the same descriptors, that unknown names are dropped, that
 * java.lang.Deprecated comes back as the kotlin deprecated descriptor, and that each name reaches
 * the resolver once. The second checks that an owner with no annotations but a Javadoc deprecation
 * is non-empty and yields that descriptor.
 */
package app.annotations

import app.structure.JavaAnnotation
import app.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A Java element's annotations: each resolved once, java.lang.Deprecated and Javadoc @deprecated as kotlin.Deprecated. */
class LazyAnnotationsTest {
    private class Annotation(override val fqName: FqName) : JavaAnnotation

    private class Owner(override val annotations: List<JavaAnnotation>, override val isDeprecatedInJavaDoc: Boolean = false) : JavaAnnotationOwner {
        override fun findAnnotation(fqName: FqName) = annotations.firstOrNull { it.fqName == fqName }
    }

    private class Descriptor(private val name: FqName) : AnnotationDescriptor {
        /**
         * getType throws, so any use of an annotation's type during these tests fails them.
         */
        override fun getType(): KotlinType = throw UnsupportedOperationException()
        override fun getFqName() = name
        override fun getAllValueArguments() = mutableMapOf<Name, ConstantValue<*>>()
        override fun getSource(): SourceElement = SourceElement.NO_SOURCE
    }

    private val deprecated = StandardNames.FqNames.deprecated
    private val used = FqName("test.Used")
    private val unknown = FqName("test.Unknown")
    private val descriptors = listOf(used, deprecated).associateWith { Descriptor(it) }
    private val resolved = mutableListOf<FqName>()
    /**
     * The resolver lambda logs each requested name into resolved and returns the map entry, or
     * null for an unknown name.
     */
    private val context = ResolverContext(ResolverContext.Components(LockBasedStorageManager("test")) { resolved += it; descriptors[it] })

    @Test
    fun resolvesEachAnnotationOnce() {
        val annotations = LazyAnnotations(context, Owner(listOf(Annotation(used), Annotation(unknown), Annotation(FqName("java.lang.Deprecated")))))
        val expected = listOf(descriptors[used], descriptors[deprecated])
        assertEquals(expected, annotations.toList())
        assertEquals(expected, annotations.toList())
        assertSame(descriptors[used], annotations.findAnnotation(used))
        assertSame(descriptors[deprecated], annotations.findAnnotation(deprecated))
        assertNull(annotations.findAnnotation(unknown))
        // deprecated is filtered out, so how often it is resolved is left open. used and unknown
        // must each appear exactly once, in owner order, despite two toList calls and the lookups.
        assertEquals(listOf(used, unknown), resolved.filter { it != deprecated })
    }

    @Test
    fun javadocDeprecationAloneCounts() {
        assertTrue(LazyAnnotations(context, Owner(emptyList())).isEmpty())
        val javadoc = LazyAnnotations(context, Owner(emptyList(), isDeprecatedInJavaDoc = true))
        assertFalse(javadoc.isEmpty())
        assertEquals(listOf(descriptors[deprecated]), javadoc.toList())
        assertTrue(javadoc.hasAnnotation(deprecated))
    }
}
