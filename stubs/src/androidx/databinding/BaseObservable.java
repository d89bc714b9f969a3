package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data binding runtime's BaseObservable (Google's repository only, not a registry reached
 * here): keeps the callbacks and tells them of a change.
 */
public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyChange() {
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, 0);
        }
    }
}
