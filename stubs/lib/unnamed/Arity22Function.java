// Stands for kotlin.jvm.functions.Function22: least declaration for the library fragments.
package unnamed;

public interface Arity22Function extends kotlin.jvm.functions.Function22 {
}
