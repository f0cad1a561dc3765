/*
 * Sends a down, move, up sequence through a TouchInterceptionFrameLayout that holds one
 * touch-consuming child, with a listener that always asks to intercept. The listener is asserted
 * to get down, the move as an offset from the down point, and up. The child, which took the down,
 * is asserted to get only a cancel after that, once the layout claims the stream.
 */
package midevan.demo.thietkeapp.observablescrollview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchInterceptionFrameLayoutTest {

    @Test
    public void listenerThatTakesTheDragGetsItAndTheChildOneCancel() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> listenerEvents = new ArrayList<String>();
        final List<String> childEvents = new ArrayList<String>();
        TouchInterceptionFrameLayout layout = new TouchInterceptionFrameLayout(context);
        // Returning true makes the child the target of the down. Without that, later events would
        // go straight to the layout and no cancel would be sent to the child.
        layout.addView(new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                childEvents.add(MotionEvent.actionToString(ev.getActionMasked()));
                return true;
            }
        });
        // Measuring and laying out give the child 100x100 bounds that cover every touch point. A
        // child at 0x0 would never be hit when the touch is dispatched.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);
        layout.setScrollInterceptionListener(new TouchInterceptionFrameLayout.ScrollInterceptionListener() {
            @Override
            public boolean shouldInterceptMotionEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
                // Asking to intercept every event lets the layout take the stream at the first
                // move.
                return true;
            }

            @Override
            public void onDownMotionEvent(MotionEvent ev) {
                listenerEvents.add("down");
            }

            @Override
            public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
                listenerEvents.add("move " + diffX + "," + diffY);
            }

            @Override
            public void onUpMotionEvent(MotionEvent ev) {
                listenerEvents.add("up");
            }
        });

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 20, 0));
        // The move goes from (50,20) to (55,60), so diffX is 5 and diffY is 40, which the listener
        // logs as "move 5.0,40.0".
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 55, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 55, 60, 0));

        assertEquals(Arrays.asList("down", "move 5.0,40.0", "up"), listenerEvents);
        // The framework sends a cancel to the child whose stream a parent intercepts, so the child
        // sees neither the move nor the up.
        assertEquals(Arrays.asList("ACTION_DOWN", "ACTION_CANCEL"), childEvents);
    }
}
