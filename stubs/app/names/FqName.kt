// The fully qualified name type of the annotation fragment: kotlin-reflect's own FqName.
package app.names

typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
