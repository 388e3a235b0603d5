// Stand-in for com.hyphenate.easeui.domain.EaseUser of the EaseUI chat UI module, with the
// project's extra fields (userid, role, score, orders, phase_desc, os): a chat contact.
package com.hyphenate.easeui.domain;

/**
 * A contact held as plain fields with no base class, unlike EaseUI's EaseUser, which extends the
 * SDK's EMContact.
 */
public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;
    private String userid;
    private String role;
    private String score;
    private String orders;
    private String phase_desc;
    private String os;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setPhase_desc(String phase_desc) {
        this.phase_desc = phase_desc;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
