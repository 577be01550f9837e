// Replacement for RxErrorHandler 2.x's ResponseErrorListener, written from this app's callers: told
// of every error that reaches an ErrorHandleSubscriber; EMPTY ignores them.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> {
    };

    void handleResponseError(Context context, Throwable t);
}
