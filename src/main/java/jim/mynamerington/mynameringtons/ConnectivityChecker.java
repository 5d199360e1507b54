/*
 * Reports whether the device has an active, available and connected network, through one shared
 * instance. getInstance stores its context in a static field, but isOnline queries the context
 * passed to it.
 */
package jim.mynamerington.mynameringtons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {

	ConnectivityManager connectivityManager;
	boolean connected = false;

	private static ConnectivityChecker instance = new ConnectivityChecker();

	static Context context;

	public static ConnectivityChecker getInstance(Context ctx) {
		context = ctx;
		return instance;
	}

	public boolean isOnline(Context c) {
		try {
			connectivityManager = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			// A null NetworkInfo means there is no active network, and the result is false.
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();
			return connected;
		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: "
					+ e.getMessage());
			// After an exception, the value stored by an earlier call is returned, or false if
			// there was none.
			Log.v("connectivity", e.toString());
		}
		return connected;
	}
}
