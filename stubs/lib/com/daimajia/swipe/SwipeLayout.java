// Stand-in for com.daimajia.swipe.SwipeLayout (swipe layout library, not served by the registry here):
// a plain FrameLayout, used as a type only.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
