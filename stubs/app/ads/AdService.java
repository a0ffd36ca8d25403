// Stand-in for the Mobile Ads service that SqlArgs hands a context to.
package ads;

import wrapping.WrappedObject;

public interface AdService {
    void register(WrappedObject<?> context, String id, String packageName);
}
