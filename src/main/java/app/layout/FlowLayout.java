/*
 * Arranges child views left to right in rows, wrapping a child to a new row when it would pass the
 * right edge unless singleLine is set, and mirrors positions for right-to-left layouts. onMeasure
 * walks the visible children with the same wrapping rule to total the content width and height,
 * then resolves them against the parent's measure specs. onLayout repeats that walk using the
 * children's measured sizes, places each child, counts rows in rowCount and tags every child with
 * its row index. The spacing and single-line settings only take effect on the next measure and
 * layout pass.
 */
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import io.ovpn.R;

public class FlowLayout extends ViewGroup{
    /**
     * Rows used by the last onLayout: 0 when there are no children, otherwise at least 1, even
     * when every child is GONE.
     */
    public int rowCount;
    /**
     * When true, no child ever wraps, so all children share the first row even past the right
     * edge.
     */
    public boolean singleLine;
    /**
     * Horizontal gap added after every visible child, including the last child of a row.
     */
    public int itemSpacing;
    /**
     * Vertical gap added between the bottom of one row and the top of the next.
     */
    public int lineSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing(){
        return itemSpacing;
    }

    public int getLineSpacing(){
        return lineSpacing;
    }
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
    public int getRowCount() {
        return rowCount;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            rowCount = 0;
        } else {
            // Counting starts at one row, and each wrap adds one, so the final value is the number
            // of rows used.
            rowCount = 1;
            boolean isLayoutRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
            // In right-to-left mode the start padding is the right padding, and rows are first
            // built left to right from it, then mirrored below.
            int lineStart = isLayoutRtl ? getPaddingRight() : getPaddingLeft();
            int paddingEnd = isLayoutRtl ? getPaddingLeft() : getPaddingRight();
            int x = lineStart, y = getPaddingTop();
            // Bottom edge of the last placed child; a new row starts below it.
            int rowBottom = y;
            // Right limit for wrapping, measured in the same frame as x, so a child wraps once its
            // start margin plus width reaches past it.
            int width = r - l - paddingEnd;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                if (child.getVisibility() == View.GONE) {
                    // GONE children take no space and are tagged -1, so code reading the row tag
                    // can tell them apart from placed children.
                    child.setTag(R.id.row_index_key, -1);
                    continue;
                }
                int leftMargin = 0;
                int rightMargin = 0;
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    leftMargin = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) lp);
                    rightMargin = MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) lp);
                }

                // If this is the end of the line, then reset, and move to the next line.
                if (x + leftMargin + child.getMeasuredWidth() > width && !singleLine) {
                    x = lineStart;
                    // The new row starts below the last placed child, not the tallest one in the
                    // row: with lineSpacing 8 and that child's bottom at 40, the next row starts
                    // at 48.
                    y = rowBottom + lineSpacing;
                    rowCount++;
                }
                // The tag holds a zero-based row index, so children in the first row get 0.
                child.setTag(R.id.row_index_key, rowCount -1);
                int startX = x + leftMargin, endX = startX + child.getMeasuredWidth();
                int startY = y, endY = startY + child.getMeasuredHeight();
                rowBottom = endY;
                // Mirrors the left-to-right span around width: with width 300, x 10, no margin and
                // a child 50 wide, the span 10..60 becomes 240..290.
                if (isLayoutRtl) {
                    startX = width - endX;
                    endX = width - x - leftMargin ;
                }
                child.layout(startX, startY, endX, endY);
                // Advances past the child, both margins and itemSpacing, so the next child starts
                // after that gap.
                x += (leftMargin + child.getMeasuredWidth() +  rightMargin + itemSpacing);
            }
        }
    }

    @Override
    public final void  onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Determine available width.
        int availableWidth = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY
                ? width
                : Integer.MAX_VALUE;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // With an UNSPECIFIED width, availableWidth is Integer.MAX_VALUE, so in practice no child
        // wraps and everything fits on one row.
        int effectiveWidth = availableWidth - getPaddingRight();

        // Run through children to see how big we can get.
        int x = paddingLeft;
        int y = paddingTop;
        // Bottom edge of the last measured child; it becomes the content height once padding is
        // added.
        int bottom = paddingTop;
        int maxX = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // The measured sizes set here are the ones onLayout reads later, so measure must run
            // before layout, as the framework guarantees.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int leftMargin = 0;
            int rightMargin = 0;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                leftMargin = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                rightMargin = ((ViewGroup.MarginLayoutParams) lp).rightMargin;
            }

            // Wrap a row.
            if (x + leftMargin + child.getMeasuredWidth() > effectiveWidth && !isSingleLine()) {
                // Same wrapping rule as onLayout, so the measured height covers the rows that
                // layout will produce.
                x = paddingLeft;
                y = bottom + lineSpacing;
            }
            // Consume available space.
            int leftWithMargin = x + leftMargin;
            int rightWithMargin = leftWithMargin + child.getMeasuredWidth();
            bottom = y + child.getMeasuredHeight();


            x += leftMargin + child.getMeasuredWidth() +  rightMargin + itemSpacing;

            // maxX tracks the widest right edge, but only the last child's right margin is added
            // to it.
            maxX = Math.max(maxX, rightWithMargin);
            if (i == getChildCount() -1) {
                maxX += rightMargin;
            }
        }

        maxX += getPaddingRight();
        bottom += getPaddingBottom();

        int newWidth = maxX;
        int newHeight = bottom;

        // EXACTLY takes the spec size, AT_MOST caps the content size (content 250 with a limit of
        // 200 gives 200), and UNSPECIFIED keeps the content size.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                newWidth = width;
                break;
            case MeasureSpec.AT_MOST:
                newWidth = Math.min(maxX, width);
                break;
            default:
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                newHeight = height;
                break;
            case MeasureSpec.AT_MOST:
                newHeight = Math.min(bottom, height);
                break;
            default:
                break;
        }
        setMeasuredDimension(newWidth, newHeight);
    }
}
