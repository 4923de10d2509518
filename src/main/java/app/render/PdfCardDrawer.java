/*
 * Builds a multi-page invitation layout as a list of deferred drawing operations, then replays it
 * onto either a 595 by 841 preview bitmap or the pages of an Android PdfDocument. The add methods
 * record circles, lines, rectangles, paths, text, tinted resources and drawables, each tagged with
 * a page number. addText, addCircle, addLine, addRect and addImage check the vertical position
 * against the bottom margin, move the item to a following page when it would overflow, and return
 * the y where the next item can start. Callers run initialize first, then the add calls, then
 * exportPdf once. exportPdf draws page by page, calling the subclass's preparePage before each
 * page's operations, and then either renders the written PDF's first page into cached preview
 * bitmaps or saves the document under the app's files directory.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alvaria.invitationcard.invitationmaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import drawing.tint.DrawableTinter;
import app.geometry.DrawingHelper;
import app.text.AppUtils;
import app.text.PrefsManager;
import cache.BitmapCache;
import items.CircleItem;
import items.DrawOperation;
import items.DrawableItem;
import items.ImageItem;
import items.LineItem;
import items.PathItem;
import items.RectItem;
import items.SpecialItemA;
import items.SpecialItemB;
import items.TextItem;

/**
 * Subclasses only supply preparePage; every other method is final, so the recording, pagination
 * and replay logic is shared as is.
 */
public abstract class PdfCardDrawer {

    public Context context;
    /**
     * bottomMargin has two roles: fitsOnPage keeps items this far above the 841 page bottom, and
     * the page-break branches restart content at y equal to bottomMargin.
     */
    public int topMargin, bottomMargin, columnGap, rowGap;
    public int leftMargin;
    public int contentWidth, defaultMaxLines;
    /**
     * textPaint, layoutBuilder and staticLayout are shared scratch objects that addText,
     * measureTextWidth, measureTextHeight and exportPdf overwrite on every call, so their state
     * after any call reflects only that call.
     */
    public TextPaint textPaint;
    public StaticLayout.Builder layoutBuilder;
    public StaticLayout staticLayout;
    public Paint paint;
    public Path path;
    public PdfDocument document;
    public Canvas canvas;
    /**
     * Page that newly recorded operations are tagged with; initialize sets it to 1, and addText,
     * addLine, addRect and addImage advance it when they break to a following page.
     */
    public int pageNumber;
    /**
     * Display list built by the add methods and replayed in insertion order by exportPdf, so later
     * entries paint over earlier ones on the same page.
     */
    public ArrayList<DrawOperation> operations;
    public PdfDocument.Page currentPage;
    /**
     * When true, exportPdf draws only page 1 into bitmap and skips the PdfDocument pages entirely.
     */
    public boolean bitmapMode;
    public boolean saveToFile;
    public Bitmap bitmap;

    /**
     * Called by exportPdf once per drawn page, after the canvas has been set and cleared to white
     * and before that page's operations, so anything it draws sits underneath the recorded items.
     */
    public abstract void preparePage(int pageNumber);

    /**
     * Records a filled circle of the given diameter as a path on the current page; like addPath,
     * it does no fit check and never changes pageNumber.
     */
    public final void addDot(float centerX, float centerY, int color, float diameter) {
        Path path = new Path();
        path.moveTo(centerX, centerY);
        path.addCircle(centerX, centerY, diameter / 2, Path.Direction.CCW);
        addPath(path, color, Paint.Style.FILL, 1f, null,null);
    }

    /**
     * Traces the four edge midpoints of a size-by-size box, giving a diamond; with left 10, top
     * 20, size 8 the corners are (10,24), (14,28), (18,24) and (14,20).
     */
    public final void addDiamond(float left, float top, int color, float size) {
        Path path = new Path();
        path.moveTo(left, top + size / 2);
        path.lineTo(left + size / 2, top + size);
        path.lineTo(left + size, top + size / 2);
        path.lineTo(left + size / 2, top);
        path.close();
        addPath(path, color, Paint.Style.FILL, 2f, null,null);
    }

