/*
 * Adapts a fixed list of views to a pager. Each page adds the list's own view and removes it when
 * the pager drops it. The same view objects are reused, so they must have no other parent.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views, one page each, in list order.
 */
public class ViewPageAdapter extends PagerAdapter {
    private final List<View> views;

    public ViewPageAdapter(List<View> views) {
        this.views = views;
    }

    public int getCount() {
        return views.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
