// Stands for kotlin.reflect.KClass (as kotlin.jvm.internal.ClassBasedDeclarationContainer): least declaration for the library fragments.
package unnamed;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public interface Classifier extends kotlin.jvm.internal.ClassBasedDeclarationContainer {
    /**
     * Members need full Kotlin reflection, which is not on the classpath.
     */
    @Override
    default Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }
}
