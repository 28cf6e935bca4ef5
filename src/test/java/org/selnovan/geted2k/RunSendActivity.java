package org.selnovan.geted2k;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command's host: saves -Dservertype, -Dserverurl and -DmulePassword through
 * MyPreferences, opens SendActivity on -Dlink, prints each URL that its WebView loads and whether
 * it finished. Under Robolectric the WebView fetches no page; each page's finish is played here.
 */
@RunWith(RobolectricTestRunner.class)
public class RunSendActivity {
	static SendActivity start(String servertype, String serverurl, String mulePassword, String link) {
		MyPreferences prefs=new MyPreferences(RuntimeEnvironment.getApplication());
		prefs.setServertype(servertype);
		prefs.setServerurl(serverurl);
		prefs.setMulePassword(mulePassword);
		prefs.savePreferences();
		Intent intent=new Intent(Intent.ACTION_VIEW);
		if (link!=null && !link.isEmpty())
			intent.setData(Uri.parse(link));
		return Robolectric.buildActivity(SendActivity.class, intent).setup().get();
	}

	/**
	 * Each URL that the activity's WebView loads, in order, its client told when each page finishes.
	 */
	static List<String> loadedUrls(SendActivity activity) {
		WebView webView=(WebView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		ShadowWebView shadow=Shadows.shadowOf(webView);
		List<String> urls=new ArrayList<>();
		String url=shadow.getLastLoadedUrl();
		while (url!=null && !urls.contains(url)){
			urls.add(url);
			shadow.getWebViewClient().onPageFinished(webView, url);
			url=shadow.getLastLoadedUrl();
		}
		return urls;
	}

	@Test
	public void run() {
		SendActivity activity=start(System.getProperty("servertype"), System.getProperty("serverurl"),
				System.getProperty("mulePassword"), System.getProperty("link"));
		for (String url : loadedUrls(activity))
			System.out.println(url);
		System.out.println("finished: "+activity.isFinishing());
	}
}
