// Stands for kotlin.jvm.functions.Function17: least declaration for the library fragments.
package unnamed;

public interface Arity17Function extends kotlin.jvm.functions.Function17 {
}
