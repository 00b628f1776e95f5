/*
 * Starts the launcher screen under Robolectric and collects the text of every visible view, depth
 * first in child order. It prints those texts and checks that the New game, Continue and Saved
 * games labels appear. Then it draws the whole window into a bitmap and writes it to
 * target/launcher.png. Native graphics mode is what lets the draw produce real pixels rather than
 * an empty picture.
 */
package com.zas.scoreboard.activity;

import static com.zas.scoreboard.TestSupport.game;
import static com.zas.scoreboard.TestSupport.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The start: the launcher's texts are printed and its picture is written to target/.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.print(texts);
        assertTrue(texts.toString().contains("New game"));
        assertTrue(texts.toString().contains("Continue"));
        assertTrue(texts.toString().contains("Saved games"));
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a width or height
        // of zero, so this depends on the window having been measured by the setup call.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The stream is closed by try-with-resources, and opening it fails if the target directory
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden labels
        // never reach the check.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the printed output has no blank lines; buttons count too,
        // since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
