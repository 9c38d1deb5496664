// Stand-in for SmartRefreshLayout: pulling its list up past the end asks its listener for more.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import b.i.a.b.b.a.d_2;
import b.i.a.b.b.d.b_2;

public class SmartRefreshLayout extends FrameLayout implements d_2 {
    /** load-more on */
    public boolean o0;
    /** pull-to-refresh on (no refresh is made here) */
    public boolean S;
    /** no more data */
    public boolean R_2;
    /** load-more listener */
    public b_2 r0;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View list = getChildAt(0);
        int pulled = (int) (downY - e.getY());
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && o0 && !R_2 && !loading && r0 != null
                && pulled > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && list != null && !list.canScrollVertically(1)) {
            loading = true;
            r0.e(this, pulled, getHeight());
        }
        return super.dispatchTouchEvent(e);
    }

    /** Ends the load in progress. */
    public d_2 i() {
        loading = false;
        return this;
    }
}
