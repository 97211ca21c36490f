// Stands for j$.time.DateTimeException (desugared java.time.DateTimeException): least declaration for the library fragments.
package j$.time;

public class DateTimeException extends RuntimeException {
    public DateTimeException(String message) {
        super(message);
    }
}
