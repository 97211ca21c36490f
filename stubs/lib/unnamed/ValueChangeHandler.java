// Stands for kotlin.jvm.functions.Function1 (the onValueChange callback): least declaration for the library fragments.
package unnamed;

public interface ValueChangeHandler extends ValueSink {
}
