/*
 * Finds every MAIN/LAUNCHER activity of this package, then for each one builds it, runs the main
 * looper's pending work, and prints its toolbar title. printTexts then walks the decor view depth
 * first. Last, the decor view is drawn into a bitmap and saved as a PNG named after the class.
 */
package ktek.kh.ua.buhoblik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher would, with Robolectric as the host standing in for the device:
 * each launcher entry of the manifest is started, its texts printed and its screen written to
 * target/screens/NAME.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // setPackage limits the query to this app's own entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; it is also false when the folder already exists.
        dir.mkdirs();
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            Class<? extends Activity> screen =
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.setupActivity(screen);
            shadowOf(Looper.getMainLooper()).idle();
            // Every launched screen must have a view with id toolbar, or the next line throws.
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            System.out.println("== " + screen.getSimpleName() + ": " + toolbar.getTitle());
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // The size comes from the measured decor view; createBitmap throws if either side is
            // zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                    Bitmap.Config.ARGB_8888);
            // Real pixels are drawn only because of the NATIVE graphics mode on the class.
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out =
                    new FileOutputStream(new File(dir, screen.getSimpleName() + ".png"))) {
                // PNG is lossless, so the quality argument 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
