/*
 * A SeekBar drawn and operated vertically. It measures and sizes itself with width and height
 * swapped, rotates its canvas to draw the horizontal bar upright, and maps the touch height to
 * progress so that the top is max and the bottom is 0.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class DJ_Mixer_VerticalSeekBar extends SeekBar {

    public DJ_Mixer_VerticalSeekBar(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override
    public void onDraw(Canvas c) {

        c.rotate(-90);

        // Rotating by -90 about the origin moves the drawing above the view, and this shift in
        // rotated coordinates brings it back inside.
        c.translate(-getHeight(), 0);

        super.onDraw(c);

    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent measures a horizontal bar from the swapped specs, and the result is then
        // swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(h, w, oldh, oldw);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {

            return false;

        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

            case MotionEvent.ACTION_MOVE:

            case MotionEvent.ACTION_UP:

                // Down and move fall through to here. Example: max 100, height 400 and y 100 give
                // 100 - 25 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));

                Log.i("Progress", getProgress() + "");

                // Reapplies the swapped size after every progress change.
                onSizeChanged(getWidth(), getHeight(), 0, 0);

                break;

            case MotionEvent.ACTION_CANCEL:

                break;

        }

        return true;

    }

}
