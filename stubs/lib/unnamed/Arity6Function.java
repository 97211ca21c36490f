// Stands for kotlin.jvm.functions.Function6: least declaration for the library fragments.
package unnamed;

public interface Arity6Function extends kotlin.jvm.functions.Function6 {
}
