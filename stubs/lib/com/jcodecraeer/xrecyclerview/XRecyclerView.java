/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry): a
 * RecyclerView that calls its LoadingListener's onRefresh when pulled down at the top and
 * onLoadMore when scrolled to its last item. Like the library, it puts one refresh-header row
 * in front of the adapter's rows: the adapter is bound with its own positions, while a holder's
 * getAdapterPosition()/getLayoutPosition() count the header (one more).
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A pull-to-refresh, load-more list whose refresh header is a plain TextView that shows text and
 * changes height, not the library's arrow-and-progress header view, and which adds no loading-more
 * footer row after the adapter's rows, so a load in progress shows nothing on screen.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int HEADER_COUNT = 1;
    /** The header follows the finger at half its pace. */
    private static final float DRAG_RATE = 2f;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private TextView mRefreshHeader;
    private int mRefreshHeight;
    private int mRefreshState = STATE_NORMAL;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadingData;
    private float mLastY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + HEADER_COUNT, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + HEADER_COUNT, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + HEADER_COUNT, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + HEADER_COUNT, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + HEADER_COUNT, toPosition + HEADER_COUNT);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mLoadingData = false;
        }
    }

    /**
     * true shows the refresh header and calls onRefresh; false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mLoadingListener != null && mRefreshState != STATE_REFRESHING) {
                setRefreshState(STATE_REFRESHING);
                mLoadingListener.onRefresh();
            }
        } else {
            setRefreshState(STATE_NORMAL);
        }
    }

    public void refreshComplete() {
        setRefreshState(STATE_NORMAL);
    }

    public void loadMoreComplete() {
        mLoadingData = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    private void setRefreshState(int state) {
        mRefreshState = state;
        if (state == STATE_REFRESHING) {
            mRefreshHeader.setText("正在刷新...");
            setHeaderHeight(mRefreshHeight);
        } else if (state == STATE_NORMAL) {
            setHeaderHeight(0);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeader.setLayoutParams(lp);
        }
    }

    /**
     * The header is laid out only while the list is at its top.
     */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mRefreshState != STATE_REFRESHING && mLoadingListener != null && isOnTop()) {
                    int height = Math.max(0, (int) (mRefreshHeader.getLayoutParams().height + deltaY / DRAG_RATE));
                    if (height > 0 || mRefreshHeader.getLayoutParams().height > 0) {
                        setHeaderHeight(height);
                        mRefreshState = height >= mRefreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL;
                        mRefreshHeader.setText(mRefreshState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (mRefreshState == STATE_RELEASE_TO_REFRESH && mLoadingListener != null) {
                    setRefreshState(STATE_REFRESHING);
                    mLoadingListener.onRefresh();
                } else if (mRefreshState != STATE_REFRESHING) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /**
     * Calls onLoadMore once the last row is on screen, if the rows fill more than the screen.
     */
    private void checkLoadMore() {
        if (mLoadingListener == null || !mLoadingMoreEnabled || mLoadingData
                || mRefreshState == STATE_REFRESHING || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int total = mWrapAdapter.getItemCount();
        if (layoutManager.getChildCount() > 0 && lastVisible >= total - 1 && total > layoutManager.getChildCount()) {
            mLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private static class HeaderHolder extends ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The caller's adapter with the refresh header in front.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // Counts only the header row, while the library also counts its footer row whenever
            // load-more is enabled, so the wrapped count here is one less than the library's in
            // that case.
            return adapter.getItemCount() + HEADER_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < HEADER_COUNT) {
                return TYPE_REFRESH_HEADER;
            }
            return adapter.getItemViewType(position - HEADER_COUNT);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new HeaderHolder(mRefreshHeader);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= HEADER_COUNT) {
                adapter.onBindViewHolder(holder, position - HEADER_COUNT);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position >= HEADER_COUNT) {
                adapter.onBindViewHolder(holder, position - HEADER_COUNT, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof HeaderHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
