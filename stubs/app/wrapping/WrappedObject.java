// Stand-in for the Mobile Ads service's object wrapper, which carries an object across to it.
package wrapping;

public class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
