package com.altatro.recite.view.cusExpandableListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose expanded group, once its own row has scrolled out at the top, keeps
 * its header drawn at the top of the list until the next group's row pushes it away. A tap on
 * that floating header collapses the group.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {
    private ExpandableAdapterWrapper adapterWrapper;
    private View floatingGroupView;
    private int floatingGroupPosition = -1;
    private int floatingTop;
    private boolean touchOnFloatingGroup;

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ExpandableAdapterWrapper adapter) {
        adapterWrapper = adapter;
        floatingGroupView = null;
        floatingGroupPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        floatingGroupPosition = -1;
        if (adapterWrapper == null || getChildCount() == 0) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstPosition);
        int type = getPackedPositionType(packed);
        int group = getPackedPositionGroup(packed);
        int top = getPaddingTop();
        // Nothing floats above a header view, a collapsed group or a group row that is fully shown.
        if (type == PACKED_POSITION_TYPE_NULL || !isGroupExpanded(group)
                || (type == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= top)) {
            return;
        }
        // Built on every draw, so it always shows the adapter's current data.
        floatingGroupView = adapterWrapper.getGroupView(group, true, floatingGroupView, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = floatingGroupView.getLayoutParams();
        int heightSpec = (lp != null && lp.height > 0) ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        floatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = floatingGroupView.getMeasuredHeight();
        floatingGroupView.layout(0, 0, width, height);

        // The next group's row pushes the floating header up as it reaches it.
        floatingTop = top;
        if (group + 1 < adapterWrapper.getGroupCount()) {
            int index = getFlatListPosition(getPackedPositionForGroup(group + 1)) - firstPosition;
            if (index >= 0 && index < getChildCount()) {
                floatingTop = Math.min(top, getChildAt(index).getTop() - height);
            }
        }
        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), floatingTop);
        floatingGroupView.draw(canvas);
        canvas.restore();
        floatingGroupPosition = group;
    }

    /**
     * A touch that starts on the floating header belongs to it; the rows under it get none of it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnFloatingGroup = floatingGroupPosition != -1 && ev.getY() >= floatingTop
                    && ev.getY() < floatingTop + floatingGroupView.getHeight();
        }
        if (!touchOnFloatingGroup) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && floatingGroupPosition != -1) {
            int group = floatingGroupPosition;
            collapseGroup(group);
            setSelectedGroup(group);
        }
        return true;
    }
}
