/*
 * Checks the values a new MyPreferences gives before anything is stored, which setting decides
 * requiredSettingsDefined, and that values written by savePreferences come back in another
 * instance.
 */
package org.selnovan.geted2k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPreferencesTest {
	@Test
	public void newPreferencesGiveDefaultsAndNeedAServerUrl() {
		MyPreferences prefs=new MyPreferences(RuntimeEnvironment.getApplication());
		// With nothing stored, the getters fall back to MLDonkey, empty strings and -1.
		assertEquals("MLDonkey", prefs.getServertype());
		assertEquals("", prefs.getServerurl());
		assertEquals("", prefs.getMulePassword());
		assertEquals("", prefs.getPassword());
		assertEquals(-1, prefs.getVersionNewMessage());
		assertFalse(prefs.requiredSettingsDefined());
		// Setting only the server URL, without saving, is enough for the required settings to
		// count as defined.
		prefs.setServerurl("http://localhost:4080");
		assertTrue(prefs.requiredSettingsDefined());
	}

	@Test
	public void savedValuesComeBackInANewInstance() {
		MyPreferences prefs=new MyPreferences(RuntimeEnvironment.getApplication());
		prefs.setServertype("eMule");
		prefs.setServerurl("http://localhost:4711");
		prefs.setMulePassword("secret");
		prefs.setVersionNewMessage(7);
		prefs.setEnableAds(false);
		assertTrue(prefs.savePreferences());

		// A second instance built on the same application sees every saved value, including the
		// ads flag turned off.
		MyPreferences loaded=new MyPreferences(RuntimeEnvironment.getApplication());
		assertEquals("eMule", loaded.getServertype());
		assertEquals("http://localhost:4711", loaded.getServerurl());
		assertEquals("secret", loaded.getMulePassword());
		assertEquals(7, loaded.getVersionNewMessage());
		assertFalse(loaded.isEnableAds());
	}
}
