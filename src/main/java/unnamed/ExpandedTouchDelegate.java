/*
 * Touch delegate that forwards touches from an enlarged hit rectangle to a target view. A DOWN
 * inside touchArea starts a press, and later MOVE, UP and CANCEL events reach the view only while
 * that press is active. Coordinates are shifted into the view's frame, or centered on the view
 * when the pointer is still in range but outside delegateBounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final int touchSlop;
    public final Rect touchArea;
    public final Rect expandedTouchArea;
    public final Rect delegateBounds;
    public final View delegateView;
    public boolean pressedInside;

    public ExpandedTouchDelegate(Rect rect, Rect bounds, View view) {
        super(rect, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        Rect area = new Rect();
        this.touchArea = area;
        Rect expandedArea = new Rect();
        this.expandedTouchArea = expandedArea;
        Rect delegateArea = new Rect();
        this.delegateBounds = delegateArea;
        area.set(rect);
        expandedArea.set(rect);
        // The expanded area grows by touchSlop on every side. For example, a rect of 0,0,100,100
        // with a slop of 8 becomes -8,-8,108,108.
        int i = -this.touchSlop;
        expandedArea.inset(i, i);
        delegateArea.set(bounds);
        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        boolean sendToDelegate = true;
        // false once a pressed pointer has left the slop area
        boolean hit;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
                // Any other action, such as a secondary pointer, is not forwarded.
                if (action != MotionEvent.ACTION_CANCEL) {
                    hit = true;
                    sendToDelegate = false;
                } else {
                    // CANCEL is forwarded only for an active press and always ends it. UP does not
                    // clear pressedInside, and the next DOWN resets it.
                    sendToDelegate = this.pressedInside;
                    this.pressedInside = false;
                    hit = true;
                }
            } else {
                sendToDelegate = this.pressedInside;
                if (sendToDelegate && !this.expandedTouchArea.contains(x, y)) {
                    hit = false;
                } else {
                    hit = true;
                }
            }
        } else if (this.touchArea.contains(x, y)) {
            this.pressedInside = true;
            hit = true;
        } else {
            this.pressedInside = false;
            hit = true;
            sendToDelegate = false;
        }
        if (sendToDelegate) {
            Rect bounds = this.delegateBounds;
            View view = this.delegateView;
            // When hit is false the event is only translated, which leaves it outside the view's
            // bounds.
            if (hit && !bounds.contains(x, y)) {
                event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            } else {
                event.setLocation(x - bounds.left, y - bounds.top);
            }
            // The result is the target view's own return value. Events that are not forwarded
            // return false.
            return view.dispatchTouchEvent(event);
        }
        return false;
    }
}
