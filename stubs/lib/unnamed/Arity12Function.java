// Stands for kotlin.jvm.functions.Function12: least declaration for the library fragments.
package unnamed;

public interface Arity12Function extends kotlin.jvm.functions.Function12 {
}
