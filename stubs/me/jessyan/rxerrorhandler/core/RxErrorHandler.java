// Replacement for RxErrorHandler 2.x's RxErrorHandler, written from this app's callers: built with
// builder().with(Context).responseErrorListener(listener).build(); ErrorHandleSubscriber hands it
// every error, which it passes to the listener with the Context.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        mResponseErrorListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener = ResponseErrorListener.EMPTY;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        /**
         * Builds even when with(Context) was never called, leaving the context null, whereas
         * RxErrorHandler's own build throws IllegalStateException without a Context.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
