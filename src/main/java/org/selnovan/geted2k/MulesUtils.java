/*
 * Builds the request URLs used to log in to, send ed2k links to, and search on a MLDonkey, aMule
 * or eMule web interface. The generic methods such as getSendLinkUrl read the server type from
 * MyPreferences and hand off to a per-client builder. They return an empty string for an unknown
 * type or an unsupported action. Each builder appends a client-specific path to the stored server
 * URL, then collapses the double slash that appears when that URL ends in '/'.
 */
package org.selnovan.geted2k;

public class MulesUtils {
	public static String getAMuleLoginUrl(MyPreferences sharedPreferences){
		String url="";
		
		url=sharedPreferences.getServerurl()+"/?pass="+java.net.URLEncoder.encode(sharedPreferences.getMulePassword());
		url=url.replace("//?pass=", "/?pass=");
		
		return url;
		
	}
	public static String getAMuleSendLinkUrl(MyPreferences sharedPreferences,String ed2klink){

		String url="";
		
		String mEd2klink=fixLink(ed2klink);
		url=sharedPreferences.getServerurl()+"/footer.php?Submit=Download+link&selectcat=all&ed2klink="+mEd2klink;
		url=url.replace("//footer.php?", "/footer.php?");
		
		
		return url;
		
	}
	public static String getMLDonkeyLoginUrl(MyPreferences sharedPreferences){
		// MLDonkey login is the bare server URL, with no password parameter.
		return sharedPreferences.getServerurl();
	}
	public static String fixLink(String url){
		// restore encoded pipes before encoding the whole link once
		String fixed=url.replaceAll("%7C", "|");
		return java.net.URLEncoder.encode(fixed);
	}
	public static String getMLDonkeySendLinkUrl(MyPreferences sharedPreferences,String ed2klink){
		String url="";
		
		
		String mEd2klink=fixLink(ed2klink);
		
		url=sharedPreferences.getServerurl()+"/submit?jvcmd=multidllink&links="+mEd2klink;
		url=url.replace("//submit?jvcmd=multidllink&links=", "/submit?jvcmd=multidllink&links=");
		return url;
	}

	public static String getEmuleSendLinkUrl(
			MyPreferences sharedPreferences, String ed2klink) {
		String url="";
		
		
		// Encoded spaces become underscores before encoding, so "a%20b" is sent as "a_b" rather
		// than "a%2520b".
		String mEd2klink=fixLink(ed2klink.replaceAll("%20", "_"));
		// eMule receives the encoded mule password on the same request as the link, which is why
		// loginNeeded is false for it.
		url=sharedPreferences.getServerurl()+"/?w=password&p="+java.net.URLEncoder.encode(sharedPreferences.getMulePassword())+"&cat=0&c="+mEd2klink;
		url=url.replace("//?w=password&p=", "/?w=password&p=");
		return url;
	}
	public static String getMLDonkeySearchLinkUrl(MyPreferences sharedPreferences, String link){
		String url="";
		
		String searchString=fixLink(link);
		// Only the keywords vary; the other search form fields are sent with the fixed values
		// written in this string.
		url=sharedPreferences.getServerurl()+"/submit?custom=Complex+Search&keywords="+searchString+"&minsize=&minsize_unit=1048576&maxsize=&maxsize_unit=1048576&media=&media_propose=&format=&format_propose=&artist=&album=&title=&bitrate=&network=";
		url=url.replace("//submit?custom=Complex+Search&keywords=", "/submit?custom=Complex+Search&keywords=");
		return url;
		
	}
	public static String getMLDonkeySearchResultsLinkUrl(MyPreferences sharedPreferences){
		String url="";
		url=sharedPreferences.getServerurl()+"/submit?q=vr";
		url=url.replace("//submit?q=vr", "/submit?q=vr");
		return url;
		
	}
	public static String getEmuleLoginUrl(MyPreferences sharedPreferences) {
		String url="";
		
		url=sharedPreferences.getServerurl()+"/?w=password&p="+java.net.URLEncoder.encode(sharedPreferences.getMulePassword());
		url=url.replace("//?w=password&p=", "/?w=password&p=");
		return url;
	}

	/**
	 * Matching is exact and case-sensitive; a null type yields false because equals is called on
	 * the literal.
	 */
	public static boolean isMLdonkey(String serverType){
		if ("MLDonkey".equals(serverType))
			return true;
		else
			return false;
	}
	public static boolean isAMule(String serverType){
		if ("aMule".equals(serverType))
			return true;
		else
			return false;
	}
	
	public static boolean isEmule(String serverType){
		if ("eMule".equals(serverType))
			return true;
		else
			return false;
	}
	
	/**
	 * Checks MLDonkey, then aMule, then eMule; any other server type leaves the result as the
	 * empty string rather than null.
	 */
	public static String getSendLinkUrl(MyPreferences sharedPreferences,String ed2klink) {
		String url="";

		if (isMLdonkey(sharedPreferences.getServertype()))
			url=getMLDonkeySendLinkUrl(sharedPreferences, ed2klink);
		else
			if (isAMule(sharedPreferences.getServertype()))
				url=getAMuleSendLinkUrl(sharedPreferences, ed2klink);
			else 			if (isEmule(sharedPreferences.getServertype()))
				url=getEmuleSendLinkUrl(sharedPreferences, ed2klink);
		
		return url;
		
	}
	/**
	 * Only MLDonkey has a search URL; aMule, eMule and unknown types all yield an empty string.
	 */
	public static String getSearchLinkUrl(MyPreferences sharedPreferences,String searchLink){
		String url="";
		if (isMLdonkey(sharedPreferences.getServertype()))
			url=getMLDonkeySearchLinkUrl(sharedPreferences, searchLink);
		else
			if (isAMule(sharedPreferences.getServertype()))
				url="";
			else 			if (isEmule(sharedPreferences.getServertype()))
				url="";
		
		return url;
	
		
	}
	public static String getSearchResultsLinkUrl(MyPreferences sharedPreferences){
		String url="";
		if (isMLdonkey(sharedPreferences.getServertype()))
			url=getMLDonkeySearchResultsLinkUrl(sharedPreferences);
		else
			if (isAMule(sharedPreferences.getServertype()))
				url="";
			else 			if (isEmule(sharedPreferences.getServertype()))
				url="";
		
		return url;
		
	}
	public static String getLoginUrl(MyPreferences sharedPreferences) {
		String url="";

		if (isMLdonkey(sharedPreferences.getServertype())){
			url=getMLDonkeyLoginUrl(sharedPreferences);
		}else
			if (isAMule(sharedPreferences.getServertype()))
				url=getAMuleLoginUrl(sharedPreferences);
			else 			if (isEmule(sharedPreferences.getServertype()))
				url=getEmuleLoginUrl(sharedPreferences);
		
		return url;
	}
	/**
	 * Only aMule needs a separate login request first; eMule sends its password with each link and
	 * MLDonkey URLs carry none.
	 */
	public static boolean loginNeeded(MyPreferences sharedPreferences){
		if (isAMule(sharedPreferences.getServertype()))
			return true;
		else
			return false;
	}
}
