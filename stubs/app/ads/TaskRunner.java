// Stand-in for the Mobile Ads service's task runner, whose host's listener hears how a task ended.
package ads;

public class TaskRunner {
    public Host host;

    public static class Host {
        public Listener listener;
    }

    public interface Listener {
        void onTaskFailed(AdTask task, Throwable throwable);

        void onTaskDone(AdTask task);
    }
}
