// Stands for j$.time.temporal.Temporal (desugared java.time.temporal.Temporal): least declaration for the library fragments.
package j$.time.temporal;

public interface Temporal {
    long until(Temporal endExclusive, ChronoUnit unit);

    long getLong(ChronoField field);

    Temporal plus(long amountToAdd, ChronoUnit unit);
}
