/*
 * Holds the app's settings in memory, loaded from a private SharedPreferences file when
 * constructed. Getters and setters touch only the in-memory fields. Nothing reaches storage until
 * savePreferences writes every field back, so a set without a save is lost when the object is
 * dropped. MulesUtils reads the server type, server URL and mule password from here to build its
 * request URLs.
 */
package org.selnovan.geted2k;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences {
	/**
	 * Key names under which each value is stored; renaming one leaves previously saved values
	 * behind, and the field falls back to its constructor default.
	 */
	public static final String SHARELINK="shareLink";
	public static final String ED2K="ed2k";
	public static final String SERVERTYPE="servertype";
	public static final String SERVERURL="serverurl";
	public static final String USEAUTHENTICATION="useauthentication";
	public static final String USERNAME="username";
	public static final String PASSWORD="password";
	public static final String IGNORESSLERRORS="ignoresslerrors";
	public static final String USECHROME="useChrome";
	public static final String CONFIRMSEND="confirmsend";
	public static final String ENABLEADS="enableads";
	public static final String MULEPASSWORD="mulePassword";
	public static final String VERSIONNEWMESSAGE="versionNewMessage";
	/**
	 * Name of the preferences file, opened in MODE_PRIVATE so only this app can read it.
	 */
	public static final String SETTINGSNAME="GetEd2k";

	
	/**
	 * Backing store kept so savePreferences can open an editor on it.
	 */
	SharedPreferences settings;
	
	boolean shareLink;
	boolean ed2k;
	String servertype;
	String serverurl;
	boolean useAuthentication;
	String username;
	String password;
	boolean ignoreSSLErrors;
	boolean useChrome;
	boolean confirmSend;
	boolean enableAds;
	String mulePassword;
	int versionNewMessage;
	
	/**
	 * Defaults apply when a key has never been saved: server type "MLDonkey", empty URL, username
	 * and passwords, booleans as given, and versionNewMessage -1.
	 */
	public MyPreferences(Context ctx){
		settings = ctx.getSharedPreferences(SETTINGSNAME,Context.MODE_PRIVATE);
		shareLink = settings.getBoolean(SHARELINK, true);
        ed2k = settings.getBoolean(ED2K, true); 
        servertype = settings.getString(SERVERTYPE, "MLDonkey");
        serverurl = settings.getString(SERVERURL, "");
        useAuthentication = settings.getBoolean(USEAUTHENTICATION, false);
        username = settings.getString(USERNAME, "");
        password = settings.getString(PASSWORD, "");
        ignoreSSLErrors = settings.getBoolean(IGNORESSLERRORS, false);
        useChrome = settings.getBoolean(USECHROME, true);
        confirmSend = settings.getBoolean(CONFIRMSEND, true);
        enableAds = settings.getBoolean(ENABLEADS, true);
        mulePassword = settings.getString(MULEPASSWORD, "");
        versionNewMessage = settings.getInt(VERSIONNEWMESSAGE, -1);
	}
	
	/**
	 * Only the server URL is checked; a null or empty URL counts as unconfigured, whatever the
	 * server type or passwords hold.
	 */
	public boolean requiredSettingsDefined(){
		String requiredConfig=getServerurl();
		return requiredConfig!=null && !"".equals(requiredConfig);
	}
	
	/**
	 * Writes all thirteen fields through one editor and returns commit's result, which is false
	 * when the write to storage failed.
	 */
	public boolean savePreferences(){
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(SHARELINK, shareLink);
		editor.putBoolean(ED2K, ed2k);
		editor.putString(SERVERTYPE, servertype);
		editor.putString(SERVERURL, serverurl);
		editor.putBoolean(USEAUTHENTICATION, useAuthentication);
		editor.putString(USERNAME, username);
		editor.putString(PASSWORD, password);
		editor.putBoolean(IGNORESSLERRORS, ignoreSSLErrors);
		editor.putBoolean(USECHROME, useChrome);
		editor.putBoolean(CONFIRMSEND, confirmSend);
		editor.putBoolean(ENABLEADS, enableAds);
		editor.putString(MULEPASSWORD, mulePassword);
		editor.putInt(VERSIONNEWMESSAGE, versionNewMessage);
		// commit blocks the calling thread until the write finishes, unlike apply.
		return editor.commit();
	}
	
	public boolean isShareLink() {
		return shareLink;
	}
	public void setShareLink(boolean shareLink) {
		this.shareLink = shareLink;
	}
	public boolean isEd2k() {
		return ed2k;
	}
	public void setEd2k(boolean ed2k) {
		this.ed2k = ed2k;
	}
	public String getServertype() {
		return servertype;
	}
	public void setServertype(String servertype) {
		this.servertype = servertype;
	}
	public String getServerurl() {
		return serverurl;
	}
	public void setServerurl(String serverurl) {
		this.serverurl = serverurl;
	}
	public boolean isUseAuthentication() {
		return useAuthentication;
	}
	public void setUseAuthentication(boolean useAuthentication) {
		this.useAuthentication = useAuthentication;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public boolean isIgnoreSSLErrors() {
		return ignoreSSLErrors;
	}
	public void setIgnoreSSLErrors(boolean ignoreSSLErrors) {
		this.ignoreSSLErrors = ignoreSSLErrors;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public boolean isUseChrome() {
		return useChrome;
	}
	public void setUseChrome(boolean useChrome) {
		this.useChrome = useChrome;
	}
	public boolean isConfirmSend() {
		return confirmSend;
	}
	public void setConfirmSend(boolean confirmSend) {
		this.confirmSend = confirmSend;
	}
	public boolean isEnableAds() {
		return enableAds;
	}
	public void setEnableAds(boolean enableAds) {
		this.enableAds = enableAds;
	}

	/**
	 * Password for the mule client's web interface, put into the aMule and eMule URLs by
	 * MulesUtils; it is kept apart from username and password.
	 */
	public String getMulePassword() {
		return mulePassword;
	}

	public void setMulePassword(String mulePassword) {
		this.mulePassword = mulePassword;
	}

	public int getVersionNewMessage() {
		return versionNewMessage;
	}

	public void setVersionNewMessage(int versionNewMessage) {
		this.versionNewMessage = versionNewMessage;
	}
	

}
