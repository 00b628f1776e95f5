/*
 * Turns a long press followed by a release into a move report. The long-click listener records the
 * pressed position. While a position is recorded, onTouchEvent consumes every event itself, so the
 * grid neither scrolls nor clicks. On release or cancel it clears the position, and for a release
 * over a different item it calls the listener with the old and new positions.
 */
package com.zas.scoreboard.resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A grid whose item, held by a long press and let go over another item's place, tells the
 * change listener both places.
 */
public class DragGridView extends GridView {
    public interface OnChangeListener {
        void onChange(int from, int to);
    }

    private OnChangeListener listener;

    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            dragPosition = position;
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int from = dragPosition;
            int to = pointToPosition((int) event.getX(), (int) event.getY());
            dragPosition = INVALID_POSITION;
            if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != from && listener != null) {
                listener.onChange(from, to);
            }
        }
        return true;
    }
}
