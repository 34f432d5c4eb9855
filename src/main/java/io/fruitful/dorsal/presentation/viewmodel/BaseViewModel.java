package io.fruitful.dorsal.presentation.viewmodel;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Observable base of every view model. The activity and fragment variants feed it their lifecycle
 * through onViewModelRestoreInstanceState and onViewModelDestroy.
 */
public abstract class BaseViewModel extends BaseObservable {

    /**
     * A PublishSubject, not a BehaviorSubject: a fragment view model outlives its view, so work
     * started for a later view must not be cut by an earlier destroy.
     */
    private final PublishSubject<Void> preDestroy = PublishSubject.create();

    /**
     * Called before the view model is used. The bundle is null when there is no saved state.
     */
    public void onViewModelRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Emits to everything chained with takeUntil(preDestroy()). Overrides must call super.
     */
    public void onViewModelDestroy() {
        preDestroy.onNext(null);
    }

    /**
     * Emits once per onViewModelDestroy. It never completes, so takeUntil only ends on a destroy.
     */
    protected Observable<Void> preDestroy() {
        return preDestroy;
    }
}