    /**
     * Builds a ten-point star outline inside a maxSize box, with each vertex placed at a fixed
     * percentage of maxSize from left and top; it is recorded as a filled path with no fit check.
     */
    public final void addStar(float left, float top, int color, float maxSize) {
        Path cutPath = new Path();
        // The 38 percent offset serves both as the x of the first inner corner and as the height
        // of the horizontal arm line, so with maxSize 100 the arms sit at y top+38.
        float armOffset = 38.0f * maxSize / 100.0f;
        float armY = top + armOffset;
        cutPath.moveTo(left, armY);
        cutPath.lineTo(armOffset + left, armY);
        float centerX = 50.0f * maxSize / 100.0f + left;
        cutPath.lineTo(centerX, top);
        cutPath.lineTo(62.0f * maxSize / 100.0f + left, armY);
        float rightOffset = 95.0f * maxSize / 100.0f;
        cutPath.lineTo(left + rightOffset, armY);
        float innerY = 60.0f * maxSize / 100.0f + top;
        cutPath.lineTo(67.0f * maxSize / 100.0f + left, innerY);
        float lowerRightX = DrawingHelper.proportionalOffset(maxSize, 78.0f, 100.0f, left);
        // Reuses the 95 percent offset for the y of the two lower tips, so the star's height
        // matches its width span.
        float bottomY = rightOffset + top;
        cutPath.lineTo(lowerRightX, bottomY);
        cutPath.lineTo(centerX, 75.0f * maxSize / 100.0f + top);
        cutPath.lineTo(20.0f * maxSize / 100.0f + left, bottomY);
        cutPath.lineTo(maxSize * 30.0f / 100.0f + left, innerY);
        cutPath.close();
        addPath(cutPath, color, Paint.Style.FILL, 1f, null,null);
    }

    /**
     * Records the drawable for replay on the current page; exportPdf draws it with whatever bounds
     * it already has, so the caller must set them beforehand.
     */
    public final void addDrawable(Drawable drawable) {
        DrawOperation currentAddDrawable = new DrawOperation();
        currentAddDrawable.page = pageNumber;
        currentAddDrawable.type = 9;
        DrawableItem drawableItem = new DrawableItem();
        drawableItem.drawable = drawable;
        currentAddDrawable.item = drawableItem;
        operations.add(currentAddDrawable);
    }

    /**
     * Unlike the other paging methods, the page change is made on a local copy, so only this
     * circle moves to the next page and this.pageNumber stays as it was.
     */
    public final int addCircle(int startX, int startY, int radius, int color, Paint.Style style, float strokeWidth) {
        int pageNumber = this.pageNumber;
        // The check uses startY plus radius, so with bottomMargin 40 and radius 20 a circle at
        // startY 780 fits because 800 is at most 801.
        if (!fitsOnPage(startY, radius)) {
            pageNumber++;
            // On the new page the centre is placed one radius below bottomMargin, so the top of
            // the circle starts at the margin.
            startY = bottomMargin + radius;
        }

        DrawOperation currentAddCircle = new DrawOperation();
        currentAddCircle.page = pageNumber;
        currentAddCircle.type = 1;
        CircleItem circleItem = new CircleItem();
        circleItem.centerX = startX;
        circleItem.centerY = startY;
        circleItem.radius = radius;
        circleItem.color = color;
        circleItem.style = style;
        circleItem.strokeWidth = strokeWidth;
        currentAddCircle.item = circleItem;
        operations.add(currentAddCircle);
        // Returns the y one diameter below the centre, e.g. centre 100 and radius 20 give 140.
        return startY + 2 * radius;
    }

    public final int addLine(int startX, int endX, int startY, int endY, int color, Paint.Style style, float strokeWidth) {
        // Only the vertical extent is checked, so a horizontal line has length 0 and moves only
        // when startY itself is past the limit.
        int currentLineLength = endY - startY;
        if (!fitsOnPage(startY, currentLineLength)) {
            // Moving to a new page shifts the whole line up to bottomMargin while keeping its
            // vertical length, and all later items follow on that page.
            this.pageNumber++;
            startY = bottomMargin;
            endY = startY + currentLineLength;
        }
        DrawOperation currentAddLine = new DrawOperation();
        currentAddLine.page = this.pageNumber;
        currentAddLine.type = 2;
        LineItem lineItem = new LineItem();
        lineItem.startX = startX;
        lineItem.endX = endX;
        lineItem.startY = startY;
        lineItem.endY = endY;
        lineItem.color = color;
        lineItem.style = style;
        lineItem.strokeWidth = strokeWidth;
        currentAddLine.item = lineItem;
        operations.add(currentAddLine);
        // Returns endY as the next free y, already adjusted when the line moved to the next page.
        return endY;
    }

