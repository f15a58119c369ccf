/*
 * Checks a FlowLayout's measure and layout results under Robolectric, using fixed 40 by 10
 * children added through children and the pass in layOut. JUnit builds a new instance for each
 * test method, so each test gets a fresh layout and no settings carry over. The cases cover
 * wrapping with padding and spacing, right-to-left order, a forced single row, gone children and
 * the three measure spec modes.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.ovpn.R;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    private final FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());

    private View[] children(int count) {
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = new View(layout.getContext());
            // Every worked position in these tests rests on this fixed 40 by 10 child size.
            layout.addView(views[i], new ViewGroup.LayoutParams(40, 10));
        }
        return views;
    }

    private void layOut(int widthSpec, int heightSpec) {
        layout.measure(widthSpec, heightSpec);
        // getLeft and getTop are set only by the layout pass, so measuring alone would leave every
        // child at zero.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void childrenWrapIntoTaggedRowsAtTheEndPadding() {
        layout.setPadding(5, 5, 5, 5);
        layout.setItemSpacing(5);
        layout.setLineSpacing(3);
        View[] views = children(3);
        // With padding 5 and spacing 5, the first child spans 5 to 45 and the second spans 50 to
        // 90. The third would end at 135, past the inner edge at 95, so it wraps to a row whose
        // top is 5 + 10 + 3 = 18, and the height is 18 + 10 + 5 = 33.
        layOut(exactly(100), UNSPECIFIED);
        assertEquals(5, views[0].getLeft());
        assertEquals(50, views[1].getLeft());
        assertEquals(5, views[2].getLeft());
        assertEquals(18, views[2].getTop());
        assertEquals(0, views[1].getTag(R.id.row_index_key));
        assertEquals(1, views[2].getTag(R.id.row_index_key));
        assertEquals(2, layout.getRowCount());
        assertEquals(33, layout.getMeasuredHeight());
    }

    @Test
    public void rtlStartsAtTheRight() {
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        View[] views = children(2);
        // These values imply no item spacing by default: the first child ends at the right edge
        // 100 and starts at 60, and the second ends at 60 and starts at 20.
        layOut(exactly(100), UNSPECIFIED);
        assertEquals(60, views[0].getLeft());
        assertEquals(20, views[1].getLeft());
    }

    @Test
    public void singleLineKeepsOneRow() {
        layout.setSingleLine(true);
        View[] views = children(3);
        // With wrapping off, the third child is placed at 80 even though it ends at 120, past the
        // width of 100.
        layOut(exactly(100), UNSPECIFIED);
        assertEquals(80, views[2].getLeft());
        assertEquals(0, views[2].getTop());
        assertEquals(1, layout.getRowCount());
    }

    @Test
    public void goneChildrenTakeNoPlaceAndRowMinusOne() {
        View[] views = children(3);
        views[1].setVisibility(View.GONE);
        // The gone middle child is skipped, so the third child follows the first at 40, and the
        // gone child is tagged -1 instead of a row index.
        layOut(exactly(100), UNSPECIFIED);
        assertEquals(-1, views[1].getTag(R.id.row_index_key));
        assertEquals(40, views[2].getLeft());
        assertEquals(1, layout.getRowCount());
    }

    @Test
    public void measureFollowsExactlyAtMostAndUnspecified() {
        children(2);
        layOut(exactly(200), exactly(50));
        assertEquals(200, layout.getMeasuredWidth());
        assertEquals(50, layout.getMeasuredHeight());
        // AT_MOST 200 shrinks to the two children's combined 80, while AT_MOST 5 cuts their height
        // of 10 down to 5.
        layOut(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(5, MeasureSpec.AT_MOST));
        assertEquals(80, layout.getMeasuredWidth());
        assertEquals(5, layout.getMeasuredHeight());
        layOut(UNSPECIFIED, UNSPECIFIED);
        assertEquals(80, layout.getMeasuredWidth());
        assertEquals(10, layout.getMeasuredHeight());
    }
}
