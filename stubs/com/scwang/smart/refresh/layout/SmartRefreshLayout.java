// Stand-in for SmartRefreshLayout (the served kernel needs the old support library, which isn't
// served): pulling its list up past the end asks its listener for more.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableLoadMore;
    private boolean noMoreData;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Pull-to-refresh on or off; no refresh is made here. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        // The argument is ignored, unlike SmartRefreshLayout, which stores it to turn
        // pull-to-refresh on or off.
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View list = getChildAt(0);
        int pulled = (int) (downY - e.getY());
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && enableLoadMore && !noMoreData && !loading
                && loadMoreListener != null && pulled > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && list != null && !list.canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(e);
    }

    /** Ends the load in progress. */
    public RefreshLayout finishLoadMore() {
        // Only the flag is cleared. No footer is closed or animated as in SmartRefreshLayout, so
        // the next qualifying pull can start a load at once.
        loading = false;
        return this;
    }
}