    public final int addRect(int startX, int startY, int endX, int endY, int color, Paint.Style style, float strokeWidth) {
        // Same pagination rule as addLine: a rectangle that would cross the bottom limit is moved
        // whole, keeping its height, to start at bottomMargin on the next page.
        int currentRectHeight = endY - startY;
        if (!fitsOnPage(startY, currentRectHeight)) {
            this.pageNumber++;
            startY = bottomMargin;
            endY = startY + currentRectHeight;
        }
        DrawOperation currentAddRect = new DrawOperation();
        currentAddRect.page = this.pageNumber;
        currentAddRect.type = 4;
        RectItem rectItem = new RectItem();
        rectItem.left = startX;
        rectItem.top = startY;
        rectItem.right = endX;
        rectItem.bottom = endY;
        rectItem.color = color;
        rectItem.style = style;
        rectItem.strokeWidth = strokeWidth;
        currentAddRect.item = rectItem;
        operations.add(currentAddRect);
        return endY;
    }

    /**
     * Records a path on the current page with no fit check; the optional corner effect and
     * gradient are applied at replay only when they are non-null.
     */
    public final void addPath(Path path, int color, Paint.Style style, float strokeWidth, CornerPathEffect pathEffect, LinearGradient shader) {
        DrawOperation currentAddPath = new DrawOperation();
        currentAddPath.page = pageNumber;
        currentAddPath.type = 8;
        PathItem pathItem = new PathItem();
        pathItem.path = path;
        pathItem.color = color;
        pathItem.style = style;
        pathItem.strokeWidth = strokeWidth;
        pathItem.pathEffect = pathEffect;
        pathItem.shader = shader;
        currentAddPath.item = pathItem;
        operations.add(currentAddPath);
    }

