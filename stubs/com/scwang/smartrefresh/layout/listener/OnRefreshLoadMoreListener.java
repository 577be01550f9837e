// Replacement for SmartRefreshLayout 1.1.x's OnRefreshLoadMoreListener, written from this app's
// callers: both callbacks in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
