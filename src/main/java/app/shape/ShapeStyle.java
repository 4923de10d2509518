package app.shape;

/**
 * Shape styles a renderer creates while it sets up its layout: a plain one and one with a size.
 * Nothing reads them back, so they keep nothing.
 */
public final class ShapeStyle {
    private ShapeStyle() {
    }

    public static final class Plain {
    }

    public static final class Sized {
        public Sized(int size) {
        }
    }
}
