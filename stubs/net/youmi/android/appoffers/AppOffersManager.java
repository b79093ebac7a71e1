// Stand-in for the Youmi offer wall (an outside ad service, not rebuilt here): the balance is 0,
// unpaid, unless a test sets it with setPoints; showAppOffers shows the balance in a Toast and
// grants no points.
package net.youmi.android.appoffers;

import android.content.Context;
import android.widget.Toast;

public class AppOffersManager {
	private static int points = 0;

	public static void init(Context context, String appId, String appSecret, boolean testMode) {
	}

	public static int getPoints(Context context) {
		return points;
	}

	/** For tests only: the app itself never calls it. */
	public static void setPoints(int balance) {
		points = balance;
	}

	public static void showAppOffers(Context context) {
		Toast.makeText(context, "积分墙（替身）：您目前积分为" + points, Toast.LENGTH_LONG).show();
	}
}
