package wss.www.ycode.cn.rxandroidlib.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities. Each activity adds a weak reference when created and removes the
 * same reference when destroyed, so a finished activity is never kept alive here.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(WeakReference<Activity> activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(WeakReference<Activity> activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity that is not an instance of cls; those stay in the stack.
     */
    public synchronized void finishActivityWithout(Class<?> cls) {
        for (WeakReference<Activity> ref : new ArrayList<>(activityStack)) {
            Activity activity = ref.get();
            if (activity == null) {
                activityStack.remove(ref);
            } else if (!cls.isInstance(activity)) {
                activity.finish();
                activityStack.remove(ref);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : new ArrayList<>(activityStack)) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
