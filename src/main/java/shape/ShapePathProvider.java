/*
 * Turns a ShapeAppearanceModel and a bounds rect into one closed Path. For each of the four
 * corners, getPath asks the corner treatment for a ShapePath in a local frame, then places it with
 * a matrix that translates to a rect corner and rotates by a multiple of 90 degrees. Edges are
 * then drawn from each corner's end to the next corner's start. All intermediate paths, matrices
 * and point buffers are instance fields reused on every call, so calls on one instance must not
 * overlap.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.BitSet;
import java.util.Objects;


public final class ShapePathProvider
{
    public final ShapePath tempEdge;
    public final Path boundsPath;
    public final Path cornerPath;
    public final ShapePath cornerPaths[];
    public final Matrix cornerTransforms[];
    /**
     * When true, an edge that overlaps either neighbouring corner is drawn into edgePath and
     * merged at the end, instead of being appended to the outline.
     */
    public boolean edgeIntersectionCheckEnabled;
    public final Path edgePath;
    public final Matrix edgeTransforms[];
    public final Path scratchPath;
    /**
     * Two-element point buffers passed to Matrix.mapPoints, which overwrites them in place.
     */
    public final float tempPoints[];
    public final float tempPoints2[];
    public final PointF tempPoint = new PointF();

    public static final class Holder
    {

        /**
         * Created when Holder is first used, so the shared instance is built lazily.
         */
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();
    }

    public static interface PathCallback {}


    public ShapePathProvider()
    {
        int i;
        cornerPaths = new ShapePath[4];
        cornerTransforms = new Matrix[4];
        edgeTransforms = new Matrix[4];
        edgePath = new Path();
        boundsPath = new Path();
        tempEdge = new ShapePath();
        tempPoints = new float[2];
        tempPoints2 = new float[2];
        cornerPath = new Path();
        scratchPath = new Path();
        edgeIntersectionCheckEnabled = true;
        for (i = 0; i < 4; i++)
        {
            cornerPaths[i] = new ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }

    }

    /**
     * Places corner i's outline into scratchPath, intersects it with path, and returns true when
     * the intersection's bounds are non-empty. Path.op stores the intersection in path, so the
     * caller's path is replaced by it.
     */
    public final boolean intersectsCorner(Path path, int i)
    {
        scratchPath.reset();
        cornerPaths[i].applyToPath(cornerTransforms[i], scratchPath);
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        scratchPath.computeBounds(rectf, true);
        path.op(scratchPath, android.graphics.Path.Op.INTERSECT);
        path.computeBounds(rectf, true);
        return !rectf.isEmpty() || rectf.width() > 1.0F && rectf.height() > 1.0F;
    }

    public final void getPath(ShapeAppearanceModel shapeappearancemodel, float f, RectF rectf, PathCallback pathcallback, Path path)
    {
        // rewind clears the output and both helper paths, which still hold the previous call's
        // result.
        path.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(rectf, android.graphics.Path.Direction.CW);
        // The first pass prepares all four corners before any edge is drawn, because edge i needs
        // the placed start of corner (i + 1) % 4.
        int i = 0;
        // Corners are handled clockwise starting at the top right.
        while (i < 4)
        {
            CornerSize cornersize;
            CornerTreatment cornertreatment;
            float angle;
            float x;
            float y;
            if (i != 1)
            {
                if (i != 2)
                {
                    if (i != 3)
                    {
                        cornersize = shapeappearancemodel.topRightCornerSize;
                    } else
                    {
                        cornersize = shapeappearancemodel.topLeftCornerSize;
                    }
                } else
                {
                    cornersize = shapeappearancemodel.bottomLeftCornerSize;
                }
            } else
            {
                cornersize = shapeappearancemodel.bottomRightCornerSize;
            }
            if (i != 1)
            {
                if (i != 2)
                {
                    if (i != 3)
                    {
                        cornertreatment = shapeappearancemodel.topRightCorner;
                    } else
                    {
                        cornertreatment = shapeappearancemodel.topLeftCorner;
                    }
                } else
                {
                    cornertreatment = shapeappearancemodel.bottomLeftCorner;
                }
            } else
            {
                cornertreatment = shapeappearancemodel.bottomRightCorner;
            }
            ShapePath cornerShape = cornerPaths[i];
            Objects.requireNonNull(cornertreatment);
            // The treatment writes into the reused ShapePath; the size is resolved against the
            // bounds rect.
            cornertreatment.getCornerPath(cornerShape, f, cornersize.getCornerSize(rectf));
            // Rotation per index: 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0 degrees.
            angle = (float)((i + 1) % 4) * 90F;
            cornerTransforms[i].reset();
            if (i != 1)
            {
                if (i != 2)
                {
                    if (i != 3)
                    {
                        x = rectf.right;
                    } else
                    {
                        x = rectf.left;
                    }
                    y = rectf.top;
                } else
                {
                    x = rectf.left;
                    y = rectf.bottom;
                }
            } else
            {
                x = rectf.right;
                y = rectf.bottom;
            }
            tempPoint.set(x, y);
            // setTranslate followed by preRotate means points are rotated in the local frame first
            // and then moved to the rect corner.
            cornerTransforms[i].setTranslate(tempPoint.x, tempPoint.y);
            cornerTransforms[i].preRotate(angle);
            float af[] = tempPoints;
            af[0] = cornerPaths[i].endX;
            af[1] = cornerPaths[i].endY;
            cornerTransforms[i].mapPoints(af);
            edgeTransforms[i].reset();
            // Each edge frame starts at its corner's mapped end point and shares that corner's
            // rotation.
            edgeTransforms[i].setTranslate(tempPoints[0], tempPoints[1]);
            edgeTransforms[i].preRotate(angle);
            i++;
        }
        i = 0;
        // The second pass emits corner i, then the edge to corner j; moveTo starts the outline at
        // corner 0, and each later corner is joined to the previous edge's end by a straight line.
        while (i < 4)
        {
            float af[] = tempPoints;
            af[0] = cornerPaths[i].startX;
            af[1] = cornerPaths[i].startY;
            cornerTransforms[i].mapPoints(af);
            if (i == 0)
            {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else
            {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            cornerPaths[i].applyToPath(cornerTransforms[i], path);
            // A non-null callback must be a ShapePathListener, since it is cast to one; bits 0 to
            // 3 of its segment flags are cleared and each corner's angle is recorded.
            if (pathcallback != null)
            {
                ShapePath cornerShape = cornerPaths[i];
                Matrix cornerTransform = cornerTransforms[i];
                ShapePathListener listener = (ShapePathListener)pathcallback;
                BitSet segmentFlags = listener.outer.segmentFlags;
                Objects.requireNonNull(cornerShape);
                segmentFlags.set(i, false);
                listener.outer.cornerAngles[i] = cornerShape.getAngle(cornerTransform);
            }
            int j = (i + 1) % 4;
            af = tempPoints;
            af[0] = cornerPaths[i].endX;
            af[1] = cornerPaths[i].endY;
            cornerTransforms[i].mapPoints(af);
            af = tempPoints2;
            af[0] = cornerPaths[j].startX;
            af[1] = cornerPaths[j].startY;
            cornerTransforms[j].mapPoints(af);
            // Edge length is the gap between the placed end of corner i and the start of corner j,
            // less 0.001 and never negative. Example: ends at (100, 10) and (100, 90) give 80 -
            // 0.001 = 79.999.
            float edgeLength = Math.max((float)Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]) - 0.001F, 0.0F);
            af = tempPoints;
            af[0] = cornerPaths[i].endX;
            af[1] = cornerPaths[i].endY;
            cornerTransforms[i].mapPoints(af);
            float centerDistance;
            // For indices 1 and 3 the distance is measured horizontally from the rect's centre,
            // for 0 and 2 vertically, using corner i's end point.
            if (i == 1 || i == 3)
            {
                centerDistance = Math.abs(rectf.centerX() - tempPoints[0]);
            } else
            {
                centerDistance = Math.abs(rectf.centerY() - tempPoints[1]);
            }
            tempEdge.reset(0.0F, 270F, 0.0F);
            EdgeTreatment edgetreatment;
            if (i != 1)
            {
                if (i != 2)
                {
                    if (i != 3)
                    {
                        edgetreatment = shapeappearancemodel.topEdge;
                    } else
                    {
                        edgetreatment = shapeappearancemodel.leftEdge;
                    }
                } else
                {
                    edgetreatment = shapeappearancemodel.bottomEdge;
                }
            } else
            {
                edgetreatment = shapeappearancemodel.rightEdge;
            }
            // The edge treatment fills tempEdge, which is reused for every edge, in the frame of
            // edgeTransforms[i].
            edgetreatment.getEdgePath(edgeLength, centerDistance, f, tempEdge);
            cornerPath.reset();
            tempEdge.applyToPath(edgeTransforms[i], cornerPath);
            Path target;
            // Neighbouring corners are tested only while the check is enabled; when either
            // overlaps, the edge starts a separate subpath in edgePath instead of continuing the
            // outline.
            if (edgeIntersectionCheckEnabled && (intersectsCorner(cornerPath, i) || intersectsCorner(cornerPath, j)))
            {
                cornerPath.op(cornerPath, boundsPath, android.graphics.Path.Op.DIFFERENCE);
                af = tempPoints;
                af[0] = tempEdge.startX;
                af[1] = tempEdge.startY;
                edgeTransforms[i].mapPoints(af);
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                target = edgePath;
            } else
            {
                target = path;
            }
            tempEdge.applyToPath(edgeTransforms[i], target);
            if (pathcallback != null)
            {
                ShapePath edgeShape = tempEdge;
                Matrix edgeTransform = edgeTransforms[i];
                ShapePathListener listener = (ShapePathListener)pathcallback;
                BitSet segmentFlags = listener.outer.segmentFlags;
                Objects.requireNonNull(edgeShape);
                // Edge flags follow the four corner flags.
                segmentFlags.set(i + 4, false);
                listener.outer.edgeAngles[i] = edgeShape.getAngle(edgeTransform);
            }
            i++;
        }
        // Closing and then taking the union merges any detached edges into the outline; the union
        // is skipped when no edge went to edgePath.
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty())
        {
            path.op(edgePath, android.graphics.Path.Op.UNION);
        }
    }

}
