// Stands for kotlin.jvm.functions.Function21: least declaration for the library fragments.
package unnamed;

public interface Arity21Function extends kotlin.jvm.functions.Function21 {
}
