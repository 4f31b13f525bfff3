/*
 * Drives the app end to end inside Robolectric and asserts nothing. It starts StubServer, builds
 * SplashActivity, then builds MainActivity and SelectLocationActivity from the intents the
 * previous screen started. Before each screen after the splash is shown, an EventRecorder wait
 * blocks until a List has been posted on the event bus. That way the printout and the image
 * include what the server sent. show() runs once per screen, so the console output and the saved
 * files follow screen order.
 */
package vpn.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import vpn.client.activity.MainActivity;
import vpn.client.activity.SelectLocationActivity;
import vpn.client.activity.SplashActivity;

/**
 * The README's run command: starts the stand-in server, then the app in Robolectric, prints what each screen shows and saves
 * a PNG of it under target/screens. Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        System.out.println("Stand-in server on " + server.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // The splash needs three clicks on its start button before it starts the next activity.
        // The intent it started is then read back from its shadow and used to build MainActivity.
        for (int page = 0; page < 3; page++) {
            splash.findViewById(R.id.obs_btn_start).performClick();
        }
        EventRecorder recorder = new EventRecorder();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
        recorder.await(java.util.List.class);
        show(main);
        main.findViewById(R.id.statusCountryView).performClick();
        // await returns the first matching event in the list. Without this clear, the second wait
        // would return the List already recorded for MainActivity at once.
        recorder.events.clear();
        SelectLocationActivity select = Robolectric.buildActivity(SelectLocationActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        recorder.await(java.util.List.class);
        show(select);
        server.stop();
    }

    static void show(Activity activity) throws Exception {
        // Runs one second of main-looper time so that posted and delayed work gets to run before
        // the view tree is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The tree is measured and laid out at exactly 720 by 1280 pixels, the same size as the
        // bitmap, so the drawing fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on first use. Its result is ignored; a failure would
        // surface as an exception from FileOutputStream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void print(View view) {
        // An invisible or gone view returns before the recursion, so its whole subtree is skipped,
        // even children that are marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
