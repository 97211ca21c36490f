// Stands for kotlin.jvm.functions.Function9: least declaration for the library fragments.
package unnamed;

public interface Arity9Function extends kotlin.jvm.functions.Function9 {
}
