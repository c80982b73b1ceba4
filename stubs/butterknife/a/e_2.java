// Stands in for ButterKnife's internal Utils under a shrunk name: a findRequiredView, b findRequiredViewAsType.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public class e_2 {
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
