package net.mivorio.dev421413.app551963;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap and the matrix it is first shown with.
 */
final class RotateBitmap {
    final Bitmap bitmap;
    private final Matrix rotateMatrix;

    RotateBitmap(Bitmap bitmap, Matrix rotateMatrix) {
        this.bitmap = bitmap;
        this.rotateMatrix = rotateMatrix;
    }

    /**
     * May be null, which setImageRotateBitmap treats as no zoom or pan.
     */
    Matrix getRotateMatrix() {
        return rotateMatrix;
    }
}
