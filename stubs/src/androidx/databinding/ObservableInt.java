package androidx.databinding;

/** Part of the data binding runtime stand-in: an int that tells its callbacks when it changes. */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