    /**
     * Lays the text out once with the requested width, line limit and end ellipsis to learn its
     * height, then records it if it fits, or splits or moves it across pages through recursive
     * calls.
     */
    public final int addText(int startX, int startY, int width, String text, int color, Paint.Align align, int fontSize, Typeface typeface, boolean justify, int lineLimit) {
        this.textPaint.setColor(color);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(align);
        this.textPaint.setTextSize((float) fontSize);
        this.textPaint.setTypeface(typeface);
        // Inter-word justification exists only from API 26, so older devices or justify false fall
        // back to plain left-to-right layout.
        if (Build.VERSION.SDK_INT < 26 || !justify) {
            this.layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setMaxLines(lineLimit).setEllipsize(TextUtils.TruncateAt.END);
        } else {
            this.layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD).setMaxLines(lineLimit).setEllipsize(TextUtils.TruncateAt.END);
        }
        this.staticLayout = this.layoutBuilder.build();
        int pageNumber = this.pageNumber;
        // If the laid-out block ends above the bottom limit, the text is recorded as is on the
        // current page with every setting needed to rebuild the same layout at export time.
        if (fitsOnPage(startY, this.staticLayout.getHeight())) {
            DrawOperation currentAddText = new DrawOperation();
            currentAddText.page = pageNumber;
            currentAddText.type = 3;
            TextItem textItem = new TextItem();
            textItem.text = text;
            textItem.x = startX;
            textItem.y = startY;
            textItem.width = width;
            textItem.justify = justify;
            textItem.maxLines = lineLimit;
            textItem.color = color;
            textItem.style = Paint.Style.FILL;
            textItem.align = align;
            textItem.textSize = (float) fontSize;
            textItem.strokeWidth = 1.0f;
            textItem.typeface = typeface;
            currentAddText.item = textItem;
            operations.add(currentAddText);
        } else if (this.staticLayout.getLineCount() > 1) {
            // Drop words from the end until the first part fits on the current page
            String substring = text;
            String oldCurText = text;
            String[] splitData = null;
            while (true) {
                // Each pass cuts the candidate at its last space; because the candidate is always
                // a prefix of text, the same index also splits the original text into the words
                // that remain.
                int lastSpaceIndex = oldCurText.lastIndexOf(" ");
                if (lastSpaceIndex == -1) {
                    break;
                }
                oldCurText = oldCurText.substring(0, lastSpaceIndex);
                String remainderText = text.substring(lastSpaceIndex + 1);
                substring = oldCurText;
                // Trial layouts omit the line limit and ellipsis, and on API 26 and later they
                // always use justification, whatever the justify flag says.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.layoutBuilder = StaticLayout.Builder.obtain(substring, 0, substring.length(), this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                } else {
                    this.layoutBuilder = StaticLayout.Builder.obtain(substring, 0, substring.length(), this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false);
                }
                // The first prefix whose height ends above the bottom limit wins; for example,
                // with startY 760, bottomMargin 40 and 20 px lines, three lines fit (820) but four
                // (840) do not.
                if (startY + this.layoutBuilder.build().getHeight() <= 841 - bottomMargin) {
                    splitData = new String[]{substring, remainderText};
                    break;
                }
            }
            if (splitData != null) {
                if (!(splitData[0] == null)) {
                    splitData[0] = splitData[0].trim();
                    // The fitting prefix is recorded through the fitting branch of a recursive
                    // call; then the page is advanced and the remainder goes through addText
                    // again, so it may split further across more pages.
                    addText(startX, startY, width, splitData[0], color, align, fontSize, typeface, justify, lineLimit);
                    this.pageNumber++;
                    startY = this.bottomMargin;
                    text = splitData[1];
                    addText(startX, startY, width, text, color, align, fontSize, typeface, justify, lineLimit);
                }
            } else {
                // No prefix fitted, either because the text has no spaces or because even its
                // first word does not fit, so the whole text moves to the next page.
                this.pageNumber++;
                startY = this.bottomMargin;
                addText(startX, startY, width, text, color, align, fontSize, typeface, justify, lineLimit);
            }
        } else {
            // A single-line text is never split; it moves whole to the next page starting at
            // bottomMargin.
            this.pageNumber++;
            startY = this.bottomMargin;
            addText(startX, startY, width, text, color, align, fontSize, typeface, justify, lineLimit);
        }
        // After a split or move, staticLayout holds the layout built by the last recursive call
        // and startY is bottomMargin, so the value is the y below the last part placed on the
        // later page.
        return startY + this.staticLayout.getHeight();
    }

    // True if an item starting at topPosition with the given height ends above the bottom margin of an 841-high page
    public final boolean fitsOnPage(int topPosition, int itemHeight) {
        return topPosition + itemHeight <= 841 - bottomMargin;
    }

    /**
     * Uses the exact glyph bounds of the single-line text, capped at maxWidth, e.g. bounds 250
     * wide with maxWidth 200 give 200; textPaint is left with the given color, alignment, size and
     * typeface.
     */
    public final int measureTextWidth(String text, int color, Paint.Align align, int fontSize, Typeface typeface, int maxWidth) {
        this.textPaint.setColor(color);
        this.textPaint.setTextAlign(align);
        this.textPaint.setTextSize((float) fontSize);
        this.textPaint.setTypeface(typeface);
        Rect rect = new Rect();
        this.textPaint.getTextBounds(text, 0, text.length(), rect);
        return Math.min(rect.width(), maxWidth);
    }

    /**
     * Builds the same layout addText would build for these arguments and returns its height
     * without recording anything, so callers can measure first and position afterwards.
     */
    public final int measureTextHeight(int width, String text, int color, Paint.Align align, int fontSize, Typeface typeface, boolean justify, int lineLimit) {
        this.textPaint.setColor(color);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(align);
        this.textPaint.setTextSize((float) fontSize);
        this.textPaint.setTypeface(typeface);
        if (Build.VERSION.SDK_INT < 26 || !justify) {
            this.layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setMaxLines(lineLimit).setEllipsize(TextUtils.TruncateAt.END);
        } else {
            this.layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD).setMaxLines(lineLimit).setEllipsize(TextUtils.TruncateAt.END);
        }
        this.staticLayout = this.layoutBuilder.build();
        return this.staticLayout.getHeight();
    }

    /**
     * Records a tinted drawable resource drawn in a square of side 2*radius; the fit check covers
     * only one radius below centerY, and on a page break the centre moves one radius below
     * bottomMargin.
     */
    public final int addImage(int centerY, int radius, int drawableRes, int color, Paint.Style style) {
        if (!fitsOnPage(centerY, radius)) {
            this.pageNumber++;
            centerY = bottomMargin + radius;
        }
        DrawOperation currentAddImage = new DrawOperation();
        currentAddImage.page = this.pageNumber;
        currentAddImage.type = 5;
        ImageItem imageItem = new ImageItem();
        // 297 is 595/2 rounded down, so the image is centred across the 595-wide page that
        // exportPdf creates.
        imageItem.centerX = 297;
        imageItem.centerY = centerY;
        imageItem.radius = radius;
        imageItem.drawableRes = drawableRes;
        imageItem.color = color;
        imageItem.style = style;
        imageItem.strokeWidth = 0.0f;
        currentAddImage.item = imageItem;
        operations.add(currentAddImage);
        // Returns centre plus radius, the bottom edge of the image square.
        return centerY + radius;
    }

    /**
     * Draws a stroked circle over a square copy of the bitmap; the canvas is width by width, so a
     * taller input is cut at the bottom and a wider one gets transparent space below. The input
     * bitmap is recycled, so callers must use only the returned one.
     */
    public final Bitmap withCircleBorder(Bitmap originalBitmap, int strokeWidth, int strokeColor) {
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeWidth);
        paint.setAntiAlias(true);
        // The radius is reduced by half the stroke so the whole stroke stays inside: width 200 and
        // stroke 10 give radius 95, a ring from 90 to 100 px from the centre.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, (canvas.getWidth() / 2) - (strokeWidth / 2), paint);
        originalBitmap.recycle();
        return newBitmap;
    }

    /**
     * Same as withCircleBorder but with a square frame; the rectangle is inset by half the stroke
     * on every side so the stroke is not clipped at the edges.
     */
    public final Bitmap withSquareBorder(Bitmap originalBitmap, int strokeWidth, int strokeColor) {
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawRect((float) (strokeWidth / 2), (float) (strokeWidth / 2), (float) (canvas.getWidth() - (strokeWidth / 2)), (float) (canvas.getWidth() - (strokeWidth / 2)), paint);
        originalBitmap.recycle();
        return newBitmap;
    }

    /**
     * Paints an opaque oval mask, then draws the bitmap with SRC_IN so only pixels inside the mask
     * are kept; the input is recycled.
     */
    public final Bitmap cropToCircle(Bitmap bitmap, int borderWidth) {
        int minEdge = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The mask is inset by three times borderWidth on every side, leaving room for a border
        // drawn later, e.g. borderWidth 5 on a 200 px square leaves a 170 px circle.
        int compensation = borderWidth * 3;
        canvas.drawOval(new RectF(new Rect(compensation, compensation, minEdge - compensation, minEdge - compensation)), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offset centres the bitmap in the square, becoming negative on the longer axis: a 300
        // by 200 image is drawn at x -50, so 50 px is cut from each side.
        canvas.drawBitmap(bitmap, (float) ((minEdge - bitmap.getWidth()) / 2), (float) ((minEdge - bitmap.getHeight()) / 2), paint);
        bitmap.recycle();
        return output;
    }

    /**
     * Same mask-then-SRC_IN approach as cropToCircle but with an inset square mask.
     */
    public final Bitmap cropToSquare(Bitmap bitmap, int borderWidth) {
        int minEdge = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int compensation = borderWidth * 3;
        Rect rect = new Rect(compensation, compensation, minEdge - compensation, minEdge - compensation);
        canvas.drawRect(new RectF(rect), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (float) ((minEdge - bitmap.getWidth()) / 2), (float) ((minEdge - bitmap.getHeight()) / 2), paint);
        bitmap.recycle();
        return output;
    }

    /**
     * Masks the bitmap to a hexagon with a vertex at the top and bottom, inscribed in a circle
     * inset by three times borderWidth, then keeps only pixels inside it using SRC_IN.
     */
    public final Bitmap cropToHexagon(Bitmap bitmap, int borderWidth) {
        int minEdge = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int compensation = borderWidth * 3;
        Rect rect = new Rect(compensation, compensation, minEdge - compensation, minEdge - compensation);
        float cx = ((float) minEdge) / 2.0f;
        float r = (((float) minEdge) / 2.0f) - ((float) compensation);
        // The half-width of the hexagon is r times sqrt(3)/2; for minEdge 200 and borderWidth 5, r
        // is 85 and the half-width is about 73.6, so the side edges run at x of about 26.4 and
        // 173.6.
        float apothem = (float) ((((double) r) / 2.0d) * Math.sqrt(3.0d));
        Path path = new Path();
        path.reset();
        // Vertices go clockwise in screen coordinates from the bottom point (cx, cx+r), using cx
        // as both centre coordinates because the output is square.
        path.moveTo(cx, r + cx);
        path.lineTo(cx - apothem, cx + (r / 2.0f));
        path.lineTo(cx - apothem, cx - (r / 2.0f));
        path.lineTo(cx, cx - r);
        path.lineTo(cx + apothem, cx - (r / 2.0f));
        path.lineTo(cx + apothem, cx + (r / 2.0f));
        path.close();
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (float) ((minEdge - bitmap.getWidth()) / 2), (float) ((minEdge - bitmap.getHeight()) / 2), paint);
        bitmap.recycle();
        return output;
    }

    /**
     * Returns a square centre crop of the image file, or the default profile picture resource when
     * the path is empty, the file cannot be decoded, or reading throws an IOException.
     */
    public final Bitmap loadProfileBitmap(String path) {
        if (!path.equalsIgnoreCase("")) {
            File imgFile = new File(path);
            try (FileInputStream imgStream = new FileInputStream(imgFile)) {
                Bitmap myBitmap = BitmapFactory.decodeStream(imgStream);
                if (myBitmap != null) {
                    // Crops the middle of the longer side; a 400 by 300 image yields the 300 by
                    // 300 region starting at x 50.
                    if (myBitmap.getWidth() >= myBitmap.getHeight()) {
                        myBitmap = Bitmap.createBitmap(myBitmap, (myBitmap.getWidth() / 2) - (myBitmap.getHeight() / 2), 0, myBitmap.getHeight(), myBitmap.getHeight());
                    } else {
                        myBitmap = Bitmap.createBitmap(myBitmap, 0, (myBitmap.getHeight() / 2) - (myBitmap.getWidth() / 2), myBitmap.getWidth(), myBitmap.getWidth());
                    }
                }

                if(myBitmap == null){
                    return  BitmapFactory.decodeResource(context.getResources(), R.drawable.default_profile_pic);
                } else {
                    return myBitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else{
            return  BitmapFactory.decodeResource(context.getResources(), R.drawable.default_profile_pic);
        }

        return  BitmapFactory.decodeResource(context.getResources(), R.drawable.default_profile_pic);
    }

    /**
     * Replays the operations for pages 1 through the highest page any operation uses, then writes
     * or previews the document; eventName is only used in the saved file's name.
     */
    public final void exportPdf(String eventName) {
        int lastPage = 1;
        Iterator<DrawOperation> it = this.operations.iterator();
        while (it.hasNext()) {
            DrawOperation op = it.next();
            // lastPage starts at 1, so one page is drawn even when no operation was recorded.
            if (lastPage < op.page) {
                lastPage = op.page;
            }
        }
        int index = 1;
        while (index <= lastPage) {
            // In bitmap mode only the first page is drawn, into the preview bitmap
            if (!this.bitmapMode || index <= 1) {
                if (this.bitmapMode) {
                    this.canvas = new Canvas(this.bitmap);
                    // -1 is the ARGB value for opaque white, clearing the shared preview bitmap
                    // before page 1 is drawn into it.
                    this.canvas.drawColor(-1);
                } else {
                    // PDF pages are 595 by 841 units, matching the bitmap made by initialize and
                    // the 841 limit used by fitsOnPage.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 841, index).create();
                    this.currentPage = this.document.startPage(pageInfo);
                    this.currentPage.getCanvas().drawColor(-1);
                    this.canvas = this.currentPage.getCanvas();
                }
                preparePage(index);
                int j = 0;
                // Operation types: 1 circle, 2 line, 3 text, 4 rectangle, 5 tinted drawable resource, 8 path, 9 drawable
                while (j < this.operations.size()) {
                    DrawOperation currentDrawOperation = this.operations.get(j);
                    if (currentDrawOperation.type == 1 && currentDrawOperation.page == index) {
                        CircleItem circleItem = (CircleItem) currentDrawOperation.item;
                        // Resetting the shared paint for each shape keeps a shader or path effect
                        // from one item from leaking into the next.
                        this.paint.reset();
                        this.paint.setAntiAlias(true);
                        this.paint.setColor(circleItem.color);
                        this.paint.setStyle(circleItem.style);
                        this.paint.setStrokeWidth(circleItem.strokeWidth);
                        this.canvas.drawCircle((float) circleItem.centerX, (float) circleItem.centerY, (float) circleItem.radius, this.paint);
                    }
                    if (currentDrawOperation.type == 2 && currentDrawOperation.page == index) {
                        LineItem lineItem = (LineItem) currentDrawOperation.item;
                        this.paint.reset();
                        this.paint.setAntiAlias(true);
                        this.paint.setColor(lineItem.color);
                        this.paint.setStyle(lineItem.style);
                        this.paint.setStrokeWidth(lineItem.strokeWidth);
                        this.canvas.drawLine((float) lineItem.startX, (float) lineItem.startY, (float) lineItem.endX, (float) lineItem.endY, this.paint);
                    }
                    if (currentDrawOperation.type == 4 && currentDrawOperation.page == index) {
                        RectItem rectItem = (RectItem) currentDrawOperation.item;
                        this.paint.reset();
                        this.paint.setAntiAlias(true);
                        this.paint.setColor(rectItem.color);
                        this.paint.setStyle(rectItem.style);
                        this.paint.setStrokeWidth(rectItem.strokeWidth);
                        this.canvas.drawRect((float) rectItem.left, (float) rectItem.top, (float) rectItem.right, (float) rectItem.bottom, this.paint);
                    }
                    if (currentDrawOperation.type == 8 && currentDrawOperation.page == index) {
                        PathItem pathItem = (PathItem) currentDrawOperation.item;
                        this.paint.reset();
                        this.paint.setAntiAlias(true);
                        this.paint.setColor(pathItem.color);
                        this.paint.setStyle(pathItem.style);
                        this.paint.setStrokeWidth(pathItem.strokeWidth);
                        if (pathItem.pathEffect != null) {
                            this.paint.setPathEffect(pathItem.pathEffect);
                        }
                        if (pathItem.shader != null) {
                            this.paint.setShader(pathItem.shader);
                        }
                        this.canvas.drawPath(pathItem.path, this.paint);
                    }
                    if (currentDrawOperation.type == 5 && currentDrawOperation.page == index) {
                        ImageItem imageItem = (ImageItem) currentDrawOperation.item;
                        // The resource is drawn in a square of side 2*radius around its centre and
                        // tinted with the recorded color.
                        Drawable myIcon = this.context.getResources().getDrawable(imageItem.drawableRes);
                        myIcon.setBounds(imageItem.centerX - imageItem.radius, imageItem.centerY - imageItem.radius, imageItem.centerX + imageItem.radius, imageItem.centerY + imageItem.radius);
                        DrawableTinter.setTint(myIcon, imageItem.color);

                        myIcon.draw(this.canvas);
                    }
                    if (currentDrawOperation.type == 6 && currentDrawOperation.page == index) {
                        Objects.requireNonNull((SpecialItemA) currentDrawOperation.item);
                        throw null;
                    }
                    if (currentDrawOperation.type == 7 && currentDrawOperation.page == index) {
                        Objects.requireNonNull((SpecialItemB) currentDrawOperation.item);
                        throw null;
                    }
                    if (currentDrawOperation.type == 3 && currentDrawOperation.page == index) {
                        TextItem textItem = (TextItem) currentDrawOperation.item;
                        this.textPaint.setColor(textItem.color);
                        this.textPaint.setStyle(textItem.style);
                        this.textPaint.setTextAlign(textItem.align);
                        this.textPaint.setTextSize(textItem.textSize);
                        this.textPaint.setTypeface(textItem.typeface);
                        // The text layout is rebuilt from the stored fields with the same
                        // API-level and justify rule as addText, so it matches the height measured
                        // when the text was recorded.
                        if (Build.VERSION.SDK_INT < 26 || !textItem.justify) {
                            this.layoutBuilder = StaticLayout.Builder.obtain(textItem.text, 0, textItem.text.length(), this.textPaint, textItem.width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setMaxLines(textItem.maxLines).setEllipsize(TextUtils.TruncateAt.END);
                        } else {
                            this.layoutBuilder = StaticLayout.Builder.obtain(textItem.text, 0, textItem.text.length(), this.textPaint, textItem.width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD).setMaxLines(textItem.maxLines).setEllipsize(TextUtils.TruncateAt.END);
                        }
                        this.staticLayout = this.layoutBuilder.build();
                        this.canvas.save();
                        // The origin moves to the anchor the paint aligns around: the middle of
                        // the box for CENTER and its right edge for RIGHT, so lines are placed
                        // relative to that point within the box.
                        if (this.textPaint.getTextAlign().equals(Paint.Align.CENTER)) {
                            this.canvas.translate((float) (textItem.x + (textItem.width / 2)), (float) textItem.y);
                        } else if (this.textPaint.getTextAlign().equals(Paint.Align.LEFT)) {
                            this.canvas.translate((float) textItem.x, (float) textItem.y);
                        } else if (this.textPaint.getTextAlign().equals(Paint.Align.RIGHT)) {
                            this.canvas.translate((float) (textItem.x + textItem.width), (float) textItem.y);
                        }
                        this.staticLayout.draw(this.canvas);
                        this.canvas.restore();
                    }
                    if (currentDrawOperation.type == 9 && currentDrawOperation.page == index) {
                        DrawableItem drawableItem = (DrawableItem) currentDrawOperation.item;
                        drawableItem.drawable.draw(this.canvas);
                    }
                    j++;
                }
                if (!this.bitmapMode) {
                    this.document.finishPage(this.currentPage);
                }
            }
            index++;
        }
        // Preview path: the document is written to an app-private file, closed, and its first page
        // is rendered back into bitmaps for display.
        if (!this.bitmapMode && !this.saveToFile) {
            // Write the document and render its first page into preview bitmaps
            try {
                try (FileOutputStream previewOut = this.context.openFileOutput("test.pdf", 0)) {
                    this.document.writeTo(previewOut);
                }
            } catch (IOException e) {
                Toast.makeText(this.context, "Something wrong: " + e.toString(), 1).show();
            }
            // Closing must come after writeTo because the document cannot be written once it is
            // closed.
            this.document.close();
            int pdfPageCount = 1;
            String testTxt = this.context.getFilesDir() + "/test.pdf";
            File filePath = new File(testTxt);
            ArrayList<Bitmap> list = new ArrayList<>();
            PdfRenderer pdfRenderer = null;
            PdfRenderer.Page page = null;
            try {
                pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(filePath, 268435456));
                int i = 0;
                while (true) {
                    if (i >= pdfPageCount) {
                        break;
                    }
                    page = pdfRenderer.openPage(i);
                    // PDF units are 1/72 inch, so the scale is the display density divided by 72
                    // with integer division, e.g. 440 dpi gives 6 and a 3570 by 5046 bitmap.
                    Bitmap bmp = Bitmap.createBitmap((this.context.getResources().getDisplayMetrics().densityDpi / 72) *
                            page.getWidth(), (this.context.getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    list.add(bmp);
                    page.close();
                    page = null;
                    i++;
                }
                pdfRenderer.close();
                pdfRenderer = null;
            } catch (Exception e2) {
                // Any failure while opening or rendering is only logged, leaving the cached list
                // empty or partial; the finally block closes whatever page or renderer is still
                // open.
                e2.printStackTrace();
            } finally {
                if (page != null) {
                    page.close();
                }
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
            }
            // The rendered pages replace the shared cached list that other code reads for display.
            BitmapCache.pageBitmaps = list;
        }
        // Save path: the target path is stored in preferences before the write, so it is recorded
        // even if writing then fails.
        if (this.saveToFile) {
            try {
                String sdPath = this.context.getFilesDir() + "/mypdf/";
                String fileName = eventName + "_Invitation_" + AppUtils.formatTimestamp(System.currentTimeMillis()) + ".pdf";
                PrefsManager.getInstance2().putDownloadPdfPath(this.context.getFilesDir() + "/mypdf/" + fileName);
                File filePath2 = new File(sdPath);
                // mkdirs creates the mypdf folder on first use; the file name combines the event
                // name with a formatted current timestamp.
                filePath2.mkdirs();
                File pdfFile = new File(filePath2, fileName);
                try (FileOutputStream pdfOut = new FileOutputStream(pdfFile)) {
                    this.document.writeTo(pdfOut);
                }
            } catch (Exception e3) {
                Log.e("Exception", "File write failed: " + e3.toString());
            }
            this.document.close();
        }
    }

    /**
     * Resets all recording state and must be called before any add method; it returns the 595 by
     * 841 bitmap that exportPdf draws into when export is true.
     */
    public final Bitmap initialize(Context context2, boolean export, boolean saveFile) {
        this.operations = new ArrayList<>();
        this.bitmap = Bitmap.createBitmap(595, 841, Bitmap.Config.ARGB_8888);
        if (export) {
            this.canvas = new Canvas(this.bitmap);
        }
        this.pageNumber = 1;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so both paints start with anti-aliasing on.
        this.textPaint = new TextPaint(1);
        this.paint = new Paint(1);
        this.path = new Path();
        new Rect();
        this.document = new PdfDocument();
        this.context = context2;
        this.bitmapMode = export;
        this.saveToFile = saveFile;
        return this.bitmap;
    }
}
