// Stands for kotlin.jvm.functions.Function4: least declaration for the library fragments.
package unnamed;

public interface Arity4Function extends kotlin.jvm.functions.Function4 {
}
