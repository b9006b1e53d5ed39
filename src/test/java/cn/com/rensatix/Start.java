/*
 * AppHost.launch brings up the launcher activity. The test prints the application and activity
 * classes, the web view's URL and an indented view tree, then draws the decor view into a bitmap
 * saved as target/screen.png. NATIVE graphics mode makes that drawing produce real pixels.
 */
package cn.com.rensatix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend replacement, lets Robolectric create the
 * application from the manifest and launch the launcher activity, then prints what is showing and
 * writes target/screen.png. Not a test: surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch(null);
        Activity shown = host.app;
        View root = shown.getWindow().getDecorView();
        System.out.println("Application: " + shown.getApplication().getClass().getName());
        System.out.println("Activity showing: " + shown.getClass().getName());
        System.out.println("Web view loaded: " + host.lastUrl());
        System.out.println("View tree:");
        print(root, "  ");
        // A failure while drawing or writing the image is only printed, so the run still finishes
        // with its text report.
        try {
            // createBitmap throws if the decor view has zero width or height, and that ends in the
            // catch below.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/screen.png");
        } catch (Throwable e) {
            System.out.println("No screen image: " + e);
        }
    }

    private static void print(View view, String indent) {
        // Each line shows the simple class name, #id when the id is positive, the quoted text for
        // a TextView, and "(hidden)" unless the view is VISIBLE. Children are indented two more
        // spaces.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 && view.getResources() != null ? " #" + name(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        // An id whose top (package) byte is zero is not a resource id and has no entry name, so
        // the number is printed. A failed lookup also falls back to the number.
        if ((view.getId() >>> 24) == 0) {
            return Integer.toString(view.getId());
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return Integer.toString(view.getId());
        }
    }
}
