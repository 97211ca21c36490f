// Stands for androidx.work.WorkerFactory (an abstract class, so only a marker here): least declaration for the library fragments.
package unnamed;

public interface WorkerFactoryProvider {
}
