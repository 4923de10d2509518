/*
 * Serves Kotlin's platform random by returning, on each getImpl call, the java.util.Random from
 * randomStorage, throwing NullPointerException if that holder yields null.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class RandomProvider extends AbstractPlatformRandom {

    public final ThreadLocalHolder randomStorage = new ThreadLocalHolder();

    @Override
    public final Random getImpl() {
        Random implStorage = randomStorage.get();

        Intrinsics.checkNotNullExpressionValue(implStorage, "implStorage.get()");

        return implStorage;
    }
}
