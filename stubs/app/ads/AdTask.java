// Stand-in for a task of the Mobile Ads service.
package ads;

public interface AdTask {
}
