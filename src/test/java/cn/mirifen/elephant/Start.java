/*
 * The stub server starts and stays up, with its address set as the app's base URL. WelcomeActivity
 * is then launched and given real time to run its requests. The test prints the launched activity
 * and the visible texts in reading order, then renders the screen to a PNG. If a dialog is
 * showing, it is printed and drawn instead of the activity window.
 */
package cn.mirifen.elephant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.mirifen.elephant.activity.WelcomeActivity;

/**
 * The program's start (README): the stub server, then the launcher activity under Robolectric.
 * Prints the texts the screen shows, top to bottom, and saves target/start.png.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // start(), not fresh(), so an already running server is reused.
        TestServer.start();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup();
        // Real time lets the start-up requests come back and any dialog appear.
        TestServer.settle(2000);
        Activity activity = controller.get();
        // On a first start an agreement dialog covers the screen, so its window is captured
        // instead.
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        for (String text : TestServer.visibleTexts(root)) {
            System.out.println(text);
        }
        // A phone-sized frame: 1080 pixels wide exactly, and up to 1920 pixels high.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getPath());
    }
}
