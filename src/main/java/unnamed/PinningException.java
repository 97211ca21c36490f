package unnamed;

/**
 * Raised when the pinned CA certificates cannot be found or loaded, or no trust manager can be
 * built from them. Carries only a message and an optional cause.
 */
public class PinningException extends Exception {
    public PinningException(String message, Throwable cause) {
        super(message, cause);
    }
}
