package app.random;

import java.util.Random;

import util.BitmapCache;

public final class RandomProvider extends AbstractRandomProvider {

    public final ThreadLocalHolder randomStorage = new ThreadLocalHolder();

    @Override
    public final Random getRandom() {
        Object implStorage;

        implStorage = randomStorage.get();

        BitmapCache.checkNotNullExpressionValue(implStorage, "implStorage.get()");

        return (Random) implStorage;
    }
}
