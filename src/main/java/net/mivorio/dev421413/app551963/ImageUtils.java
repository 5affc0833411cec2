package net.mivorio.dev421413.app551963;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility methods that deal with bitmap decoding.
 */
public final class ImageUtils {

    static int maxTextureWidth;
    static int maxTextureHeight;

    /**
     * Returns a power-of-two divisor that brings both image dimensions within the requested size
     * and the texture limits; for example, 3000 x 2000 against 1024 x 1024 gives 4, decoding at
     * 750 x 500.
     */
    private static int computeSampleSize(BitmapFactory.Options options,
                                         int maxXBitmapDimension, int maxYBitmapDimension) {

        final int bitmapHeight = options.outHeight;
        final int bitmapWidth = options.outWidth;

        int textureMaxX = 1024;
        int textureMaxY = 1024;
        // A texture limit of zero or less falls back to 1024.
        if (maxTextureWidth > 0) {
            textureMaxX = maxTextureWidth;
        }
        if (maxTextureHeight > 0) {
            textureMaxY = maxTextureHeight;
        }

        final int maxXDimension = Math.min(maxXBitmapDimension, textureMaxX);
        final int maxYDimension = Math.min(maxYBitmapDimension, textureMaxY);

        int sampleSize = 1;
        while ((bitmapHeight / sampleSize > maxYDimension)
                || (bitmapWidth / sampleSize > maxXDimension)) {
            sampleSize *= 2;
        }

        return sampleSize;
    }

    /**
     * Decodes and samples down the image stream to guard against
     * loading an overly large image into memory and running out of memory.
     *
     * @param imageStream The image input stream to decode and sample
     * @return The decoded and sampled bitmap
     */
    public static Bitmap decodeSampledBitmap(final InputStream imageStream) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the dimensions but consumes the stream, so the start is marked
        // for the reset before the second, full decode.
        options.inJustDecodeBounds = true;
        imageStream.mark(Integer.MAX_VALUE);

        // this call should load the bounds of the bitmap in the "outXXX"
        // options fields.
        BitmapFactory.decodeStream(imageStream, null, options);

        int imageMaxX = 1024;
        int imageMaxY = 1024;

        options.inSampleSize = computeSampleSize(options, imageMaxX, imageMaxY);

        options.inJustDecodeBounds = false;

        // If reset fails, only a warning is logged and decoding still proceeds.
        try {
            imageStream.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }

        return BitmapFactory.decodeStream(imageStream, null, options);
    }

}
