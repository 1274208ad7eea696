// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data-binding adapters library,
// not served by any registry here).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Sets the left padding to padding pixels, rounded (a non-zero value never rounds to 0). */
    public static void setPaddingLeft(View view, float padding) {
        view.setPadding(pixelsToDimensionPixelSize(padding), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    private static int pixelsToDimensionPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
