// Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms.utils): ends a stream when the view's lifecycle is destroyed.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public class RxLifecycleUtils {

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            // A view that has no lifecycle gets its stream back unchanged in this stub, whereas
            // MVPArms throws IllegalArgumentException for a view that is not Lifecycleable.
            return upstream -> upstream;
        }
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        final PublishSubject<Object> destroyed = PublishSubject.create();
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onNext(event);
            }
        });
        return upstream -> upstream.takeUntil((Observable<Object>) destroyed);
    }
}
