package org.selnovan.geted2k;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opened with an ed2k link, sends it to the download server set in MyPreferences through a
 * WebView. Where the server needs a login, the send URL follows once the login page has finished.
 */
public class SendActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MyPreferences sharedPreferences=new MyPreferences(this);
		final String ed2klink=getIntent().getDataString();
		WebView webView=new WebView(this);
		setContentView(webView);
		
		if (!sharedPreferences.requiredSettingsDefined() || ed2klink==null){
			finish();
			return;
		}
		final boolean loginNeeded=MulesUtils.loginNeeded(sharedPreferences);
		webView.setWebViewClient(new WebViewClient(){
			boolean sent=!loginNeeded;
			@Override
			public void onPageFinished(WebView view, String url) {
				if (!sent){
					sent=true;
					view.loadUrl(MulesUtils.getSendLinkUrl(sharedPreferences, ed2klink));
				}
			}
		});
		if (loginNeeded)
			webView.loadUrl(MulesUtils.getLoginUrl(sharedPreferences));
		else
			webView.loadUrl(MulesUtils.getSendLinkUrl(sharedPreferences, ed2klink));
	}
}
