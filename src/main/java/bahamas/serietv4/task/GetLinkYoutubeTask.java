/*
 * Passes the URL to the client's b with a handler, parses the returned body with Jsoup, and looks
 * for the first subDlBtn element whose href contains "googlevideo". A match goes to the callback
 * wrapped in a Video. No buttons, no match, or onFailure each end in onGetVideoError.
 */
package bahamas.serietv4.task;

import android.content.Context;
import android.text.TextUtils;

import bahamas.serietv4.callback.OnGetVideoCallback;
import bahamas.serietv4.model.Video;

import c.a.a.a.f_2;

import com.f.a.a.c_2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetLinkYoutubeTask {
	private com.f.a.a.a_2 asyncHttpClient;
	private OnGetVideoCallback onGetVideoCallback;
	private Context context;

	public GetLinkYoutubeTask(Context context) {
		asyncHttpClient = new com.f.a.a.a_2();
		this.context = context;
	}

	public void getData(String url) {
		asyncHttpClient.b(context, url, new c_2() {
			@Override
			public void onSuccess(int i, f_2[] headers, byte[] bytes) {
				// The bytes are decoded with the platform default charset.
				Document doc = Jsoup.parse(new String(bytes));
				Elements buttons = doc.getElementsByClass("subDlBtn");
				if (buttons != null && buttons.size() > 0) {
					for (int j = 0; j < buttons.size(); j++) {
						String link = buttons.get(j).attr("href");
						if (!TextUtils.isEmpty(link) && link.contains("googlevideo")) {
							asyncHttpClient.d(true);
							Video jwPlayer = new Video();
							jwPlayer.setUrl(link);
							onGetVideoCallback.onGetVideoSuccess(jwPlayer);
							break;
						} else {
							// The error is reported once, after the last button fails; for three
							// non-matching buttons it fires at j = 2, and the break on a match
							// skips it.
							if (j == buttons.size() - 1) {
								onGetVideoCallback.onGetVideoError();
							}
						}

					}
				} else {
					onGetVideoCallback.onGetVideoError();
				}

			}

			@Override
			public void onFailure(int i, f_2[] headers, byte[] bytes, Throwable throwable) {
				onGetVideoCallback.onGetVideoError();
			}
		});
	}

	/**
	 * Set this before getData, since both handlers call the callback without a null check.
	 */
	public void setOnGetVideoCallback(OnGetVideoCallback onGetVideoCallback) {
		this.onGetVideoCallback = onGetVideoCallback;
	}
}
