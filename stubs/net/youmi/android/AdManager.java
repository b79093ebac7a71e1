// Stand-in for the Youmi ad SDK's AdManager (an outside ad service, not rebuilt here): it serves
// no ads, so there is nothing to set up.
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int requestInterval, boolean testMode) {
	}
}
