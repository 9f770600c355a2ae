/*
 * Supplies the six pages of the emoji panel's ViewPager, with titles from tabTitles. The
 * constructor builds every page's grid up front: five from emoji category arrays and the last from
 * KeyLabelAdapter, in the same order as the titles. instantiateItem adds the stored view to the
 * pager and returns it. destroyItem removes it but keeps it in the list for reuse.
 */
package com.renlara.mechanicalkeyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.emoji.EmojiEntry;
import app.emoji.EmojiMap;
import app.emoji.NatureEmojis;
import app.emoji.ObjectEmojis;
import app.emoji.PlaceEmojis;
import app.emoji.SymbolEmojis;
import icons.EmojiResources;

import java.util.ArrayList;

public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Order must match pageViews: index 2 "things" is the objects grid and index 5 "flags" is the
     * KeyLabelAdapter grid.
     */
    private final String[] tabTitles = {"people", "nature", "things", "symbols", "places", "flags"};

    private boolean initialized = false;

    private ArrayList<View> pageViews;
    private EmojiEntry[] peopleEmojis = EmojiMap.EMOJIS;
    private EmojiEntry[] natureEmojis = NatureEmojis.entries;
    private EmojiEntry[] objectEmojis = ObjectEmojis.entries;
    private EmojiEntry[] symbolEmojis = SymbolEmojis.entries;
    private EmojiEntry[] placeEmojis = PlaceEmojis.entries;

    private ViewPager pager;
    private int pageLayoutParams;

    public EmojiPagerAdapter(Context ctx, ViewPager pager, int pageLayoutParams) {
        super();
        initialized = false;
        this.pager = pager;
        this.pageLayoutParams = pageLayoutParams;
        pageViews = new ArrayList<>();
        pageViews.add(new KeyGridFactory(ctx, new CategoryEmojiAdapter(ctx, peopleEmojis, EmojiResources.EmojiCategory.PEOPLE)).createGridView());
        pageViews.add(new KeyGridFactory(ctx, new CategoryEmojiAdapter(ctx, natureEmojis, EmojiResources.EmojiCategory.NATURE)).createGridView());
        pageViews.add(new KeyGridFactory(ctx, new CategoryEmojiAdapter(ctx, objectEmojis, EmojiResources.EmojiCategory.OBJECTS)).createGridView());
        pageViews.add(new KeyGridFactory(ctx, new CategoryEmojiAdapter(ctx, symbolEmojis, EmojiResources.EmojiCategory.SYMBOLS)).createGridView());
        pageViews.add(new KeyGridFactory(ctx, new CategoryEmojiAdapter(ctx, placeEmojis, EmojiResources.EmojiCategory.PLACES)).createGridView());
        pageViews.add(new KeyGridFactory(ctx, new KeyLabelAdapter(ctx)).createGridView());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pageViews, so instantiateItem can add the same instance again later.
        this.pager.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so tabTitles and pageViews must stay the same
        // length.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        pager.addView(pageViews.get(position), position, pageLayoutParams);
        return pageViews.get(position);
    }

}
