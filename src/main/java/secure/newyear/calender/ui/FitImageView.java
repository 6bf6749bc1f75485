/*
 * Changes measuring only; drawing is left to ImageView.
 */
package secure.newyear.calender.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Takes the width it is given and the height that keeps its drawable's aspect ratio.
 */
public class FitImageView extends ImageView {

    public FitImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without a drawable that has a positive intrinsic width there is no ratio, and the
        // division below would fail, so ImageView measures as usual.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The spec's mode and heightMeasureSpec are ignored; width 1080 with a 600x400 drawable
        // gives 1080*400/600 = 720, rounded down when it does not divide evenly.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
