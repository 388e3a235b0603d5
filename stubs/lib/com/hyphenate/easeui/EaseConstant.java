// Stand-in for com.hyphenate.easeui.EaseConstant of the EaseUI chat UI module: the keys of the chat
// screen's extras. Not final: the app's chat/Constant extends it.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
}
