// Stand-in for the implStorage ThreadLocal of kotlin.random.jdk8's FallbackThreadLocalRandom (Kotlin
// standard library), under the project name app.random.ThreadLocalHolder: one java.util.Random per thread.
package app.random;

import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
