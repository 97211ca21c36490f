// Stands for kotlin.jvm.functions.Function1: least declaration for the library fragments.
package unnamed;

public interface cz0 extends kotlin.jvm.functions.Function1<Object, Object> {
}
