// Stands in for RxJava 2's Schedulers under a shrunk name: b io.
package g.d.m;

import io.reactivex.Scheduler;

public class Schedulers {
    public static Scheduler b() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
