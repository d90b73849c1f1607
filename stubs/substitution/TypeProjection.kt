// Stand-in for kotlin-reflect's TypeProjection as the substitution fragment names it; type only.
package substitution

interface TypeProjection
