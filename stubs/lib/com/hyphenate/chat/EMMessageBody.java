// Stand-in for com.hyphenate.chat.EMMessageBody of the Hyphenate chat SDK: the base of a message's
// content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
