package com.galleza.puzzle;

import android.view.DragEvent;
import android.view.View;

/** Shows shape_droptarget while a drag hovers over the view, and hands on the drop. */
abstract class DropTarget implements View.OnDragListener {
    /**
     * dragged is the drag's local state, as given to startDrag.
     */
    abstract void onDrop(View target, Object dragged);

    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_ENTERED) v.setBackgroundResource(R.drawable.shape_droptarget);
        if (action == DragEvent.ACTION_DRAG_EXITED || action == DragEvent.ACTION_DRAG_ENDED) v.setBackgroundResource(0);
        if (action == DragEvent.ACTION_DROP) onDrop(v, event.getLocalState());
        // Returning true for every event, DRAG_STARTED included, keeps this view receiving the
        // rest of the drag.
        return true;
    }
}
