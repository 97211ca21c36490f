// Stands for j$.time.temporal.Temporal (desugared java.time.temporal.Temporal): least declaration for the library fragments.
package j$.time.temporal;

/**
 * g is getLong and l is plus, as R8 renamed them.
 */
public interface Temporal {
    long until(Temporal endExclusive, ChronoUnit unit);

    long g(ChronoField field);

    Temporal l(long amountToAdd, ChronoUnit unit);
}
