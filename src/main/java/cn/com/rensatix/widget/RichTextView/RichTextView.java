/*
 * Renders HTML in a TextView, with images fetched in the background and links swapped for
 * CustomUrlSpan. setHtml parses the markup, and Html calls loadImage for each img tag. loadImage
 * returns an empty UrlDrawable at once and asks Glide for the bitmap. When the bitmap arrives, the
 * drawable gets the scaled image and bounds, and the text is set again so the layout makes room
 * for it. After parsing, the URL spans are swapped, and LinkMovementMethod makes them clickable.
 */
package cn.com.rensatix.widget.RichTextView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavenia.ui.utils.CustomUrlSpan;

/**
 * 富文本: shows HTML. Images load in the background, scaled down to at most the given width;
 * links open in the app's web view through CustomUrlSpan.
 */
public class RichTextView extends TextView {

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, int maxImageWidth) {
        // The lambda acts as the ImageGetter. The null tag handler leaves tags Html does not know
        // ignored.
        Spanned spanned = Html.fromHtml(html, source -> loadImage(source, maxImageWidth), null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Each URLSpan is replaced over the same start and end. The link text stays, but taps go
        // to CustomUrlSpan with the same URL.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new CustomUrlSpan(getContext(), span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Drawable loadImage(String source, int maxWidth) {
        final UrlDrawable drawable = new UrlDrawable();
        // The request is tied to the application's lifecycle rather than the activity's.
        Glide.with(getContext().getApplicationContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Images are only ever shrunk. A 1200x800 bitmap with maxWidth 600 ends up
                // 600x400, while a 400x300 one keeps its size. Math.max(1, …) keeps a zero-width
                // bitmap from dividing by zero.
                int width = Math.min(maxWidth, bitmap.getWidth());
                int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                drawable.image = new BitmapDrawable(getResources(), bitmap);
                drawable.image.setBounds(0, 0, width, height);
                // Both bounds are set. The text layout sizes the span from the outer drawable, and
                // the inner one draws within its own bounds.
                drawable.setBounds(0, 0, width, height);
                // lays the text out again with the image's size
                setText(getText());
            }
        });
        return drawable;
    }

    /**
     * Empty until its image has loaded.
     */
    private static class UrlDrawable extends Drawable {
        /**
         * Assigned in onResourceReady. Until then draw paints nothing and the drawable's bounds
         * are empty, so the image takes no space.
         */
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent, since nothing is drawn before the image loads.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
