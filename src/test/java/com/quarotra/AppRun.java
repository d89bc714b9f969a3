package com.quarotra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norvalia.BeansLib.ResponseString;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as a user would, against the stub server the test run started. */
final class AppRun {
    private AppRun() {
    }

    /** Lets the main thread handle what the network threads posted until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (toasts shown: " + ShadowToast.shownToastCount()
                        + ", the latest: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the screens started so far, so that next() sees only what comes after. */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the launcher, types the login and taps the button. */
    static Login login(String user, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        forgetStarted();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn).performClick();
        return login;
    }

    /** The next screen the activity started, once it has started one. */
    static Intent next(Activity activity) {
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        forgetStarted();
        return activity;
    }

    /** Logs in and opens the home screen the login leads to. */
    static HomePage home(String user, String password) {
        return open(HomePage.class, next(login(user, password)));
    }

    /** Waits for this home screen's own banners, whose answer reloads its home tab, and for that tab. */
    static void bannersLoaded(HomePage home) {
        waitFor("home with its banners", () -> ResponseString.getBannerImagesGeSe() == home.bannerImagesArraylist
                && home.findViewById(R.id.home_recycler_view) != null);
    }

    static String lastSms(String mobile) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("target/stub/sms.txt"));
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(mobile + ": ")) {
                return lines.get(i).substring(mobile.length() + 2);
            }
        }
        return null;
    }

    static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
