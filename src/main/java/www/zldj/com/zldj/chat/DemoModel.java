package www.zldj.com.zldj.chat;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat contacts, kept by their IM user name, so the chat screen can show a contact's nickname
 * and avatar. A contact saved again under the same name replaces the older one.
 */
public class DemoModel {
    private final Map<String, EaseUser> contacts = new HashMap<>();

    public void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    /**
     * Returns null when no contact was saved under this name.
     */
    public EaseUser getContact(String username) {
        return contacts.get(username);
    }
}
