/*
 * Starts the launcher activity the same way Drive.launch does, but without touching the install
 * time, then reports what appeared: a screen the launcher forwarded to, every non-empty visible
 * text, and a PNG of the screen. The decor view is measured and laid out by hand at 1080 by 1920
 * pixels before it is printed and drawn, and the NATIVE graphics mode makes the drawing produce
 * real pixels in the bitmap.
 */
package com.vanniktech.wizard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the manifest's launcher activity as a user's tap would, prints
 * the texts the screen shows and writes the screen to app/target/screens/start.png. Not part of
 * the test run (surefire excludes it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, launch).setup().get();
    ShadowLooper.idleMainLooper();
    // peekNextStartedActivity leaves the intent in place and only shows whether the launcher moved
    // on to another screen at start.
    Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
    if (next != null) System.out.println("started: " + next.getComponent().getClassName());
    View root = activity.getWindow().getDecorView();
    // Exact measure specs force the whole screen to 1080 by 1920 pixels, matching the bitmap drawn
    // below.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    System.out.println("screen: " + type.getName());
    printTexts(root);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path resolves against the working directory, and mkdirs creates the screens folder if it
    // is missing.
    File file = new File("target/screens/start.png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality argument of 100 does not change the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("png: " + file.getAbsolutePath());
  }

  private static void printTexts(View view) {
    // Hidden subtrees and empty texts are left out; each shown text is printed on its own line,
    // indented by two spaces.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }
}
