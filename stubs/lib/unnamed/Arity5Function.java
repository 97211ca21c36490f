// Stands for kotlin.jvm.functions.Function5: least declaration for the library fragments.
package unnamed;

public interface Arity5Function extends kotlin.jvm.functions.Function5 {
}
