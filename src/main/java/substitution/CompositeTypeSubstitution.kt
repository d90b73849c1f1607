/*
 * Chains two type substitutions. Top-level types and annotations pass through the first
 * substitution and then through the second. A projection comes from the first if it has one and
 * otherwise from the second. Either nullability flag is true when either part reports it. The
 * constructor is private, so instances come only from create.
 */
package substitution

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.Variance

// Composite means that we apply first substitution and then apply second one
class CompositeTypeSubstitution private constructor(
    private val first: TypeSubstitution,
    private val second: TypeSubstitution
) : TypeSubstitution() {
    override val isEmpty = false

    override fun isMarkedNullable(): Boolean {
        return first.isMarkedNullable() || second.isMarkedNullable()
    }

    override fun isDefinitelyNotNull(): Boolean {
        return first.isDefinitelyNotNull() || second.isDefinitelyNotNull()
    }

    override fun composeAnnotations(annotations: Annotations): Annotations {
        return second.composeAnnotations(first.composeAnnotations(annotations))
    }

    /**
     * A projection the first substitution resolves is returned as is and not passed on to the
     * second.
     */
    override fun getProjection(key: KotlinType): TypeProjection? = first.getProjection(key) ?: second.getProjection(key)

    override fun substituteTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
        return second.substituteTopLevelType(
            first.substituteTopLevelType(topLevelType, position),
            position
        )
    }

    companion object {
        @JvmStatic
        fun create(first: TypeSubstitution, second: TypeSubstitution): TypeSubstitution =
            when {
                first.isEmpty -> second
                second.isEmpty -> first
                else -> CompositeTypeSubstitution(first, second)
            }
    }
}
