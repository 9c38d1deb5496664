// Stand-in for SmartRefreshLayout's RefreshLayout handle.
package com.scwang.smart.refresh.layout.api;

/**
 * Declares no methods, unlike SmartRefreshLayout's RefreshLayout, which declares finishLoadMore
 * and the setters.
 */
public interface RefreshLayout {
}
