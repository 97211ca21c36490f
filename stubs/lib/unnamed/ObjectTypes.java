// Stands for kotlin.jvm.JvmClassMappingKt (javaObjectType): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

public final class ObjectTypes {
    private ObjectTypes() {
    }

    /**
     * The boxed Java class of the classifier: Integer for int, the class itself otherwise.
     */
    public static Class javaObjectType(Classifier classifier) {
        return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(classifier.getJClass()));
    }
}
