package zmj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the outside library zmj.view's LeftSliderLayout: its last child, the content,
 * slides right to show the menu that lies under it; close() acts only on an open slider.
 */
public class LeftSliderLayout extends FrameLayout {
    private static final long SLIDE_MILLIS = 300;

    public interface OnLeftSliderLayoutStateListener {
        void OnLeftSliderLayoutStateChanged(boolean bIsOpen);

        boolean OnLeftSliderLayoutInterceptTouch(MotionEvent ev);
    }

    private View mMenu;
    private boolean mOpen;

    public LeftSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(View menu) {
        mMenu = menu;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        mOpen = true;
        getChildAt(getChildCount() - 1).animate().translationX(mMenu.getWidth()).setDuration(SLIDE_MILLIS);
    }

    public void close() {
        if (!mOpen) {
            return;
        }
        mOpen = false;
        getChildAt(getChildCount() - 1).animate().translationX(0).setDuration(SLIDE_MILLIS);
    }
}
