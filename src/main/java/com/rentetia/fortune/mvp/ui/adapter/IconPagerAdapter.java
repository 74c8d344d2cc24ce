/*
 * PagerAdapter that splits a private copy of the icon list into pages of ten. Each page is a new
 * RecyclerView with a five-column grid and its own IconAdapter. setData replaces the copy and
 * tells the pager to rebuild. instantiateItem cuts the page's slice by position, and destroyItem
 * removes that page's view. Each icon's tap goes to ActionNavigator.navigate with the icon's
 * action, permission and parameter.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.util.ActionNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of home icons: ten icons a page in two rows of five. A tap opens the icon's action through
 * the authentication page, as the home page does.
 */
public class IconPagerAdapter extends PagerAdapter {
    /**
     * Page size and column count together give two full rows per page.
     */
    private static final int PAGE_SIZE = 10;
    private static final int SPAN_COUNT = 5;

    private final Context context;
    /**
     * The adapter's own copy, so later changes to the caller's list do not reach the pager.
     */
    private final List<UIHomeIconEntity> icons = new ArrayList<>();

    public IconPagerAdapter(Context context, List<UIHomeIconEntity> icons) {
        this.context = context;
        setData(icons);
    }

    /**
     * A null list empties the pager, and the notify call makes the ViewPager ask for the count and
     * pages again.
     */
    public void setData(List<UIHomeIconEntity> data) {
        icons.clear();
        if (data != null) {
            icons.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up. For example, 23 icons give (23 + 9) / 10 = 3 pages, and 0 icons give 0 pages.
        return (icons.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's RecyclerView is itself the key object returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // For example, with 23 icons page 2 covers indexes 20 to 23 (exclusive), so the last page
        // holds the leftover 3.
        int from = position * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, icons.size());
        // The slice is copied, so a page does not depend on the shared list that a later setData
        // clears and refills.
        page.setAdapter(new IconAdapter(new ArrayList<>(icons.subList(from, to))));
        // Full width, and only as tall as its grid rows.
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the RecyclerView returned by instantiateItem, so removing it frees the page.
        container.removeView((View) object);
    }

    private class IconAdapter extends RecyclerView.Adapter<IconHolder> {
        private final List<UIHomeIconEntity> pageIcons;

        IconAdapter(List<UIHomeIconEntity> pageIcons) {
            this.pageIcons = pageIcons;
        }

        @NonNull
        @Override
        public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_pager_mvpa, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull IconHolder holder, int position) {
            // position is relative to this page's slice, not to the whole list.
            UIHomeIconEntity icon = pageIcons.get(position);
            holder.name.setText(icon.getName());
            Glide.with(holder.itemView.getContext()).load(icon.getImg()).into(holder.image);
            // The listener captures this bind's icon, so a recycled cell opens the action of the
            // icon currently shown in it.
            holder.itemView.setOnClickListener(v -> ActionNavigator.navigate(v.getContext(), icon.getAction(),
                    icon.getPermission(), icon.getParameter(), true));
        }

        @Override
        public int getItemCount() {
            return pageIcons.size();
        }
    }

    /**
     * Keeps the picture and name views so they are looked up only once per inflated cell.
     */
    private static class IconHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        IconHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_icon_img);
            name = itemView.findViewById(R.id.tv_icon_name);
        }
    }
}
