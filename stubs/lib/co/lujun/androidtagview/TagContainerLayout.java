// Stand-in for co.lujun.androidtagview.TagContainerLayout (tag view library, not served by the
// registry here): lays its tags out left to right in rows; each tag is a TagView child, with a
// remove cross where the layout sets app:tag_enable_cross="true".
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<String> mTags = new ArrayList<>();
    private TagView.OnTagClickListener mListener;
    private final int mGap;
    private final boolean mEnableCross;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        // This stub reads only tag_enable_cross from the layout and spaces tags by a fixed 6dp gap
        // across and down. The library also reads its other attributes, such as the spacing
        // between tags.
        mEnableCross = attrs != null
                && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "tag_enable_cross", false);
    }

    /** Replaces the shown tags: a tap on a tag reports onTagClick, a tap on its cross onTagCrossClick. */
    public void setTags(List<String> tags) {
        mTags.clear();
        mTags.addAll(tags);
        removeAllViews();
        for (int i = 0; i < mTags.size(); i++) {
            final int position = i;
            final TagView tagView = new TagView(getContext(), mTags.get(i), mEnableCross);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTagClick(position, tagView.getText());
                    }
                }
            });
            if (mEnableCross) tagView.crossView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTagCrossClick(position);
                    }
                }
            });
            addView(tagView);
        }
    }

    public String getTagText(int position) {
        return mTags.get(position);
    }

    /**
     * This stub reports only taps on a tag and on its cross. The library also reports long presses
     * through onTagLongClick, which this stub never calls.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = maxWidth == Integer.MAX_VALUE
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            usedWidth = Math.max(usedWidth, x);
            x += mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
