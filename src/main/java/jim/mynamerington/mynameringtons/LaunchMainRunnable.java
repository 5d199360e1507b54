/*
 * Run when the splash is done: it starts the main screen, shows the splash's interstitial ad if
 * one has loaded, then finishes the splash activity.
 */
package jim.mynamerington.mynameringtons;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {
    final Splashactivity splashActivity;
    @Override
    public void run() {
        Intent intentMainLauncher = new Intent(splashActivity, Startactivity.class);
        splashActivity.startActivity(intentMainLauncher);

        // Any exception from checking or showing the ad is dropped, so finish is still reached.
        try {
            if (splashActivity.interstitialAd.isLoaded()) {


                splashActivity.interstitialAd.show();

            }
        } catch (Exception ee) {
        }
        splashActivity.finish();

    }

    LaunchMainRunnable(Splashactivity splashactivity) {
        this.splashActivity = splashactivity;
    }
}
