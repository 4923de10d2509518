package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends AbstractRandomProvider {

    public final ThreadLocalHolder randomStorage = new ThreadLocalHolder();

    @Override
    public final Random getRandom() {
        Object implStorage;

        implStorage = randomStorage.get();

        Intrinsics.checkNotNullExpressionValue(implStorage, "implStorage.get()");

        return (Random) implStorage;
    }
}
