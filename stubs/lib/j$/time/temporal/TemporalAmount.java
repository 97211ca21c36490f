// Stands for j$.time.temporal.TemporalAmount (desugared java.time.temporal.TemporalAmount): least declaration for the library fragments.
package j$.time.temporal;

public interface TemporalAmount {
    Temporal addTo(Temporal temporal);
}
