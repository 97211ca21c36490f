package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAmount;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Invariant: nanos stays within 0 to 999,999,999 and the sign lives in seconds. For example, -0.5
 * s is stored as seconds -1, nanos 500,000,000.
 */
public final class Duration implements TemporalAmount, Comparable, Serializable {

  /**
   * Constant for a duration of zero.
   */
  public static final Duration ZERO = new Duration(0, 0);
  /**
   * Constant for nanos per second.
   */
  public static final BigInteger NANOS_PER_SECOND_BI = BigInteger.valueOf(1000000000L);
  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 3078945930695997490L;

  /**
   * The number of seconds in the duration.
   */
  public final long seconds;

  /**
   * The number of nanoseconds in the duration, expressed as a fraction of the
   * number of seconds.
   */
  public final int nanos;

  /**
   * No range check is done here, so callers must pass already-normalized values.
   */
  public Duration(long seconds, int nanoAdjustment) {
    this.seconds = seconds;
    this.nanos = nanoAdjustment;
  }

  public static Duration ofValid(long seconds, int nanoAdjustment) {
    // The OR is zero only when both parts are zero. That case returns the shared ZERO.
    if (((seconds | nanoAdjustment) == 0)) {
      return ZERO;
    }
    return new Duration(seconds, nanoAdjustment);
  }

  /**
   * Obtains an instance of {@code Duration} from seconds stored as a {@code
   * BigDecimal}. The nanosecond part of the duration will be the first digits
   * after the decimal point, up to a maximum of 9 digits.
   *
   * @param seconds the length of the duration in seconds, positive or negative
   * @return a {@code Duration}, not null
   * @throws ArithmeticException if numeric overflow occurs or more than 9
   *                             decimal places are present
   */
  public static Duration fromBigDecimal(BigDecimal seconds) {
    // toBigIntegerExact throws if more than 9 decimals remain. divideAndRemainder truncates, and
    // ofSeconds then floors. For example, -1.5 gives [-1, -500,000,000], which becomes seconds -2,
    // nanos 500,000,000.
    BigInteger nanos = seconds.movePointRight(9).toBigIntegerExact();
    BigInteger[] split = nanos.divideAndRemainder(NANOS_PER_SECOND_BI);
    // A quotient wider than 63 bits cannot fit in a long.
    if (split[0].bitLength() > 63) {
      throw new ArithmeticException("Exceeds capacity of Duration: " + nanos);
    }
    return Duration.ofSeconds(split[0].longValue(), split[1].intValue());
  }

  /**
   * Obtains an instance of {@code Duration} from a number of nanoseconds.
   *
   * @param nanos the nanoseconds
   * @return a {@code Duration}, not null
   */
  public static Duration ofNanosTotal(long nanos) {
    // Java / and % truncate toward zero, so a negative remainder is shifted up. For example, -1 ns
    // gives seconds -1, nanos 999,999,999.
    long seconds = nanos / 1000000000L;
    int nanoAdjustment = (int) (nanos % 1000000000L);
    if (nanoAdjustment < 0) {
      nanoAdjustment += 1000000000L;
      seconds--;
    }
    return Duration.ofValid(seconds, nanoAdjustment);
  }

