/*
 * Callbacks for scroll stops, per-event scroll amounts and changes of scroll direction.
 */
package midevan.demo.thietkeapp.observablescrollview;

public interface ScrollListener {
    public void onScrollStopped();
    public void onScrollChanged(int deltaY, boolean firstScroll, boolean dragging);
    void onDirectionChanged(ScrollDirection direction);
}
