// Stand-in for AppCompat's DrawerArrowDrawable: a plain three-bar icon that folds into an arrow with progress.
package drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int size;
    public float progress;

    /**
     * Here the colour is always white and the size always 24dp, whereas AppCompat reads both from
     * the drawerArrowStyle theme attributes.
     */
    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Unlike AppCompat's arrow, this stub neither spins while folding nor mirrors for
     * right-to-left layouts.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), cy = b.exactCenterY();
        float half = b.width() * 0.375F, gap = b.height() * 0.25F;
        float left = cx - half, right = cx + half * (1 - progress);
        paint.setStrokeWidth(b.height() / 12F);
        // The outer bars tilt from flat to the two halves of the arrow head.
        canvas.drawLine(left, cy - gap * (1 - progress), right, cy - gap, paint);
        canvas.drawLine(left, cy, cx + half, cy, paint);
        canvas.drawLine(left, cy + gap * (1 - progress), right, cy + gap, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
