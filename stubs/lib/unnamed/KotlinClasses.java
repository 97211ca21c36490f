// Stands for kotlin.jvm.JvmClassMappingKt (getKotlinClass): least declaration for the library fragments.
package unnamed;

public final class KotlinClasses {
    private KotlinClasses() {
    }

    public static Classifier getKotlinClass(Class type) {
        return () -> type;
    }
}
