/*
 * Checks three things at start. Robolectric starts the manifest's application as EcepApp, and
 * BaseApp.getInstance returns that same object. The application has also recorded the screen's
 * width and height in pixels in Session under "width" and "height".
 */
package com.jalrirex.ecep.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.jalrirex.ecep.data.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EcepAppTest {

    @Test
    public void theManifestsApplicationRecordsTheScreenSize() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EcepApp);
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.getInstance());
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // A positive width shows the metrics were filled in before they are compared.
        assertTrue(metrics.widthPixels > 0);
        assertEquals(metrics.widthPixels, Session.getSessionInt("width"));
        assertEquals(metrics.heightPixels, Session.getSessionInt("height"));
    }
}
