// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (kotlinx-coroutines), under the project
// name coroutines.ServiceProvider: the type of the exception handlers found as services.
package coroutines;

public interface ServiceProvider {
}
