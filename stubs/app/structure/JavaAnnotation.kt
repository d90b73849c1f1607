// Stand-in for kotlin-reflect's JavaAnnotation: an annotation found on a Java element, by class name.
package app.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface JavaAnnotation {
    val fqName: FqName
}
