/*
 * Lower-cases the username before building the EaseUser; a null username throws.
 */
package www.zldj.com.zldj.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
