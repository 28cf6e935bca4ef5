/*
 * Starts SendActivity through RunSendActivity and checks the URLs its WebView loads, in order.
 * aMule gets a login page before the send, and MLDonkey gets the send alone. When the server URL
 * or the link is missing, nothing loads and the activity finishes.
 */
package org.selnovan.geted2k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendActivityTest {
	static final String LINK="ed2k://|file|a.avi|1024|0123456789ABCDEF0123456789ABCDEF|/";
	static final String ENCODED="ed2k%3A%2F%2F%7Cfile%7Ca.avi%7C1024%7C0123456789ABCDEF0123456789ABCDEF%7C%2F";

	@Test
	public void aMuleLogsInThenSendsOnce() {
		SendActivity activity=RunSendActivity.start("aMule", "http://localhost:4711", "secret", LINK);
		// After the login page finishes, the client loads the send URL. That page's finish loads
		// nothing more, because the sent flag is now set.
		assertEquals(Arrays.asList("http://localhost:4711/?pass=secret",
				"http://localhost:4711/footer.php?Submit=Download+link&selectcat=all&ed2klink="+ENCODED),
				RunSendActivity.loadedUrls(activity));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void mlDonkeySendsAtOnce() {
		SendActivity activity=RunSendActivity.start("MLDonkey", "http://localhost:4080", "", LINK);
		assertEquals(Collections.singletonList("http://localhost:4080/submit?jvcmd=multidllink&links="+ENCODED),
				RunSendActivity.loadedUrls(activity));
	}

	@Test
	public void noServerUrlOrNoLinkLoadsNothingAndFinishes() {
		SendActivity noServer=RunSendActivity.start("MLDonkey", "", "", LINK);
		assertEquals(Collections.emptyList(), RunSendActivity.loadedUrls(noServer));
		assertTrue(noServer.isFinishing());
		// A null link leaves the intent without data, so getDataString returns null and onCreate
		// finishes before loading anything.
		SendActivity noLink=RunSendActivity.start("MLDonkey", "http://localhost:4080", "", null);
		assertEquals(Collections.emptyList(), RunSendActivity.loadedUrls(noLink));
		assertTrue(noLink.isFinishing());
	}
}
