/*
 * Gives each RecyclerView row a bottom offset of a fixed pixel count before layout; the other
 * three sides are left as RecyclerView passes them in.
 */
package www.zldj.com.zldj.base.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels below every row of a RecyclerView.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Raw pixels: no density scaling is applied here.
     */
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
