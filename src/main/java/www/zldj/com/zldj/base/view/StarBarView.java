/*
 * Draws five star outlines in the empty colour, then draws them again in the filled colour,
 * clipped at a cut point, so a rating like 3.5 shows three full stars and half of the fourth. Star
 * size follows the laid-out height and shrinks to fit the width; onMeasure only asks for 16dp
 * stars with 4dp gaps. When editable, touches map an x position through setRatingAt to a whole
 * star, which setStarRating clamps and stores before asking for a redraw.
 */
package www.zldj.com.zldj.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import www.zldj.com.zldj.R;

/**
 * Five stars showing a rating from 0 to 5; a fraction fills part of a star. With
 * app:starEditable="true" a touch on the n-th star sets the rating to n.
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Both are set once from screen density; defaultStarSize only feeds onMeasure, while drawing
     * uses starSize().
     */
    private final float defaultStarSize;
    private final float gap;
    private boolean editable;
    /**
     * Kept within 0..5 by setStarRating; the default 0 draws every star empty.
     */
    private float starRating;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = 16 * density;
        gap = 4 * density;
        // With the one-argument constructor attrs is null, and the styled attributes fall back to
        // defaults, so editable stays false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBarView, defStyleAttr, 0);
        editable = a.getBoolean(R.styleable.StarBarView_starEditable, false);
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStarRating(float starRating) {
        // Clamps out-of-range input, e.g. 7 becomes 5 and -1 becomes 0.
        this.starRating = Math.max(0, Math.min(STAR_COUNT, starRating));
        invalidate();
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2: 5 * 32 + 4 * 8 = 192 px wide and 32 px tall, plus padding; resolveSize
        // lets an exact or smaller parent size win.
        int width = (int) (STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The side of one star: the content height, made smaller when five stars would not fit the width.
     */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, width 200, no padding and density 2 (gap 8) give (200 - 32) / 5 = 33.6, so
        // the stars of a 40 px tall view shrink to 33.6.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * gap) / STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Zero or negative room, such as before layout or with padding larger than the view, draws
        // nothing.
        if (size <= 0) return;
        // Centres the stars vertically when the width, not the height, limited their size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        paint.setColor(COLOR_EMPTY);
        drawStars(canvas, size, top);
        // The filled stars are the same drawing, cut at the rating.
        int whole = (int) starRating;
        // For example, rating 3.5, size 32, gap 8 and no padding give 3 * 40 + 0.5 * 32 = 136,
        // which cuts the fourth star in half; at rating 5 the cut lands on the last star's right
        // edge.
        float fillRight = getPaddingLeft() + whole * (size + gap) + (starRating - whole) * size;
        canvas.save();
        // save and restore keep this clip from affecting anything drawn after the stars.
        canvas.clipRect(0, 0, fillRight, getHeight());
        paint.setColor(COLOR_FILLED);
        drawStars(canvas, size, top);
        canvas.restore();
    }

    private void drawStars(Canvas canvas, float size, float top) {
        float outer = size / 2;
        // An inner radius about 0.382 of the outer radius gives the notch depth of a regular
        // five-pointed star.
        float inner = outer * 0.382f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + i * (size + gap) + outer;
            float cy = top + outer;
            // The single Path field is reused for each star, so it must be reset before the next
            // outline is built.
            starPath.reset();
            // Ten vertices 36 degrees apart alternate between tip and notch, starting at -90
            // degrees so the first tip points straight up, because screen y grows downward.
            for (int p = 0; p < 10; p++) {
                float r = p % 2 == 0 ? outer : inner;
                double angle = Math.toRadians(-90 + p * 36);
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            canvas.drawPath(starPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture, so dragging across the stars
                // keeps updating the rating.
                getParent().requestDisallowInterceptTouchEvent(true);
                setRatingAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                setRatingAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setRatingAt(event.getX());
                // Runs any click listener and accessibility click handling after the final value
                // is set.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps whatever rating the last down or move set.
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The star under x, counted from 1; left of the first star counts as the first.
     */
    private void setRatingAt(float x) {
        float step = starSize() + gap;
        if (step <= 0) return;
        // For example, size 32, gap 8 and no padding give a step of 40: x = 50 yields ceil(1.25) =
        // 2, and a gap counts with the star before it. The clamp below turns x <= 0 into 1, so
        // touch can never set a rating of 0.
        int star = (int) Math.ceil((x - getPaddingLeft()) / step);
        setStarRating(Math.max(1, Math.min(STAR_COUNT, star)));
    }
}
