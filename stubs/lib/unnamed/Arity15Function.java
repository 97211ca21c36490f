// Stands for kotlin.jvm.functions.Function15: least declaration for the library fragments.
package unnamed;

public interface Arity15Function extends kotlin.jvm.functions.Function15 {
}
