/*
 * Reports a video lookup result: a Video, or an error.
 */
package bahamas.serietv4.callback;

import bahamas.serietv4.model.Video;

public interface OnGetVideoCallback {
	void onGetVideoSuccess(Video video);
	void onGetVideoError();
}
