package unnamed;

/**
 * Marker interface joining StepFlow and Step; it declares no members of its own.
 */
public interface DuplexChannel extends StepFlow, Step {
}
