package app.viewmodel;

import util.BitmapCache;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras() {
        this(
            CreationExtras.Empty.INSTANCE
        );
    }

    /**
     * Copies every entry of initialExtras into this instance's map at construction.
     */
    public MutableCreationExtras(
        CreationExtras initialExtras
    ) {
        super();

        BitmapCache.checkNotNullParameter(initialExtras, "initialExtras");

        this.map.putAll(
            initialExtras.map
        );
    }
}
