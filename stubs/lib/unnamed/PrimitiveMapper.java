// Stands for kotlin.jvm.JvmClassMappingKt (getKotlinClass): least declaration for the library fragments.
package unnamed;

public final class PrimitiveMapper {
    private PrimitiveMapper() {
    }

    public static Classifier wrapperOf(Class type) {
        return () -> type;
    }
}
