// Stands for j$.time.temporal.ChronoField (desugared java.time.temporal.ChronoField): least declaration for the library fragments.
package j$.time.temporal;

public enum ChronoField {
    NANO_OF_SECOND
}
