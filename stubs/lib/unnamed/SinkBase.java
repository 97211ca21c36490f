// Stands for kotlin.jvm.functions.Function1 (a one-argument callback named accept): least declaration for the library fragments.
package unnamed;

/**
 * A Function1 whose body is accept, so a ValueSink can go wherever Kotlin or Compose takes a
 * Function1.
 */
public interface SinkBase extends kotlin.jvm.functions.Function1<Object, Object> {
    Object accept(Object value);

    @Override
    default Object invoke(Object value) {
        return accept(value);
    }
}
