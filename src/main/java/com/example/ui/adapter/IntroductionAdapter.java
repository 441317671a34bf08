/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each view is added to the container
 * when its position is instantiated and removed when that position is destroyed. The view itself
 * is returned as the page key, so isViewFromObject reduces to an identity check.
 */
package com.example.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class IntroductionAdapter extends PagerAdapter {

    public List<View> pageViews;

    public IntroductionAdapter(List<View> pageViews) {
        // Only the reference to the caller's list is stored, so getCount and instantiateItem
        // reflect that list as it is at call time.
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // 重写 instantiateItem 方法
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 获取对应位置的页面视图
        View view = pageViews.get(position);

        // 将视图添加到容器中
        container.addView(view);

        // 返回视图对象
        return view;
    }

    // 重写 destroyItem 方法
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 将视图从容器中移除
        container.removeView(pageViews.get(position));
    }
}
