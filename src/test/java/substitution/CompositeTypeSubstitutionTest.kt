/*
 * Tests CompositeTypeSubstitution.create with map-backed substitutions. An empty side makes create
 * return the other side itself. Otherwise a projection comes from the first substitution when it
 * has one, else from the second, and a top-level type goes through the first and then the second.
 */
package substitution

import kotlin.reflect.jvm.internal.impl.types.Variance
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

/** Composing: an empty side is dropped; the first substitution's projection wins, and the second applies after it. */
class CompositeTypeSubstitutionTest {
    /**
     * isEmpty is true only when both maps are empty; a type with no replacement entry is returned
     * unchanged.
     */
    private class Table(val projections: Map<KotlinType, TypeProjection>, val replacements: Map<KotlinType, KotlinType> = emptyMap()) : TypeSubstitution() {
        override val isEmpty get() = projections.isEmpty() && replacements.isEmpty()
        override fun getProjection(key: KotlinType) = projections[key]
        override fun substituteTopLevelType(topLevelType: KotlinType, position: Variance) = replacements[topLevelType] ?: topLevelType
    }

    @Test
    fun composesFirstThenSecond() {
        val (a, b, c) = List(3) { object : KotlinType() {} }
        val (pa, pb) = List(2) { object : TypeProjection {} }
        val empty = Table(emptyMap())
        val first = Table(mapOf(a to pa), mapOf(a to b))
        val second = Table(mapOf(a to pb, b to pb), mapOf(b to c))
        assertSame(first, CompositeTypeSubstitution.create(first, empty))
        assertSame(second, CompositeTypeSubstitution.create(empty, second))

        val both = CompositeTypeSubstitution.create(first, second)
        assertFalse(both.isEmpty)
        assertSame(pa, both.getProjection(a))
        assertSame(pb, both.getProjection(b))
        // a becomes b in first, and second then turns b into c.
        assertSame(c, both.substituteTopLevelType(a, Variance.INVARIANT))
    }
}
