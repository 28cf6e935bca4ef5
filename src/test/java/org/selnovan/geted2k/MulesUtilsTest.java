/*
 * Checks the URLs that MulesUtils builds from saved preferences for sending a link, logging in and
 * searching, per server type. Each case stores a type, server URL and password first. An unknown
 * type yields an empty string.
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
public class MulesUtilsTest {
	/**
	 * The link mixes an escaped bar, an escaped space and a bare space: in ENCODED the %7C stays
	 * %7C, %20 becomes %2520 and the space becomes +.
	 */
	static final String LINK="ed2k://%7Cfile%7Ca%20b c.avi%7C1024%7C0123456789ABCDEF0123456789ABCDEF%7C/";
	static final String ENCODED="ed2k%3A%2F%2F%7Cfile%7Ca%2520b+c.avi%7C1024%7C0123456789ABCDEF0123456789ABCDEF%7C%2F";

	/**
	 * Returns a new instance rather than prefs, so each value is read back from storage.
	 */
	static MyPreferences saved(String servertype, String serverurl) {
		MyPreferences prefs=new MyPreferences(RuntimeEnvironment.getApplication());
		prefs.setServertype(servertype);
		prefs.setServerurl(serverurl);
		prefs.setMulePassword("p&ss word");
		prefs.savePreferences();
		return new MyPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void sendLinkUrlPerServerType() {
		assertEquals("http://h:4080/submit?jvcmd=multidllink&links="+ENCODED,
				MulesUtils.getSendLinkUrl(saved("MLDonkey", "http://h:4080/"), LINK));
		assertEquals("http://h:4711/footer.php?Submit=Download+link&selectcat=all&ed2klink="+ENCODED,
				MulesUtils.getSendLinkUrl(saved("aMule", "http://h:4711/"), LINK));
		// Only the eMule send URL carries the password, and its link has a_b where the others have
		// a%2520b.
		assertEquals("http://h:4711/?w=password&p=p%26ss+word&cat=0&c="+ENCODED.replace("a%2520b", "a_b"),
				MulesUtils.getSendLinkUrl(saved("eMule", "http://h:4711/"), LINK));
		// Lower-case amule matches no type, so no URL is built.
		assertEquals("", MulesUtils.getSendLinkUrl(saved("amule", "http://h:4711"), LINK));
	}

	@Test
	public void loginUrlPerServerTypeAndOnlyAMuleNeedsIt() {
		MyPreferences mldonkey=saved("MLDonkey", "http://h:4080");
		MyPreferences amule=saved("aMule", "http://h:4711/");
		MyPreferences emule=saved("eMule", "http://h:4711");
		assertEquals("http://h:4080", MulesUtils.getLoginUrl(mldonkey));
		assertEquals("http://h:4711/?pass=p%26ss+word", MulesUtils.getLoginUrl(amule));
		assertEquals("http://h:4711/?w=password&p=p%26ss+word", MulesUtils.getLoginUrl(emule));
		assertEquals("", MulesUtils.getLoginUrl(saved("amule", "http://h")));
		assertFalse(MulesUtils.loginNeeded(mldonkey));
		assertTrue(MulesUtils.loginNeeded(amule));
		assertFalse(MulesUtils.loginNeeded(emule));
		assertFalse(MulesUtils.loginNeeded(saved("amule", "http://h")));
	}

	@Test
	public void searchUrlsOnlyForMLDonkey() {
		MyPreferences mldonkey=saved("MLDonkey", "http://h:4080/");
		// Spaces in the keywords become +, but the %7C already there is not encoded again.
		assertEquals("http://h:4080/submit?custom=Complex+Search&keywords=big+%7C+film"
				+"&minsize=&minsize_unit=1048576&maxsize=&maxsize_unit=1048576&media=&media_propose="
				+"&format=&format_propose=&artist=&album=&title=&bitrate=&network=",
				MulesUtils.getSearchLinkUrl(mldonkey, "big %7C film"));
		assertEquals("http://h:4080/submit?q=vr", MulesUtils.getSearchResultsLinkUrl(mldonkey));
		for (String other : new String[]{"aMule", "eMule"}) {
			assertEquals("", MulesUtils.getSearchLinkUrl(saved(other, "http://h"), "film"));
			assertEquals("", MulesUtils.getSearchResultsLinkUrl(saved(other, "http://h")));
		}
	}
}
