package www.zldj.com.zldj.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide sideways. A sliding row is a ViewGroup whose last child lies just
 * past its right edge (see HorizontalSlideAdapter): dragging the row left scrolls it by up to that
 * child's width and shows it. On release the row stays open when more than half of it shows and
 * closes otherwise; touching another row closes the open one. Headers and footers don't slide.
 */
public class HorizontalSlideDeleteListView extends ListView {
    private final int touchSlop;
    private float downX, downY;
    private int startScrollX;
    private boolean sliding;
    private View touchRow;
    private View openRow;

    public HorizontalSlideDeleteListView(Context context) {
        this(context, null);
    }

    public HorizontalSlideDeleteListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public HorizontalSlideDeleteListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                touchRow = findSlideRow((int) downX, (int) downY);
                if (openRow != null && openRow != touchRow) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                startScrollX = touchRow == null ? 0 : touchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSlide(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!sliding && startSlide(ev)) {
                    cancelListTouch(ev);
                }
                if (sliding) {
                    int x = startScrollX - (int) (ev.getX() - downX);
                    touchRow.scrollTo(Math.max(0, Math.min(slideWidth(touchRow), x)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    int width = slideWidth(touchRow);
                    if (touchRow.getScrollX() > width / 2) {
                        touchRow.scrollTo(width, 0);
                        openRow = touchRow;
                    } else {
                        touchRow.scrollTo(0, 0);
                        if (openRow == touchRow) openRow = null;
                    }
                    cancelListTouch(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag becomes a slide once it goes further sideways than the touch slop and than it goes up
     * or down.
     */
    private boolean startSlide(MotionEvent ev) {
        if (touchRow == null) return false;
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx > touchSlop && dx > dy) {
            sliding = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return sliding;
    }

    /**
     * Ends the list's own handling of the gesture (pressed row, scrolling).
     */
    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private View findSlideRow(int x, int y) {
        int position = pointToPosition(x, y);
        ListAdapter adapter = getAdapter();
        if (position == INVALID_POSITION || adapter == null
                || adapter.getItemViewType(position) == ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
            return null;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            return row;
        }
        return null;
    }

    private int slideWidth(View row) {
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(group.getChildCount() - 1).getWidth();
    }
}
