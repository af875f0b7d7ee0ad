/*
 * Prints the channel titles and company rows of the home screen once startApp has filled it, waits
 * for the images to load, then draws the whole window into a bitmap and saves it as a PNG. NATIVE
 * graphics mode makes Robolectric draw real pixels, so the screenshot shows the screen.
 */
package tsou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import tsou.activity.jiulongposhenghuoquan.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.bean.ChannelBean;

/**
 * The start, run on request (mvn -B test -Dtest=StartApp): starts the app from its launcher
 * against the server replacement, prints what the home screen shows and writes a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {
    /**
     * Relative to the working directory; the target folder must exist, or FileOutputStream throws.
     */
    private static final String SCREENSHOT = "target/home.png";

    @Test
    public void start() throws Exception {
        MainHomeActivity activity = startApp();
        GridView channels = activity.findViewById(R.id.item0).findViewById(R.id.gv_normal);
        for (int i = 0; i < channels.getAdapter().getCount(); i++) {
            System.out.println("channel: " + ((ChannelBean) channels.getAdapter().getItem(i)).getTitle());
        }
        GridView companies = activity.findViewById(R.id.item2).findViewById(R.id.gv_normal);
        // Company rows appear after the channel grid, so at least one is awaited before printing.
        waitUntil(() -> companies.getChildCount() > 0);
        for (int i = 0; i < companies.getChildCount(); i++) {
            View row = companies.getChildAt(i);
            System.out.println("company: " + text(row, zmj.view.R.id.item_title) + " |"
                    + text(row, zmj.view.R.id.item_tel) + " |" + text(row, zmj.view.R.id.item_address));
        }
        View screen = activity.getWindow().getDecorView();
        // Draws only after at least twelve ImageViews hold a drawable; otherwise waitUntil fails
        // the test.
        waitUntil(() -> imagesLoaded(screen) >= 12);
        System.out.println("images loaded: " + imagesLoaded(screen));
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(SCREENSHOT)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + SCREENSHOT);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Counts the ImageViews that hold a drawable in the whole view tree, going down through every
     * ViewGroup; any other view counts zero.
     */
    private static int imagesLoaded(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null ? 1 : 0;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += imagesLoaded(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
