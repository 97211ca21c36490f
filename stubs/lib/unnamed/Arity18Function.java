// Stands for kotlin.jvm.functions.Function18: least declaration for the library fragments.
package unnamed;

public interface Arity18Function extends kotlin.jvm.functions.Function18 {
}
