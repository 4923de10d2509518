// Stand-in for kotlinx.coroutines.android.AndroidExceptionPreHandler (kotlinx-coroutines-android):
// the exception handler service the app lists (nothing hands it an exception).
package kotlinx.coroutines.android;

import coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionPreHandler implements CoroutineExceptionHandler {
}
