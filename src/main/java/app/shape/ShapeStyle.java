package app.shape;

/**
 * Shape styles a renderer creates while it sets up its layout: a plain one and one with a size.
 */
public final class ShapeStyle {
    private ShapeStyle() {
    }

    public static final class Plain {
        public Plain() {
        }
    }

    public static final class Sized {
        public final int size;

        public Sized(int size) {
            this.size = size;
        }
    }
}
