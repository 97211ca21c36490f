// Stands for kotlin.jvm.functions.Function20: least declaration for the library fragments.
package unnamed;

public interface Arity20Function extends kotlin.jvm.functions.Function20 {
}
