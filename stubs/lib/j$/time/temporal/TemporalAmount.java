// Stands for j$.time.temporal.TemporalAmount (desugared java.time.temporal.TemporalAmount): least declaration for the library fragments.
package j$.time.temporal;

/**
 * u is addTo, as R8 renamed it.
 */
public interface TemporalAmount {
    Temporal u(Temporal temporal);
}
