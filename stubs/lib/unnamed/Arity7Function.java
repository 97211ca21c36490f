// Stands for kotlin.jvm.functions.Function7: least declaration for the library fragments.
package unnamed;

public interface Arity7Function extends kotlin.jvm.functions.Function7 {
}
