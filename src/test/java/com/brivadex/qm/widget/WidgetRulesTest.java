/*
 * Drives the picker and the price range bar with synthetic touches inside a Robolectric activity
 * and checks what they select. Each view is first attached to an activity and measured and laid
 * out at a fixed pixel size, so touch coordinates can be given as fractions of that size. touch()
 * sends one MotionEvent at a time, and each test sends down, move and up in order, as a finger
 * would. Results are read through the views' getters or through the bar's listener.
 */
package com.brivadex.qm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The choice rules of the shared picker widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * Down time and event time are both now. The event comes from MotionEvent's pool, so it is
     * recycled after dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static <T extends View> T laidOut(T view, int width, int height) {
        // Attaching the view to a set-up activity's window puts it in a real view tree. The
        // explicit measure and layout that follow fix the size that the touch coordinates rely on.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void pickerMovesOneItemPerItemHeightDraggedAndStopsAtTheEnds() {
        PickerScrollView picker = laidOut(new PickerScrollView(Robolectric.buildActivity(Activity.class).get()), 300, 500);
        // Before setData there is nothing to choose, so the current item is null.
        assertNull(picker.getCurData());
        picker.setData(Arrays.asList("00", "01", "02", "03"));
        // The item height in pixels that the test takes for one picker row; drags below are whole
        // multiples of it.
        float item = 18 * picker.getResources().getDisplayMetrics().density * 2.2f;

        // Dragging up by two items selects the item two further down.
        touch(picker, MotionEvent.ACTION_DOWN, 150, 400);
        // y drops by two item heights, which is a drag upwards, and the next item two rows down
        // becomes selected.
        touch(picker, MotionEvent.ACTION_MOVE, 150, 400 - 2 * item);
        touch(picker, MotionEvent.ACTION_UP, 150, 400 - 2 * item);
        assertEquals(2, picker.getSelectedPosition());
        assertEquals("02", picker.getCurData());

        // Dragging far down stops at the first item.
        touch(picker, MotionEvent.ACTION_DOWN, 150, 10);
        // From index 2, ten rows down would land at −8; the picker stops at index 0 instead.
        touch(picker, MotionEvent.ACTION_MOVE, 150, 10 + 10 * item);
        touch(picker, MotionEvent.ACTION_UP, 150, 10 + 10 * item);
        assertEquals("00", picker.getCurData());
    }

    @Test
    public void priceBarKeepsTheLowerMarkBelowTheUpperOne() {
        // A 1000 px width makes the fractions below easy pixel counts: 0.2 is 200 px and 0.95 is
        // 950 px.
        MySeekBar bar = laidOut(new MySeekBar(Robolectric.buildActivity(Activity.class).get()), 1000, 100);
        assertEquals(21, bar.getPointsSize());
        // The higher index is passed first, yet the left mark gets the lower one. Index 4 shows
        // 200 and index 14 shows 700, 50 per index.
        bar.setPos(14, 4);
        assertEquals(200, bar.getLeftIndicator().point.mark);
        assertEquals(700, bar.getRightIndicator().point.mark);

        int[] marks = new int[2];
        bar.setListener((left, right) -> {
            marks[0] = left.point.mark;
            marks[1] = right.point.mark;
        });
        // Dragging the lower mark past the upper one stops it at the upper one.
        float leftX = bar.getWidth() * 0.2f;
        touch(bar, MotionEvent.ACTION_DOWN, leftX, 50);
        // The drag from the lower mark ends at 950 px, past the upper mark; the listener then
        // reports both marks at 700.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.95f, 50);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.95f, 50);
        assertEquals(700, marks[0]);
        assertEquals(700, marks[1]);
    }

    @Test
    public void priceBarMarksThatMetAtTheFirstMarkCanBeParted() {
        MySeekBar bar = laidOut(new MySeekBar(Robolectric.buildActivity(Activity.class).get()), 1000, 100);
        // Both marks sit on index 0 and overlap, so a touch there could grab either one. The test
        // expects a rightward drag to move the right mark.
        bar.setPos(0, 0);
        int[] marks = new int[2];
        bar.setListener((left, right) -> {
            marks[0] = left.point.mark;
            marks[1] = right.point.mark;
        });
        // Dragging from the joined marks to the right widens the range again.
        float x = bar.getWidth() * 0.01f;
        touch(bar, MotionEvent.ACTION_DOWN, x, 50);
        // Ending the drag at mid-width (500 px) leaves the left mark at 0 and gives the right mark
        // 500.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.5f, 50);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.5f, 50);
        assertEquals(0, marks[0]);
        assertEquals(500, marks[1]);
    }
}
