package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.flyco.tablayout.CommonTabLayout;
import com.pritelin.easyshop.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start chain and the main screen (J1). */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    /** J1: the launcher's splash goes on to the main screen, which loads the server's system params. */
    @Test
    public void startShowsTheMainScreenWithTheSystemParams() {
        AppDriver.loginAs(1);
        assertFalse(App.getApp().BMDIs());
        Activity main = AppDriver.launch();
        assertTrue(main instanceof MainActivity);
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
        // the staff user's role is one the server's system params name
        AppDriver.waitUntil(() -> App.getApp().BMDIs());
    }
}
