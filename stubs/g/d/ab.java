// Stands in for RxJava 2's Observable under a shrunk name; hands on to io.reactivex.Observable.
// c subscribeOn, a observeOn, b subscribe.
package g.d;

import g.d.c.c_2;
import g.d.f.Consumer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ab<T> {
    private final Observable<T> observable;

    public ab(Observable<T> observable) {
        this.observable = observable;
    }

    public ab<T> c(Scheduler scheduler) {
        return new ab<>(observable.subscribeOn(scheduler));
    }

    public ab<T> a(Scheduler scheduler) {
        return new ab<>(observable.observeOn(scheduler));
    }

    public c_2 b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        final io.reactivex.disposables.Disposable disposable = observable.subscribe(onNext, onError);
        return new c_2() {
            @Override
            public void a() {
                disposable.dispose();
            }

            @Override
            public boolean x_() {
                return disposable.isDisposed();
            }
        };
    }
}
