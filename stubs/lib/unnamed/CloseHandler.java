// Stands for kotlin.jvm.functions.Function1 (a channel close handler): least declaration for the library fragments.
package unnamed;

public interface CloseHandler extends kotlin.jvm.functions.Function1<Object, Object> {
}
