// Stand-in for kotlin-reflect's TypeSubstitution under the renamed members CompositeTypeSubstitution
// overrides: by default it substitutes nothing and keeps types and annotations as they are.
package substitution

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.Variance

abstract class TypeSubstitution {
    open val isEmpty: Boolean = false

    open fun isMarkedNullable(): Boolean = false

    open fun isDefinitelyNotNull(): Boolean = false

    open fun composeAnnotations(annotations: Annotations): Annotations = annotations

    abstract fun getProjection(key: KotlinType): TypeProjection?

    open fun substituteTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType = topLevelType
}
