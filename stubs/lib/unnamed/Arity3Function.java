// Stands for kotlin.jvm.functions.Function3: least declaration for the library fragments.
package unnamed;

public interface Arity3Function extends kotlin.jvm.functions.Function3 {
}