  /**
   * Obtains an instance of {@code Duration} using seconds and nanoseconds.
   *
   * @param seconds         the length of the duration in seconds, positive or negative
   * @param nanoAdjustment  the nanosecond adjustment, positive or negative
   * @return a {@code Duration}, not null
   * @throws ArithmeticException if numeric overflow occurs
   */
  public static Duration ofSeconds(long seconds, long nanoAdjustment) {
    // floorDiv and floorMod keep nanos non-negative, and addExact throws on overflow. For example,
    // (5, -1) gives 4 s and 999,999,999 ns.
    long secs = Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L));
    int nos = (int) Math.floorMod(nanoAdjustment, 1000000000L);
    return Duration.ofValid(secs, nos);
  }

  /**
   * Obtains a {@link Duration} representing the duration between two
   * temporal objects. When the nanoseconds between them cannot be obtained,
   * the seconds between them are combined with the difference of their
   * {@link ChronoField#NANO_OF_SECOND} values, where available.
   *
   * @param startInclusive the start time, inclusive, not null
   * @param endExclusive   the end time, exclusive, not null
   * @return a {@code Duration}, not null
   */
  public static Duration between(Temporal startInclusive, Temporal endExclusive) {
    try {
      // Nanosecond spans beyond about 292 years overflow a long and fall through to the seconds
      // path.
      return ofNanosTotal(startInclusive.until(endExclusive, ChronoUnit.NANOS));
    }
    catch (DateTimeException | ArithmeticException ex) {
    }
    long secs = startInclusive.until(endExclusive, ChronoUnit.SECONDS);
    long nanos;
    try {
      nanos = endExclusive.getLong(ChronoField.NANO_OF_SECOND) - startInclusive
          .getLong(ChronoField.NANO_OF_SECOND);
      // until in SECONDS truncates, so secs is nudged to match the nano difference. For example,
      // 10.8 s to 12.3 s gives secs 1 and nanos -500,000,000. That becomes secs 2, which ofSeconds
      // turns into 1.5 s.
      if (secs > 0 && nanos < 0) {
        secs++;
      }
      else if (secs < 0 && nanos > 0) {
        secs--;
      }
    }
    catch (DateTimeException ex2) {
      // A temporal without NANO_OF_SECOND gives whole seconds only.
      nanos = 0;
    }
    return ofSeconds(secs, nanos);
  }

  /**
   * Used for Java Serialization - as per Serializable interface.
   *
   * @param s the stream
   * @throws InvalidObjectException always
   */
  private void readObject(ObjectInputStream s) throws InvalidObjectException {
    throw new InvalidObjectException("Deserialization via serialization delegate");
  }

  /**
   * Writes the object through the {@link Ser} serialization proxy.
   */
  private Object writeReplace() {
    return new Ser((byte) 1, this);
  }

  @Override
  public final int compareTo(Object duration) {
    Duration otherDuration = (Duration) duration;
    int cmp = Long.compare(this.seconds, otherDuration.seconds);
    if (cmp != 0) {
      return cmp;
    }
    // Both nanos are in range, so the difference fits in an int.
    return this.nanos - otherDuration.nanos;
  }

  public Duration dividedBy(long divisor) {
    if (divisor == 0) {
      throw new ArithmeticException("Cannot divide by zero");
    }
    if (divisor == 1) {
      return this;
    }
    BigDecimal bdSeconds = BigDecimal.valueOf(this.seconds);
    BigDecimal secondsToNanos = BigDecimal.valueOf(this.nanos, 9);
    BigDecimal bdSecondsInclNanos = bdSeconds.add(secondsToNanos);
    final BigDecimal bdDivisor = BigDecimal.valueOf(divisor);
    // The sum has scale 9, so the quotient is cut toward zero at nanoseconds. For example, 1 s / 3
    // gives 0.333333333 s.
    final BigDecimal dividedSecondsNanos = bdSecondsInclNanos.divide(bdDivisor, RoundingMode.DOWN);
    return fromBigDecimal(dividedSecondsNanos);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof Duration) {
      Duration otherDuration = (Duration) obj;
      return this.seconds == otherDuration.seconds && this.nanos == otherDuration.nanos;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return ((int) (this.seconds ^ (this.seconds >>> 32))) + (51 * this.nanos);
  }

  /**
   * Checks if this duration is negative, excluding zero.
   *
   * @return true if this duration has an amount less than zero
   */
  public boolean isNegative() {
    // nanos is never negative, so the sign sits in seconds alone.
    return this.seconds < 0;
  }

  /**
   * Checks if this duration is zero length.
   *
   * @return true if this duration has a total length equal to zero
   */
  public boolean isZero() {
    return (this.seconds | this.nanos) == 0;
  }

  /**
   * Returns a copy of this duration multiplied by the scalar.
   *
   * @param multiplicand the value to multiply the duration by, positive or negative
   * @return a {@code Duration} based on this duration multiplied by the specified
   * scalar
   * @throws ArithmeticException if numeric overflow occurs
   */
  public Duration multipliedBy(long multiplicand) {
    if (multiplicand == 0) {
      return ZERO;
    }
    if (multiplicand == 1) {
      return this;
    }
    BigDecimal bdSeconds = BigDecimal.valueOf(this.seconds);
    BigDecimal secondsToNanos = BigDecimal.valueOf(this.nanos, 9);
    BigDecimal bdSecondsInclNanos = bdSeconds.add(secondsToNanos);
    final BigDecimal bdMultiplicand = BigDecimal.valueOf(multiplicand);
    final BigDecimal mulitipliedSecondsNanos = bdSecondsInclNanos.multiply(bdMultiplicand);
    return fromBigDecimal(mulitipliedSecondsNanos);
  }

  /**
   * Gets the number of hours of this duration.
   *
   * @return the whole hours part of the length of the duration, positive or
   * negative
   */
  public long toHours() {
    // Truncates toward zero. For example, -5400 s gives -1.
    return this.seconds / 3600L;
  }

  /** Formats the duration in ISO-8601 form, such as {@code PT8H6M12.345S}. */
  @Override
  public final String toString() {
    if (this == ZERO) {
      return "PT0S";
    }
    long effectiveSeconds = this.seconds;
    // For example, -0.5 s (-1, 500,000,000) gets effective seconds 0. It prints "-0", then
    // 2,000,000,000 - 500,000,000 = 1500000000 is trimmed to "15", and the leading digit becomes
    // '.', giving "PT-0.5S".
    if (this.seconds < 0 && this.nanos > 0) {
      effectiveSeconds++;
    }
    long hours = effectiveSeconds / 3600L;
    int minutes = (int) ((effectiveSeconds % 3600L) / 60L);
    int secs = (int) (effectiveSeconds % 60L);
    StringBuilder buf = new StringBuilder(24);
    buf.append("PT");
    if (hours != 0) {
      buf.append(hours).append('H');
    }
    if (minutes != 0) {
      buf.append(minutes).append('M');
    }
    // Whole hours or minutes drop the "0S". For example, 3600 s prints "PT1H".
    if ((secs == 0 && this.nanos == 0 && buf.length() > 2)) {
      return buf.toString();
    }
    if ((this.seconds < 0 && this.nanos > 0)) {
      if (secs == 0) {
        buf.append("-0");
      }
      else {
        buf.append(secs);
      }
    }
    else {
      buf.append(secs);
    }
    if (this.nanos > 0) {
      int pos = buf.length();
      if (this.seconds < 0) {
        buf.append(2000000000L - this.nanos);
      }
      else {
        // The extra leading 1 keeps the fraction's leading zeros and is then overwritten by '.'.
        // For example, 5,000,000 ns gives 1005000000, which becomes ".005".
        buf.append(1000000000L + this.nanos);
      }
      while (buf.charAt(buf.length() - 1) == '0') {
        buf.setLength(buf.length() - 1);
      }
      buf.setCharAt(pos, '.');
    }
    buf.append('S');
    return buf.toString();
  }

  @Override
  public final Temporal addTo(Temporal temporal) {
    // plus is called with the seconds and then the nanos. Zero parts are skipped, so a zero duration
    // returns the temporal unchanged.
    if (this.seconds != 0) {
      temporal = temporal.plus(this.seconds, ChronoUnit.SECONDS);
    }
    if (this.nanos != 0) {
      return temporal.plus(this.nanos, ChronoUnit.NANOS);
    }
    return temporal;
  }
}
