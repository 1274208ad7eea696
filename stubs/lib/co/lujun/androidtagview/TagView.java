// Stand-in for co.lujun.androidtagview.TagView (tag view library, not served by the registry here):
// one tag of a TagContainerLayout, drawn as its text (and a cross, where enabled) on a plain rounded shape.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TagView extends LinearLayout {
    /** What a TagContainerLayout reports; this stand-in calls onTagClick and onTagCrossClick. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    final TextView textView;
    final TextView crossView;

    TagView(Context context, String text, boolean cross) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, dp(4), cross ? dp(4) : pad, dp(4));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFFE0E4F0);
        shape.setCornerRadius(dp(14));
        setBackground(shape);

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFF212121);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(textView);

        crossView = cross ? new TextView(context) : null;
        if (!cross) return;
        crossView.setText("\u00D7");
        crossView.setTextColor(0xFF616161);
        crossView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        crossView.setPadding(pad, 0, dp(4), 0);
        addView(crossView);
    }

    public String getText() {
        return textView.getText().toString();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
