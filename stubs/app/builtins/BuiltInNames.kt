// Stand-in for kotlin-reflect's StandardNames under its renamed name: names of built-in annotations.
package app.builtins

import app.names.FqName
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

object BuiltInNames {
    object FqNames {
        val deprecated: FqName = StandardNames.FqNames.deprecated
    }
}
