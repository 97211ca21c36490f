// Stands for kotlin.jvm.functions.Function0 (its invoke named get): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
