// Stand-in for the Mobile Ads service's result callback.
package ads;

public interface ResultCallback {
    void onError(Throwable throwable);

    void onSuccess(Object result);
}
