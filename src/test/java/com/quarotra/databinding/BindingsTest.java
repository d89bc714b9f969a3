/*
 * Checks under Robolectric that every generated view binding in this package inflates its layout
 * with the app theme. It lists the class files next to ActivityMainBinding, calls each one's
 * static inflate(LayoutInflater) by reflection, and gathers failures so one run reports them all.
 */
package com.quarotra.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // new File(URI) accepts only file URIs, so this works only when the classes are loaded
        // from a directory, not from a jar.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> type = Class.forName("com.quarotra.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (Exception e) {
                // A reflective call wraps whatever inflate throws, so the cause is reported when
                // there is one.
                failed.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(81, count);
        assertEquals(new ArrayList<String>(), failed);
    }
}
