// Stands for kotlin.jvm.functions.Function16: least declaration for the library fragments.
package unnamed;

public interface Arity16Function extends kotlin.jvm.functions.Function16 {
}
