// Stands for kotlin.jvm.functions.Function13: least declaration for the library fragments.
package unnamed;

public interface Arity13Function extends kotlin.jvm.functions.Function13 {
}
