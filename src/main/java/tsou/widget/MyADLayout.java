/*
 * Banner that stacks an XImageView, a title bar at the top, and a row of point views at the bottom
 * right. setADs stores the adverts and shows the first one. show wraps the index, loads the logo,
 * sets the title and colours the points. newPointShow creates one point per advert after setADs.
 * openAutoScroll then advances one advert every SCROLL_DELAY milliseconds through a Runnable that
 * reposts itself.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ADBean;

/**
 * The advert banner: one advert's image at a time with its title, and a point for each advert
 * that marks the one shown.
 */
public class MyADLayout extends FrameLayout {
    private static final long SCROLL_DELAY = 3000;

    private final XImageView mImage;
    private final TextView mTitle;
    private final LinearLayout mPoints;
    private List<ADBean> mADs = new ArrayList<ADBean>();
    private int mCurrent;

    /**
     * Reposts itself after each step, so a single post keeps the banner cycling.
     */
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            show(mCurrent + 1);
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public MyADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new XImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        // Half-transparent black behind the title, given as ARGB with alpha 0x80.
        mTitle.setBackgroundColor(0x80000000);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        mPoints = new LinearLayout(context);
        addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
    }

    public void setADs(List<ADBean> ads) {
        // Kept by reference. The points are not rebuilt here, so a new advert count needs a later
        // newPointShow.
        mADs = ads;
        show(0);
    }

    private void show(int index) {
        if (mADs.isEmpty()) {
            return;
        }
        // The modulo wraps the index: with 3 adverts, mCurrent 2 plus one gives 3 % 3 = 0.
        mCurrent = index % mADs.size();
        mImage.setImageURL(mADs.get(mCurrent).getLogo());
        mTitle.setText(mADs.get(mCurrent).getTitle());
        // The loop is bounded by the number of points, so it only colours points that exist, even
        // when their count differs from the advert count.
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            mPoints.getChildAt(i).setBackgroundColor(i == mCurrent ? Color.WHITE : Color.GRAY);
        }
    }

    /** Makes a point for each advert. */
    public void newPointShow() {
        mPoints.removeAllViews();
        // 8 dp in pixels, e.g. 16 px at density 2, with half that as the margin on every side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mADs.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            mPoints.addView(new View(getContext()), params);
        }
        // Recolours the new points to mark the advert already shown.
        show(mCurrent);
    }

    public void hideTitle() {
        mTitle.setVisibility(GONE);
    }

    /** Shows the next advert every few seconds. */
    public void openAutoScroll() {
        // Removing first keeps repeated calls from running two cycles at once.
        removeCallbacks(mScroll);
        postDelayed(mScroll, SCROLL_DELAY);
    }

    public LinearLayout getADPointLayout() {
        return mPoints;
    }
}
