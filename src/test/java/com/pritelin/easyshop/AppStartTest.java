package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application starts from the manifest's entry, and the app's resources resolve. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestWithItsResources() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The instance Robolectric built from the manifest is the one App.getApp() returns.
        assertSame(app, App.getApp());
        assertNotNull(app.getActivityManage());
        // Hawk was built in onCreate, so the stored login can be written and read back
        Hawk.put("loginJson", "");
        assertEquals("", Hawk.get("loginJson"));
        assertEquals("易买建材", app.getString(R.string.app_name));
        // Inflating the splash layout checks that the layout resources resolve, not just strings.
        View splash = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        assertNotNull(splash.findViewById(R.id.ivFlag));
    }
}
