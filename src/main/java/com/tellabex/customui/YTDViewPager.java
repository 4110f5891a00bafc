/*
 * A FrameLayout that creates a ViewPager2 filling its whole area and forwards paging calls to it.
 * Callers configure the inner pager only through these wrapper methods or the public viewPager
 * field.
 */
package com.tellabex.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

public class YTDViewPager extends FrameLayout {


    public final ViewPager2 viewPager;

     /**
      * The inner pager receives the same AttributeSet as the wrapper.
      */
     public YTDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

         //createView
         viewPager = new ViewPager2(context, attrs);

         // Turns off the inner pager's own instance-state saving, so its current item is not
         // restored from a saved state.
         viewPager.setSaveEnabled(false);
         //加载
         addView(viewPager, new FrameLayout.LayoutParams(
                 ViewGroup.LayoutParams.MATCH_PARENT,
                 ViewGroup.LayoutParams.MATCH_PARENT
         ));


    }

    /**
     * Rejects the change while a fake drag is running, raising IllegalStateException instead of
     * moving the page.
     */
    public final void setCurrentItemAnimated(int currentIndex, boolean smoothScroll) {
        ViewPager2 viewPager = this.viewPager;
        if (viewPager.isFakeDragging()) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        } else {
            viewPager.setCurrentItem(currentIndex, smoothScroll);
        }
    }

    //currentItem
   public int getCurrentItem() {
      return viewPager.getCurrentItem();
   }


   ///------------------------api code

    public void setUserInputEnabled(boolean userInputEnabled) {
        this.viewPager.setUserInputEnabled(userInputEnabled);
    }

    public void setCurrentItem(int item) {
        this.viewPager.setCurrentItem(item);
    }

    /**
     * Each call registers one more callback; none are removed, so calling it twice with different
     * callbacks notifies both.
     */
    public void setOnPageChangeCallback(OnPageChangeCallback callback) {
        this.viewPager.registerOnPageChangeCallback(callback);
    }


    public void setOffscreenPageLimit(int limit) {
        this.viewPager.setOffscreenPageLimit(limit);
    }


    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.viewPager.setAdapter(adapter);
    }

    //是否允许滑动
    public void setCanSwipe(boolean canSwipe){
        this.viewPager.setUserInputEnabled(canSwipe);

    }

    ////----------------------child class
    public static abstract class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    }



}
