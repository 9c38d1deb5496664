// Stand-in for SmartRefreshLayout's load-more listener.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** A load-more was pulled on the layout. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
