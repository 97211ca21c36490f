// Stands for j$.time.temporal.ChronoUnit (desugared java.time.temporal.ChronoUnit): least declaration for the library fragments.
package j$.time.temporal;

public enum ChronoUnit {
    NANOS,
    SECONDS
}
