/*
 * ImageView that fetches and decodes its image on AsyncTask's shared thread pool, then sets it on
 * the main thread as either the image or the background. mUrl holds the address most recently
 * requested, so a late answer to an earlier request is dropped.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tsou.lib.config.NetworkConstant;

/**
 * An ImageView that shows an image from the server; a name without a scheme is a path on the
 * server.
 */
public class XImageView extends ImageView {
    private String mUrl;

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        load(url, false);
    }

    /** With fitXY the image fills the view. */
    public void setImageURL(String url, boolean fitXY) {
        if (fitXY) {
            setScaleType(ScaleType.FIT_XY);
        }
        load(url, false);
    }

    public void setBackgroundURL(String url) {
        load(url, true);
    }

    private void load(String url, final boolean background) {
        // A name not starting with "http", https included, gets the server base prepended:
        // "img/a.png" becomes the base followed by img/a.png.
        final String address = url.startsWith("http") ? url : NetworkConstant.sPortServe() + url;
        // Set on the calling thread before the fetch starts, so the check below compares against
        // the latest request.
        mUrl = address;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try (InputStream in = new URL(address).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may only be changed on the main thread, so the result is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A view bound to another image since then keeps that one.
                    if (!address.equals(mUrl)) {
                        return;
                    }
                    if (background) {
                        setBackground(new BitmapDrawable(getResources(), bitmap));
                    } else {
                        setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                // A failed fetch is only logged; the view keeps whatever it showed before.
                Log.w("XImageView", address, e);
            }
        });
    }
}
