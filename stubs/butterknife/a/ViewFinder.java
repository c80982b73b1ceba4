// Stands in for ButterKnife's internal Utils under a shrunk name: a findRequiredView, b findRequiredViewAsType, c castView.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public class ViewFinder extends e_2 {
    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
