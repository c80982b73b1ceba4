// Stands in for RxAndroid 2's AndroidSchedulers under a shrunk name: a mainThread.
package g.d.a.b;

import io.reactivex.Scheduler;

public class AndroidSchedulers {
    public static Scheduler a() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
