// Stands for kotlinx.coroutines.JobCancellationException: least declaration for the library fragments.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public class CancelledJobException extends CancellationException {
    public final Job job;

    public CancelledJobException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
