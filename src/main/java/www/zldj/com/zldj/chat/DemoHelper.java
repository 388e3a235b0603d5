package www.zldj.com.zldj.chat;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Chat helper. It holds the contacts that the screens save before they open ChatActivity.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private DemoModel demoModel;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Called from MyApp.onCreate; getModel() returns null before it. The chat client keeps its
     * conversations in memory, so it needs no setup here: only a new, empty contact model.
     */
    public void init(Context context) {
        demoModel = new DemoModel();
    }

    public DemoModel getModel() {
        return demoModel;
    }

    public void saveContact(EaseUser user) {
        demoModel.saveContact(user);
    }

    /**
     * The saved contact with this IM user name, or null.
     */
    public EaseUser getUserInfo(String username) {
        return demoModel.getContact(username);
    }
}
