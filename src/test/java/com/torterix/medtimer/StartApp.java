package com.torterix.medtimer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * README's start command: runs MainActivity in Robolectric, its host, then leaves a screenshot in
 * target/start/screen.png and prints the text that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    // -Dstart.demo=true: a medicine and today's reminder events in the database first (unnamed.StartData).
    boolean demo = Boolean.getBoolean("start.demo");
    if (demo) {
      unnamed.StartData.seed(androidx.test.core.app.ApplicationProvider.getApplicationContext());
    }
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    if (demo) {
      // The day's events come from the database on its own threads.
      unnamed.ComposeSupport.idleUntil(() -> unnamed.ComposeSupport.tagged("overview_event_card") != null);
    }
    // -Dstart.tab=medicinesTab / statisticsTab: that bottom navigation tab is opened before the screenshot.
    String tab = System.getProperty("start.tab", "");
    if (!tab.isEmpty()) {
      int id = activity.getResources().getIdentifier(tab, "id", activity.getPackageName());
      ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottomNavigationView))
          .setSelectedItemId(id);
      int[] frames = {0};
      unnamed.ComposeSupport.idleUntil(() -> ++frames[0] > 150);
    }
    View root = activity.getWindow().getDecorView();
    File out = new File("target/start/screen.png");
    out.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    StringBuilder text = new StringBuilder();
    visibleText(root, text);
    System.out.println("== screen: " + out.getAbsolutePath() + "\n" + text);
  }

  static void visibleText(View view, StringBuilder text) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      text.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof RootForTest) {
      composeText((RootForTest) view, text);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        visibleText(group.getChildAt(i), text);
      }
    }
  }

  /** Compose text is not in the View tree: it is read from the semantics tree of a Compose root view. */
  static void composeText(RootForTest root, StringBuilder text) {
    List<SemanticsNode> nodes = SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), false, true);
    for (SemanticsNode node : nodes) {
      SemanticsConfiguration config = node.getConfig();
      if (config.contains(SemanticsProperties.INSTANCE.getText())) {
        for (Object line : config.get(SemanticsProperties.INSTANCE.getText())) {
          text.append(line).append('\n');
        }
      }
    }
  }
}
