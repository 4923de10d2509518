/*
 * Describes a shape outline as four corner treatments, four corner sizes and four edge treatments,
 * which ShapePathProvider turns into a Path. Models are built through Builder from one of three
 * starting points: defaults (rounded corners of size 0 and plain EdgeTreatment edges), an existing
 * model, or themed style attributes. For style attributes, createFromAttributes feeds
 * createFromStyle, which reads each size through readCornerSize. Builder and model copy field
 * references only, so treatment and size objects can be shared between models.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import java.util.Objects;


public final class ShapeAppearanceModel
{
    public CornerTreatment bottomLeftCorner;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment bottomEdge;
    public CornerTreatment bottomRightCorner;
    public CornerSize bottomRightCornerSize;
    public EdgeTreatment leftEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment topEdge;
    public CornerTreatment topLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerTreatment topRightCorner;
    public CornerSize topRightCornerSize;

    /**
     * Mutable staging area whose fields the model constructor copies as they stand; build can be
     * called repeatedly, and each call makes a new model.
     */
    public static final class Builder
    {
        public CornerTreatment topLeftCorner;
        public CornerTreatment topRightCorner;
        public CornerTreatment bottomRightCorner;
        public CornerTreatment bottomLeftCorner;
        public CornerSize topLeftCornerSize;
        public CornerSize topRightCornerSize;
        public CornerSize bottomRightCornerSize;
        public CornerSize bottomLeftCornerSize;
        public EdgeTreatment leftEdge;
        public EdgeTreatment topEdge;
        public EdgeTreatment rightEdge;
        public EdgeTreatment bottomEdge;

        /**
         * Returns at once for null and for treatments other than RoundedCornerTreatment and
         * CutCornerTreatment; it changes nothing on the treatment.
         */
        public static void validateCornerTreatment(CornerTreatment cornertreatment)
        {
            if (cornertreatment instanceof RoundedCornerTreatment)
            {
                cornertreatment = (RoundedCornerTreatment)cornertreatment;
            } else
            if (cornertreatment instanceof CutCornerTreatment)
            {
                cornertreatment = (CutCornerTreatment)cornertreatment;
            } else
            {
                return;
            }
            Objects.requireNonNull(cornertreatment);
        }

        public final ShapeAppearanceModel build()
        {
            return new ShapeAppearanceModel(this);
        }

        /**
         * Each size setter replaces that corner's size with an AbsoluteCornerSize of f and returns
         * the builder for chaining.
         */
        public final Builder setBottomLeftCornerSize(float f)
        {
            bottomLeftCornerSize = new AbsoluteCornerSize(f);
            return this;
        }

        public final Builder setBottomRightCornerSize(float f)
        {
            bottomRightCornerSize = new AbsoluteCornerSize(f);
            return this;
        }

        public final Builder setTopLeftCornerSize(float f)
        {
            topLeftCornerSize = new AbsoluteCornerSize(f);
            return this;
        }

        public final Builder setTopRightCornerSize(float f)
        {
            topRightCornerSize = new AbsoluteCornerSize(f);
            return this;
        }

        /**
         * Same defaults as the no-argument model constructor.
         */
        public Builder()
        {
            topLeftCorner = new RoundedCornerTreatment();
            topRightCorner = new RoundedCornerTreatment();
            bottomRightCorner = new RoundedCornerTreatment();
            bottomLeftCorner = new RoundedCornerTreatment();
            topLeftCornerSize = new AbsoluteCornerSize(0.0F);
            topRightCornerSize = new AbsoluteCornerSize(0.0F);
            bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
            bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
            leftEdge = new EdgeTreatment();
            topEdge = new EdgeTreatment();
            rightEdge = new EdgeTreatment();
            bottomEdge = new EdgeTreatment();
        }

        /**
         * Copies references, not objects: the new builder starts with the model's exact treatment
         * and size instances.
         */
        public Builder(ShapeAppearanceModel shapeappearancemodel)
        {
            topLeftCorner = shapeappearancemodel.topLeftCorner;
            topRightCorner = shapeappearancemodel.topRightCorner;
            bottomRightCorner = shapeappearancemodel.bottomRightCorner;
            bottomLeftCorner = shapeappearancemodel.bottomLeftCorner;
            topLeftCornerSize = shapeappearancemodel.topLeftCornerSize;
            topRightCornerSize = shapeappearancemodel.topRightCornerSize;
            bottomRightCornerSize = shapeappearancemodel.bottomRightCornerSize;
            bottomLeftCornerSize = shapeappearancemodel.bottomLeftCornerSize;
            leftEdge = shapeappearancemodel.leftEdge;
            topEdge = shapeappearancemodel.topEdge;
            rightEdge = shapeappearancemodel.rightEdge;
            bottomEdge = shapeappearancemodel.bottomEdge;
        }
    }


    /**
     * i and j are the default style attribute and default style resource passed to
     * obtainStyledAttributes. Index 0 holds the shape appearance style and index 1 an overlay;
     * either is 0 when unset. The array is recycled before the style is read, and corners default
     * to an absolute size of 0.
     */
    public static Builder createFromAttributes(Context context, AttributeSet attributeset, int i, int j)
    {
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, res.Styleable.SHAPE_APPEARANCE_ATTRS, i, j);
        int shapeAppearanceResId = typedarray.getResourceId(0, 0);
        int overlayResId = typedarray.getResourceId(1, 0);
        typedarray.recycle();
        return createFromStyle(context, shapeAppearanceResId, overlayResId, defaultCornerSize);
    }

    public static Builder createFromStyle(Context context, int i, int j, CornerSize cornersize)
    {
        // The overlay j, when non-zero, wraps the base style i, so values it sets take precedence
        // over the base.
        Context themedContext = new ContextThemeWrapper(context, i);
        if (j != 0)
        {
            themedContext = new ContextThemeWrapper(themedContext, j);
        }
        TypedArray typedarray = themedContext.obtainStyledAttributes(res.Styleable.SHAPE_APPEARANCE);
        Builder builder;
        try
        {
            // Each corner's family falls back to index 0, which itself defaults to 0;
            // createCornerTreatment then turns the family into a treatment.
            int cornerFamily = typedarray.getInt(0, 0);
            int topLeftFamily = typedarray.getInt(3, cornerFamily);
            int topRightFamily = typedarray.getInt(4, cornerFamily);
            int bottomRightFamily = typedarray.getInt(2, cornerFamily);
            int bottomLeftFamily = typedarray.getInt(1, cornerFamily);
            // Sizes fall back in steps: a corner's own index, then index 5, then the cornersize
            // argument. Example: a style that sets only index 5 to a dimension and index 8 to a
            // 50% fraction gives a relative top-left size of 0.5 and that dimension in pixels on
            // the other three corners.
            CornerSize defaultSize = readCornerSize(typedarray, 5, cornersize);
            CornerSize cornersize1 = readCornerSize(typedarray, 8, defaultSize);
            CornerSize cornersize2 = readCornerSize(typedarray, 9, defaultSize);
            CornerSize cornersize3 = readCornerSize(typedarray, 7, defaultSize);
            CornerSize cornersize4 = readCornerSize(typedarray, 6, defaultSize);
            // Each corner is assigned after the same create-and-validate step, in the order top
            // left, top right, bottom right, bottom left.
            builder = new Builder();
            CornerTreatment treatment = CornerTreatment.createCornerTreatment(topLeftFamily);
            Builder.validateCornerTreatment(treatment);
            builder.topLeftCorner = treatment;
            builder.topLeftCornerSize = cornersize1;
            treatment = CornerTreatment.createCornerTreatment(topRightFamily);
            Builder.validateCornerTreatment(treatment);
            builder.topRightCorner = treatment;
            builder.topRightCornerSize = cornersize2;
            treatment = CornerTreatment.createCornerTreatment(bottomRightFamily);
            Builder.validateCornerTreatment(treatment);
            builder.bottomRightCorner = treatment;
            builder.bottomRightCornerSize = cornersize3;
            treatment = CornerTreatment.createCornerTreatment(bottomLeftFamily);
            Builder.validateCornerTreatment(treatment);
            builder.bottomLeftCorner = treatment;
            builder.bottomLeftCornerSize = cornersize4;
        }
        finally
        {
            // Recycled even if reading throws; the exception then propagates and no builder is
            // returned.
            typedarray.recycle();
        }
        return builder;
    }

    public static CornerSize readCornerSize(TypedArray typedarray, int i, CornerSize cornersize)
    {
        // peekValue gives null when the attribute is absent, which keeps the fallback.
        TypedValue typedvalue = typedarray.peekValue(i);
        if (typedvalue == null)
        {
            return cornersize;
        }
        i = ((TypedValue) (typedvalue)).type;
        // Type 5 is converted with complexToDimensionPixelSize against the display metrics, so the
        // stored size is already in whole pixels.
        if (i == 5)
        {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(((TypedValue) (typedvalue)).data, typedarray.getResources().getDisplayMetrics()));
        }
        // Type 6 is read with getFraction using base and parent base 1, so 50% and 50%p both
        // become 0.5. Any other type, such as a plain number, keeps the fallback.
        if (i == 6)
        {
            return new RelativeCornerSize(((TypedValue) (typedvalue)).getFraction(1.0F, 1.0F));
        } else
        {
            return cornersize;
        }
    }

    /**
     * True only when three checks pass together. Each edge must be exactly EdgeTreatment, since
     * getClass().equals rejects subclasses. All four sizes resolved against rectf must be equal,
     * compared with exact float equality. Each corner must be a RoundedCornerTreatment or a
     * subclass of it.
     */
    public final boolean isRoundRect(RectF rectf)
    {
        boolean flag3 = bottomEdge.getClass().equals(EdgeTreatment.class);
        boolean flag1 = false;
        boolean flag2;
        if (flag3 && topEdge.getClass().equals(EdgeTreatment.class) && leftEdge.getClass().equals(EdgeTreatment.class) && rightEdge.getClass().equals(EdgeTreatment.class))
        {
            flag2 = true;
        } else
        {
            flag2 = false;
        }
        float f = topLeftCornerSize.getCornerSize(rectf);
        if (topRightCornerSize.getCornerSize(rectf) == f && bottomLeftCornerSize.getCornerSize(rectf) == f && bottomRightCornerSize.getCornerSize(rectf) == f)
        {
            flag3 = true;
        } else
        {
            flag3 = false;
        }
        if (topRightCorner instanceof RoundedCornerTreatment && topLeftCorner instanceof RoundedCornerTreatment && bottomRightCorner instanceof RoundedCornerTreatment && bottomLeftCorner instanceof RoundedCornerTreatment)
        {
            flag1 = true;
        }
        return flag2 && flag3 && flag1;
    }

    /**
     * Returns a new model with all four sizes set to an absolute f, keeping the treatments and
     * edges; this model is left unchanged.
     */
    public final ShapeAppearanceModel withCornerSize(float f)
    {
        Builder builder = new Builder(this);
        builder.setTopLeftCornerSize(f);
        builder.setTopRightCornerSize(f);
        builder.setBottomRightCornerSize(f);
        builder.setBottomLeftCornerSize(f);
        return builder.build();
    }

    public ShapeAppearanceModel()
    {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        leftEdge = new EdgeTreatment();
        topEdge = new EdgeTreatment();
        rightEdge = new EdgeTreatment();
        bottomEdge = new EdgeTreatment();
    }

    /**
     * Takes the builder's references as they are; later changes to the builder's fields do not
     * reach this model.
     */
    public ShapeAppearanceModel(Builder builder)
    {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        topLeftCornerSize = builder.topLeftCornerSize;
        topRightCornerSize = builder.topRightCornerSize;
        bottomRightCornerSize = builder.bottomRightCornerSize;
        bottomLeftCornerSize = builder.bottomLeftCornerSize;
        leftEdge = builder.leftEdge;
        topEdge = builder.topEdge;
        rightEdge = builder.rightEdge;
        bottomEdge = builder.bottomEdge;
    }
}
