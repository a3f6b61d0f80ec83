/*
 * Lets the user swipe a list item left to reveal a tv_delete view inside it, and reports clicks
 * and deletions through OnItemActionListener. On ACTION_DOWN, onTouchEvent picks the item under
 * the finger; on ACTION_MOVE it scrolls that item's own content. On ACTION_UP it starts a 200 ms
 * Scroller animation either open to the delete view's width or closed. computeScroll applies the
 * Scroller to the item on each redraw and completes the menuState change when the animation stops.
 * Most events are still passed on to RecyclerView, so vertical list scrolling keeps working.
 */
package com.lorriro.tiku.custom.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.lorriro.tiku.R;
import com.lorriro.tiku.mvp.view.holder.BaseViewHolder;

public class ItemDeleteRecyclerView extends RecyclerView
{
    private View      itemView;
    private int       downX;
    private int       downY;
    /**
     * Values: 0 closed, 1 closing, 2 opening, 3 open. States 1 and 2 last only while the Scroller
     * runs, and computeScroll turns them into 0 and 3.
     */
    private int       menuState;
    private int       deleteWidth;
    private int       position;
    private Context   context;
    private Scroller  scroller;
    private boolean   isSwiping;
    /**
     * Set when ACTION_UP starts a settle animation, so computeScroll updates menuState only for
     * that animation.
     */
    private boolean   isFlinging;
    private boolean   isDragging;
    private TextView  deleteView;
    private VelocityTracker       velocityTracker;
    private OnItemActionListener listener;

    public ItemDeleteRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ItemDeleteRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.scroller = new Scroller(this.context, new LinearInterpolator());
        this.velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        boolean isTouch = false;
        this.velocityTracker.addMovement(e);
        int currentX = (int)e.getX();
        int currentY = (int)e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new item is picked only when the menu is closed; during states 1 and 2 the
                // earlier item stays selected. The holder must be a BaseViewHolder whose layout
                // contains tv_delete.
                if (this.menuState == 0) {
                    View child = findChildViewUnder(currentX, currentY);
                    if (child == null)
                        return isTouch;
                    BaseViewHolder viewHolder = (BaseViewHolder)getChildViewHolder(child);
                    this.itemView = viewHolder.itemView;
                    this.position = viewHolder.getAdapterPosition();
                    this.deleteView = this.itemView.findViewById(R.id.tv_delete);
                    // The width is read on each touch, so it is the laid-out width. The click
                    // listener is replaced each time, and it reads the position field when
                    // clicked.
                    this.deleteWidth = this.deleteView.getWidth();
                    this.deleteView.setOnClickListener((view) -> {
                        if (listener != null) { listener.onItemDelete(position); }
                        itemView.scrollTo(0, 0);
                        menuState = 0;
                    });
                } else if(menuState == 3) {
                    // A touch while the menu is open animates it closed and swallows the down
                    // event, so RecyclerView never sees it and downX/downY are not updated.
                    // isFlinging stays unset, so menuState is set to 0 directly.
                    this.scroller.startScroll(this.itemView.getScrollX(), 0, -this.deleteWidth, 0, 200);
                    invalidate();
                    menuState = 0;
                    return isTouch;
                }
                break;
            case MotionEvent.ACTION_UP: {
                // This counts as a click only if no horizontal swipe happened and the list was not
                // being dragged.
                if (!this.isSwiping && !this.isDragging && this.listener != null) {
                    this.listener.onItemClick(this.itemView, this.position);
                }
                this.isSwiping = false;
                // Units of 1000 give velocities in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float velocityX = this.velocityTracker.getXVelocity();
                float velocityY = this.velocityTracker.getYVelocity();

                int currentScrollX = this.itemView.getScrollX();
                int deltaX = 0;
                // A fast, mostly horizontal release decides by direction: leftward (negative)
                // opens and rightward closes. Otherwise the item snaps to the nearer end, e.g.
                // deleteWidth 200 and scrollX 120 give deltaX 80 and open it.
                if (Math.abs(velocityX) > 100.0F && Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < -100.0F) {
                        deltaX = this.deleteWidth - currentScrollX;
                        this.menuState = 2;
                    } else if (velocityX > 100.0F) {
                        deltaX = -currentScrollX;
                        this.menuState = 1;
                    }
                } else if (currentScrollX < this.deleteWidth / 2) {
                    deltaX = -currentScrollX;
                    this.menuState = 1;
                } else if (currentScrollX >= this.deleteWidth / 2) {
                    deltaX = this.deleteWidth - currentScrollX;
                    this.menuState = 2;
                }
                this.scroller.startScroll(currentScrollX, 0, deltaX, 0, 200);
                this.isFlinging = true;
                invalidate();
                // Cleared so the next gesture's velocity does not include this one.
                this.velocityTracker.clear();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // downX/downY hold the previous event's point, so deltas are per event. A leftward
                // finger move gives a positive deltaX and reveals more of the delete view.
                int deltaX = downX - currentX;
                int deltaY = downY - currentY;
                int currentScrollX = this.itemView.getScrollX();
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    this.isSwiping = true;
                    // scrollX is clamped to [0, deleteWidth]. These early returns skip
                    // RecyclerView's handling and leave downX/downY at the older point.
                    if (currentScrollX + deltaX <= 0) {
                        this.itemView.scrollTo(0, 0);
                        return true;
                    }
                    if (currentScrollX + deltaX >= this.deleteWidth) {
                        this.itemView.scrollTo(this.deleteWidth, 0);
                        return true;
                    }
                    this.itemView.scrollBy(deltaX, 0);
                }
                break;
            }
        }
        this.downX = currentX;
        this.downY = currentY;
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll()
    {
        if (this.scroller.computeScrollOffset()) {
            // This scrolls the item's content, not the list; invalidate keeps computeScroll
            // running each frame until the Scroller finishes.
            this.itemView.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            invalidate();
        } else {
            if(isFlinging) {
                isFlinging = false;
                if(menuState == 1) {
                    menuState = 0;
                }
                if (menuState == 2) {
                    menuState = 3;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The tracker obtained in the constructor is released when the view leaves the window.
        this.velocityTracker.recycle();
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);
        // Tracks vertical list dragging so that ACTION_UP does not report a click after a scroll.
        this.isDragging = state == SCROLL_STATE_DRAGGING;
    }

    public void setOnDeleteListener(OnItemActionListener listener)
    {
        this.listener = listener;
    }



}
