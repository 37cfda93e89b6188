/*
 * Fetches a short status text from a URL on a background thread, then adjusts the Intro screen
 * with it. fetchStatus, called by doInBackground, checks for an active connection, reads the whole
 * body of an HTTP 200 reply into status and, when the text starts with www, also downloads a
 * banner image. applyResult, called by onPostExecute on the UI thread, maps the status to an
 * update dialog, a discount badge and toast, or the banner and its link.
 */
package ir.rentavik.majoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class UpdateCheckTask extends AsyncTask<String, Integer, Boolean> {
	final Intro intro;
	/**
	 * Reply lines are joined with no separator, so a reply of "12" and "f" on two lines reads as
	 * "12f".
	 */
	String status = "";
	Bitmap banner;

	UpdateCheckTask(Intro intro) {
		this.intro = intro;
	}

	protected Boolean fetchStatus(String... params) {
		// check internet connection
		ConnectivityManager connMgr = (ConnectivityManager) intro
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			// fetch data
			try {
				// prepare connection to status page
				URL url = new URL(params[0]);
				final HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Only the connect timeout is set, at 3000 ms; reads use the default.
				conn.setConnectTimeout(3000);

				conn.connect();

				// Any other response code falls through to return false, as do the caught
				// exceptions.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// read server response
					final BufferedReader reader = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));

					String line = null;
					while ((line = reader.readLine()) != null)
						status += line;

					reader.close();

					// If the banner download throws, the catch blocks below run and the task
					// reports false, so none of the status is applied. The current time in the
					// query makes each request URL different.
					if (status.startsWith("www")) {
						banner = BitmapFactory.decodeStream(new URL(
								"http://www.example-studio.example/images/bannerad.jpg"
										+ "?time="
										+ System.currentTimeMillis())
								.openStream());
					}

					return true;
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	protected void applyResult(Boolean result) {
		// The parameter result is the fetch outcome, and this.status is the response body.
		Log.d("nt-check-----", this.status);
		// update ui if fetch was not failed
		if (result) {
			// Plain 12 to 16 show an update dialog that can be dismissed; the same values with an
			// f suffix also make it non-cancelable.
			if ("12".equals(this.status) || "13".equals(this.status)
					|| "14".equals(this.status) || "15".equals(this.status)
					|| "16".equals(this.status)) {
				intro.showUpdateDialog();
			}
			if ("12f".equals(this.status) || "13f".equals(this.status)
					|| "14f".equals(this.status) || "15f".equals(this.status)
					|| "16f".equals(this.status)) {
				intro.showUpdateDialog();
				intro.updateDialog.setCancelable(false);
			}
			if ("off".equals(this.status)) {
				intro.offBadge.setVisibility(View.VISIBLE);
				Toast.makeText(intro.getApplicationContext(),
						"فرصت ویژه : برای استفاده از تخفیف ها وارد "
								+ " دکان شوید", Toast.LENGTH_LONG).show();
			}

			if (this.status.startsWith("www")) {
				intro.bannerView.setImageBitmap(banner);
				intro.bannerLink = "http://" + this.status;
			}

		}
		Log.d("cheknewupdate-----", "finish");
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return fetchStatus(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		applyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Log.d("cheknewupdate-----", "start");
	}
}
