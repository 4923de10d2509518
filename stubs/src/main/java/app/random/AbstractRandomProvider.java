// Stand-in for kotlin.random.AbstractPlatformRandom (Kotlin standard library), under the project name
// app.random.AbstractRandomProvider: a random source backed by the java.util.Random that getRandom gives.
package app.random;

import java.util.Random;

public abstract class AbstractRandomProvider {
    public abstract Random getRandom();
}
