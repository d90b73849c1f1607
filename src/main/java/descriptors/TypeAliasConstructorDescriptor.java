/*
 * A ConstructorDescriptor that can also return a ClassConstructorDescriptor; callers that need a
 * class constructor go through getUnderlyingConstructorDescriptor.
 */
package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;

/**
 * Implementers must supply getUnderlyingConstructorDescriptor on top of ConstructorDescriptor's members.
 */
public interface TypeAliasConstructorDescriptor extends ConstructorDescriptor {
    ClassConstructorDescriptor getUnderlyingConstructorDescriptor();
}
