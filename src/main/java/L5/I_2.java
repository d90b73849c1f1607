package L5;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;

/**
 * Implementers must supply w0 on top of ConstructorDescriptor's members.
 */
public interface I_2 extends ConstructorDescriptor {
    ClassConstructorDescriptor w0();
}
