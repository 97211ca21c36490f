// Stands for kotlin.jvm.functions.Function14: least declaration for the library fragments.
package unnamed;

public interface Arity14Function extends kotlin.jvm.functions.Function14 {
}
