package net.mivorio.dev421413.app551963;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its bitmap into the view and lays the user's zoom and pan over that fit.
 * A scale of 1 is the fitted image.
 */
public class ImageViewTouchBase extends ImageView {
    static final float MAX_ZOOM = 4f;

    /**
     * The zoom and centring animations post their frames here, on the thread that made the view.
     */
    final Handler handler = new Handler();
    // Fits the bitmap into the view.
    private final Matrix baseMatrix = new Matrix();
    // The user's zoom and pan.
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /**
     * A reused buffer for getScale, so no array is allocated per call.
     */
    private final float[] values = new float[9];
    private Bitmap bitmap = null;
    private Runnable onLayoutRunnable = null;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared before it runs, so a layout the runnable itself triggers does not run it a
        // second time.
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
    }

    /**
     * Shows the bitmap fitted into the view, with the matrix (if any) as the user's zoom and pan,
     * then centres it, sliding when animate is true. Before the view has a size, this is done
     * after its layout.
     */
    public void setImageRotateBitmap(Bitmap bitmap, Matrix matrix, boolean animate) {
        // Only the last call made before the first layout is kept; an earlier one is replaced.
        if (getWidth() <= 0 || getHeight() <= 0) {
            onLayoutRunnable = new DeferredZoomRunnable(this, new RotateBitmap(bitmap, matrix), animate);
            return;
        }
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        baseMatrix.reset();
        // Fits the whole bitmap. A 1080×1920 view and a 2000×1000 bitmap give min(0.54, 1.92) =
        // 0.54.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        baseMatrix.postScale(scale, scale);
        // In that example the fitted image is 1080×540, so it moves (0, 690) to sit in the middle.
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        suppMatrix.reset();
        // Copies the given matrix, so the caller's later changes to it have no effect here; null
        // leaves the identity, scale 1.
        if (matrix != null) suppMatrix.set(matrix);
        setImageMatrix(getImageViewMatrix());
        RectF offset = getCenterOffset();
        if (animate) animateScrollBy(offset.left, offset.top);
        else panBy(offset.left, offset.top);
    }

    private Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * The bitmap's bounds as shown in the view, or null without a bitmap.
     */
    RectF getBitmapRect() {
        if (bitmap == null) return null;
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    public float getScale() {
        // Only the X scale of the user's matrix is read; this holds while that matrix scales both
        // axes alike and does not rotate.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * The pan (in left and top) that centres an image smaller than the view, or closes a gap
     * between a larger image's edge and the view's.
     */
    RectF getCenterOffset() {
        RectF offset = new RectF();
        RectF rect = getBitmapRect();
        if (rect != null) {
            offset.left = centerDelta(rect.left, rect.right, getWidth());
            offset.top = centerDelta(rect.top, rect.bottom, getHeight());
        }
        return offset;
    }

    private static float centerDelta(float start, float end, int size) {
        // For a 100-pixel view: an image spanning 10..60 moves 15 to sit in the middle, one
        // spanning 5..205 moves -5, and one spanning -120..80 moves 20.
        if (end - start <= size) return (size - (end - start)) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0f;
    }

    /**
     * Zooms to the scale (at most the maximum zoom) around the focus point, keeping the image
     * centred or at the view's edges.
     */
    void zoomTo(float scale, float focusX, float focusY) {
        // The ratio to the present scale: from 2 towards 8, capped at 4, gives 2, which doubles
        // the present zoom.
        float delta = Math.min(scale, getMaxZoom()) / getScale();
        suppMatrix.postScale(delta, delta, focusX, focusY);
        setImageMatrix(getImageViewMatrix());
        // Zooming around a focus point can open a gap at an edge, which this pan closes.
        RectF offset = getCenterOffset();
        panBy(offset.left, offset.top);
    }

    void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Pans, then pans back what would leave a gap at the view's edges.
     */
    void scrollBy(float dx, float dy) {
        panBy(dx, dy);
        RectF offset = getCenterOffset();
        // The second pan is skipped when the first left no gap.
        if (offset.left != 0 || offset.top != 0) panBy(offset.left, offset.top);
    }

    void animateZoomTo(float scale, float focusX, float focusY, float durationMs) {
        float startZoom = getScale();
        // The rate is in scale per millisecond: from 1 to 4 over 200 ms gives 0.015.
        handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), startZoom,
                (Math.min(scale, getMaxZoom()) - startZoom) / durationMs, focusX, focusY));
    }

    void animateScrollBy(float dx, float dy) {
        handler.post(new CenterAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
    }
}
