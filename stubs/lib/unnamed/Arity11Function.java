// Stands for kotlin.jvm.functions.Function11: least declaration for the library fragments.
package unnamed;

public interface Arity11Function extends kotlin.jvm.functions.Function11 {
}
