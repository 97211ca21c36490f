// Stands for com.google.protobuf.UnsafeUtil (offset first): least declaration for the library fragments.
package unnamed;

public final class FieldAccess {
    private FieldAccess() {
    }

    public static Object getObject(long fieldOffset, Object target) {
        return UnsafeAccess.UNSAFE.getObject(target, fieldOffset);
    }

    public static void putObject(long fieldOffset, Object target, Object value) {
        UnsafeAccess.UNSAFE.putObject(target, fieldOffset, value);
    }
}
