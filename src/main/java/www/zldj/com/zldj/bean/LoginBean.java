/*
 * Holds the user's profile from the login reply: the session token, instant-messaging account,
 * identity and phase, counters, and three rating scores. Most fields are strings even where they
 * hold numbers, so readers parse them; firsted alone is an int. Setters let the copy be changed in
 * place, though products, comments, wins and firsted have none.
 */
package www.zldj.com.zldj.bean;

public class LoginBean {

    /**
     * token : 登录令牌
     * im_username : 环信账号
     * im_password : 环信密码
     * avatar : 头像地址
     * userid : 49
     * nickname : 昵称
     * score : 4.5
     * role : 1          //1 玩家  2 战狼
     * orders : 0
     * products : 0
     * comments : 0
     * wins : 0
     * phase_desc : 认证段位
     * attitude : 5
     * efficiency : 5
     * services : 5
     * sex : 1           //1 男  -1女
     * fight : 0
     * mobile : 手机号
     * os : 2
     * enabled : 0       //1 审核中  2 已认证
     * firsted : 1       //1 第一次登录
     */

    private String token;
    /**
     * im_username and im_password form the instant-messaging account pair taken from the reply.
     */
    private String im_username;
    private String im_password;
    private String avatar;
    private String userid;
    private String nickname;
    /**
     * score is a decimal string such as "4.5"; attitude, efficiency and services are the three
     * rating parts, "5" in the sample.
     */
    private String score;
    private String role;
    /**
     * orders, products, comments and wins are count strings, "0" in the sample; parse them before
     * any arithmetic.
     */
    private String orders;
    private String products;
    private String comments;
    private String wins;
    private String phase_desc;
    private String attitude;
    private String efficiency;
    private String services;
    private String sex;
    private String fight;
    /**
     * mobile is the phone number string; its setter lets a changed number be stored on this copy.
     */
    private String mobile;
    private String os;
    private String enabled;
    /**
     * This is the only int field; if the reply lacks the key, it stays 0, which is not the
     * first-login value 1.
     */
    private int firsted;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getProducts() {
        return products;
    }

    public String getComments() {
        return comments;
    }

    public String getWins() {
        return wins;
    }

    public String getPhase_desc() {
        return phase_desc;
    }

    public void setPhase_desc(String phase_desc) {
        this.phase_desc = phase_desc;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFight() {
        return fight;
    }

    public void setFight(String fight) {
        this.fight = fight;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * firsted has no setter, so it keeps the parsed value.
     */
    public int getFirsted() {
        return firsted;
    }
}
