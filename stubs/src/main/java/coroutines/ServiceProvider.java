// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (kotlinx-coroutines), under the project
// name coroutines.ServiceProvider: a handler of uncaught exceptions, found as a service.
package coroutines;

public interface ServiceProvider {
    void handleException(Throwable exception);
}
