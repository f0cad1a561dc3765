/*
 * Lets a listener take over drags from the child views while taps still reach them.
 * onInterceptTouchEvent asks the listener on each down and move; once it agrees, later events come
 * to onTouchEvent, which sends the listener down, move and up callbacks and the children one
 * cancel. The fields keep gesture state across both methods and dispatchToChildren, and a down
 * must come first to set the stored down event.
 */
package midevan.demo.thietkeapp.observablescrollview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout which lets a {@link ScrollInterceptionListener} decide whether touch events are
 * intercepted. While events are intercepted, child views do not receive them and the listener
 * gets the down, move and up events instead.
 */
public class TouchInterceptionFrameLayout extends FrameLayout {

    /**
     * While null, the layout never intercepts and touch handling falls back to FrameLayout.
     */
    private ScrollInterceptionListener listener;
    /**
     * Origin of the listener's diffs; reset on each down and where interception starts.
     */
    private PointF startPoint;
    /**
     * Copy of the last down, replayed at later positions.
     */
    private MotionEvent downEvent;
    /**
     * True while children need a down before their next event.
     */
    private boolean downPending;
    private boolean intercepting;
    private boolean moving;
    /**
     * True once children got an up or cancel, so none is sent twice.
     */
    private boolean upHandled;

    public TouchInterceptionFrameLayout(Context context) {
        super(context);
    }

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static MotionEvent withAction(MotionEvent event, int action) {
        MotionEvent copy = MotionEvent.obtainNoHistory(event);
        copy.setAction(action);
        return copy;
    }

    /**
     * Offers the event to children from last index to first, stopping at the first that handles
     * any event; extraEvents go first, so a replayed down precedes its event.
     */
    private void dispatchToChildren(MotionEvent event, MotionEvent... extraEvents) {
        if (event == null) {
            return;
        }
        View child;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            child = getChildAt(i);
            if (child == null) {
                continue;
            }
            Rect rect = new Rect();
            child.getHitRect(rect);

            MotionEvent childEvent = MotionEvent.obtainNoHistory(event);
            if (rect.contains((int) childEvent.getX(), (int) childEvent.getY())) {
                // Hit rects are in this layout's coordinates, so each copy is shifted into the
                // child's: a child at left 50, top 100 sees a touch at (80, 130) as (30, 30).
                float offsetX = -child.getLeft();
                float offsetY = -child.getTop();
                boolean anyHandled = false;

                if (extraEvents != null) {
                    for (MotionEvent extraEvent : extraEvents) {
                        if (extraEvent != null) {
                            MotionEvent copy = MotionEvent.obtainNoHistory(extraEvent);
                            copy.offsetLocation(offsetX, offsetY);
                            anyHandled |= child.dispatchTouchEvent(copy);
                        }
                    }
                }

                childEvent.offsetLocation(offsetX, offsetY);
                anyHandled |= child.dispatchTouchEvent(childEvent);

                if (anyHandled) {
                    return;
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return false;
        }

        float dx, dy;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPoint = new PointF(ev.getX(), ev.getY());
                downEvent = MotionEvent.obtainNoHistory(ev);
                downPending = true;
                // If it agrees here, moving is already true, so the first intercepted move sends
                // no second down.
                intercepting = listener.shouldInterceptMotionEvent(ev, false, 0, 0);
                moving = intercepting;
                upHandled = false;
                return moving;

            case MotionEvent.ACTION_MOVE:
                if (startPoint == null) {
                    startPoint = new PointF(ev.getX(), ev.getY());
                }
                // A down at y 200 and a move at y 260 give diffY 60.
                dx = ev.getX() - startPoint.x;
                dy = ev.getY() - startPoint.y;
                intercepting = listener.shouldInterceptMotionEvent(ev, true, dx, dy);
                return intercepting;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return super.onTouchEvent(ev);
        }

        float dx, dy;
        MotionEvent down;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Children still get the down, so a gesture the listener drops later can reach
                // them.
                if (intercepting) {
                    listener.onDownMotionEvent(ev);
                    dispatchToChildren(ev);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                if (intercepting) {
                    listener.onUpMotionEvent(ev);
                }
                if (!upHandled) {
                    upHandled = true;
                    // A tap the children never saw gets the stored down replayed at the up's
                    // position just before the up.
                    if (downPending) {
                        downPending = false;
                        down = MotionEvent.obtainNoHistory(downEvent);
                        down.setLocation(ev.getX(), ev.getY());
                        dispatchToChildren(ev, down);
                    } else {
                        dispatchToChildren(ev);
                    }
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (startPoint == null) {
                    startPoint = new PointF(ev.getX(), ev.getY());
                }
                dx = ev.getX() - startPoint.x;
                dy = ev.getY() - startPoint.y;
                intercepting = listener.shouldInterceptMotionEvent(ev, true, dx, dy);
                if (intercepting) {
                    // The first intercepted move gives the listener the stored down at this point
                    // and resets the origin, so it reports 0, 0 and a move 10 px lower reports
                    // diffY 10.
                    if (!moving) {
                        moving = true;
                        down = MotionEvent.obtainNoHistory(downEvent);
                        down.setLocation(ev.getX(), ev.getY());
                        listener.onDownMotionEvent(down);
                        startPoint = new PointF(ev.getX(), ev.getY());
                        dx = 0;
                        dy = 0;
                    }
                    if (!upHandled) {
                        upHandled = true;
                        // One cancel makes children drop their gesture; upHandled also keeps a
                        // later up from them.
                        dispatchToChildren(withAction(ev, MotionEvent.ACTION_CANCEL));
                    }
                    listener.onMoveMotionEvent(ev, dx, dy);
                    // If interception stops, children get a fresh down first.
                    downPending = true;
                    return true;
                } else {
                    if (downPending) {
                        downPending = false;
                        down = MotionEvent.obtainNoHistory(downEvent);
                        down.setLocation(ev.getX(), ev.getY());
                        dispatchToChildren(ev, down);
                    } else {
                        dispatchToChildren(ev);
                    }
                    // So a later interception again gives a down and a cancel.
                    moving = false;
                    upHandled = false;
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setScrollInterceptionListener(ScrollInterceptionListener listener) {
        this.listener = listener;
    }

    public interface ScrollInterceptionListener {
        boolean shouldInterceptMotionEvent(MotionEvent ev, boolean moving, float diffX, float diffY);

        void onDownMotionEvent(MotionEvent ev);

        void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY);

        void onUpMotionEvent(MotionEvent ev);
    }
}
