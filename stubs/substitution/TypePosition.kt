// Stand-in for kotlin-reflect's Variance as the substitution fragment names it: where a type stands.
package substitution

enum class TypePosition {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
