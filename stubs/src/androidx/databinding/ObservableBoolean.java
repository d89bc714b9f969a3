package androidx.databinding;

/** Part of the data binding runtime stand-in: a boolean that tells its callbacks when it changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
