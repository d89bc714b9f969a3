/*
 * Launches the app's login screen, prints the texts shown on it and saves an image of it. When the
 * login system property is given, it goes on to log in. It waits for either a toast or a started
 * activity: a toast's text is printed and the run ends, while a started activity is opened as the
 * home page, printed and saved, and then each entry of Constants.finalArray is listed. print()
 * does both the text dump and the image for a screen, using texts() to walk the view tree.
 */
package com.quarotra;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, for a person to look at (README): launches the launcher activity, prints the texts it
 * shows and saves target/start/login.png. With -Dlogin and -Dpassword it also logs in, then prints the
 * server's message or the home tiles and saves target/start/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Missing properties default to empty strings, and an empty login makes the run stop after
        // the login screen.
        String user = System.getProperty("login", "");
        Login login = AppRun.login(user, System.getProperty("password", ""));
        print("Login screen", login);
        if (user.isEmpty()) {
            return;
        }
        AppRun.waitFor("the reply", () -> ShadowToast.getTextOfLatestToast() != null
                || org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        HomePage home = AppRun.open(HomePage.class, AppRun.next(login));
        AppRun.bannersLoaded(home);
        print("Home screen", home);
        System.out.println("Tiles:");
        for (HomepageGeSe tile : Constants.finalArray) {
            System.out.println("  " + tile.getName());
        }
    }

    private static void print(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        texts(root);
        // The bitmap takes the decor view's laid-out size; drawing real pixels relies on the
        // NATIVE graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // The name is lower-cased and " screen" is removed, so "Login screen" becomes login.png
        // and "Home screen" becomes home.png.
        File png = new File(dir, name.toLowerCase().replace(" screen", "") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void texts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is a subclass; fields print their hint in
        // brackets even when empty, while plain texts print only when non-empty.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
