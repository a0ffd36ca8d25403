// Stand-in for an action run against the Mobile Ads service.
package ads;

public interface ServiceAction {
    void execute(AdService adService);
}
