package com.beldavo.birdiepunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheSplash() {
        Device device = Launch.at(0);
        assertTrue(device.launcher.getApplicationListener() instanceof MyGdxGame);
        assertTrue(device.screen() instanceof SplashScreen);
    }

    @Test
    public void adIsShownThroughTheHandlerOnlyWhenAsked() {
        Device device = Launch.at(0);
        device.launcher.showAds(false);
        // With ads off, even a frame that runs the main looper asks for nothing.
        device.frame();
        assertEquals(0, Launch.adsAsked());
        device.launcher.showAds(true);
        assertEquals("posted to the handler, not yet run", 0, Launch.adsAsked());
        // frame() runs the main looper first, and that runs the posted request.
        device.frame();
        assertEquals(1, Launch.adsAsked());
    }
}
