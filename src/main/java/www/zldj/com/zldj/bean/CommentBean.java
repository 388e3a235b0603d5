/*
 * Holds one review: the score as a decimal string, the text, the reviewer's avatar address and
 * nickname, and a date already formatted for display.
 */
package www.zldj.com.zldj.bean;

public class CommentBean {

    /**
     * score : 4.5
     * content : 评价内容
     * avatar : 头像地址
     * nickname : 昵称
     * ctime_desc : 2017-09-12
     */

    private String score;
    private String content;
    private String avatar;
    private String nickname;
    private String ctime_desc;

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtime_desc() {
        return ctime_desc;
    }
}
