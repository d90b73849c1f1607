// Stand-in for kotlin-reflect's KotlinType as the substitution fragment names it; type only.
package substitution

abstract class KotlinType
