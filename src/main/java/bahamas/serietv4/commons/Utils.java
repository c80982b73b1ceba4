/*
 * Helpers that choose between the television and phone screens. isDirectToTV checks the device,
 * and detailIntent uses it to pick the detail activity and fill the extras that activity is
 * started with.
 */
package bahamas.serietv4.commons;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import bahamas.serietv4.DetailActivityLand;
import bahamas.serietv4.DetailActivityMobile;
import bahamas.serietv4.model.Movies;

public class Utils {
    /**
     * True on a television: a television UI mode or the leanback feature.
     */
    public static boolean isDirectToTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Either test is enough: the UI mode covers a TV session, and leanback covers devices that
        // declare TV support. A null UiModeManager just falls through to the feature check.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * The detail screen of a grid item (Land on TV, Mobile elsewhere) with the grid extras.
     */
    public static Intent detailIntent(Context context, Movies model, int type) {
        Intent intent = new Intent(context, isDirectToTV(context) ? DetailActivityLand.class : DetailActivityMobile.class);
        intent.putExtra("id", model.getId());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("year", model.getYear());
        // The type comes from the caller rather than the model, so BaseListActivity.typeOf can
        // replace the model's own type.
        intent.putExtra("type", type);
        // thumb and cover carry the raw poster and backdrop paths, not full image URLs.
        intent.putExtra("thumb", model.getPoster_path());
        intent.putExtra("cover", model.getBackdrop_path());
        return intent;
    }
}
