// Stand-in for kotlin-reflect's LazyJavaResolverContext: kotlin-reflect's storage manager and a
// resolver from an annotation class name to its descriptor.
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class ResolverContext(val components: Components) {
    class Components(val storageManager: StorageManager, val resolveAnnotation: (FqName) -> AnnotationDescriptor?)
}
