package unnamed;

/**
 * Marker interface joining Channel and Step; it declares no members of its own.
 */
public interface DuplexChannel extends Channel, Step {
}
