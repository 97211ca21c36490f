// Stands for kotlin.jvm.functions.Function10: least declaration for the library fragments.
package unnamed;

public interface Arity10Function extends kotlin.jvm.functions.Function10 {
}
