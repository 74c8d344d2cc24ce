// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: view clicks as an RxJava 2 stream.
package rx.binding.view.click;

import android.view.View;
import io.reactivex.Observable;

/** Clicks of a view. */
public final class RxClicks {
    private RxClicks() {}

    /** Emits the view on each click; disposing removes the click listener. */
    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> { if (!emitter.isDisposed()) emitter.onNext(v); });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
