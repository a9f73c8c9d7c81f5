// Stand-in for BGABanner (cn.bingoogolapple.bgabanner); the only served version, 2.1.7, is built on the old support library.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per model. Pages are the models themselves when they are Views, else
 * views inflated from the given layout (an ImageView when none is given), filled by the Adapter.
 * A tap on a page goes to the Delegate; the page's tip, if any, shows along the bottom.
 */
public class BGABanner extends RelativeLayout {
    private final ViewPager mViewPager;
    private final TextView mTipView;
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0x44000000);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        mTipView.setPadding(padding, padding, padding, padding);
        mTipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipView, tipParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** One page per model, each inflated from layoutResId. */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                views.add(LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
            }
        }
        show(views, models, tips);
    }

    /** Models that are Views are the pages; other models each get an ImageView page. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                if (model instanceof View) {
                    views.add((View) model);
                } else {
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    views.add(image);
                }
            }
        }
        show(views, models, tips);
    }

    @SuppressWarnings("unchecked")
    private void show(List<View> views, List<?> models, List<String> tips) {
        mViews.clear();
        mViews.addAll(views);
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips == null ? new ArrayList<>() : tips;
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            View view = mViews.get(i);
            view.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onBannerItemClick(this, v, mModels.get(position), position);
            });
        }
        // Pages here never turn by themselves or loop, unlike BGABanner, which by default plays
        // them on a timer.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, view, mModels.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // set while a list binds its rows (inside a layout pass): lay the pages out on the next pass
        mViewPager.post(mViewPager::requestLayout);
        showTip(0);
    }

    private void showTip(int position) {
        boolean hasTip = position < mTips.size() && mTips.get(position) != null && !mTips.get(position).isEmpty();
        mTipView.setVisibility(hasTip ? VISIBLE : GONE);
        if (hasTip) mTipView.setText(mTips.get(position));
    }
}
