// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (kotlinx-coroutines), in the project
// package coroutines: the type of the exception handlers found as services.
package coroutines;

public interface CoroutineExceptionHandler {
}
