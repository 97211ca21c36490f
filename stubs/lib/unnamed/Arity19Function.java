// Stands for kotlin.jvm.functions.Function19: least declaration for the library fragments.
package unnamed;

public interface Arity19Function extends kotlin.jvm.functions.Function19 {
}
