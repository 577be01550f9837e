package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for MagicIndicator's MagicIndicator view, written from this app's callers (declared in the
 * layout item_business_head and looked up by BusinessFragment, which calls nothing on it): an empty FrameLayout.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
