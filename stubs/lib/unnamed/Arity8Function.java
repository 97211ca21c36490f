// Stands for kotlin.jvm.functions.Function8: least declaration for the library fragments.
package unnamed;

public interface Arity8Function extends kotlin.jvm.functions.Function8 {
}
