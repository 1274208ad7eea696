// Stand-in for com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout (maskable
// frame layout library, not served by any registry here): a plain FrameLayout, used as a type only.
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
