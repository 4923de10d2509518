/*
 * Builds extras whose map starts with the entries of the given extras; the no-argument form starts
 * from CreationExtras.Empty.INSTANCE.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras() {
        this(
            CreationExtras.Empty.INSTANCE
        );
    }

    public MutableCreationExtras(
        CreationExtras initialExtras
    ) {
        super();

        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");

        this.map.putAll(
            initialExtras.map
        );
    }
}
