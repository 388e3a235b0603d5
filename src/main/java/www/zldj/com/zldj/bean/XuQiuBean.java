/*
 * Holds one order request with its creation time, status and product details, plus two nested
 * parties: the player who posted it and the coach, whose block adds a score, comment count, wins
 * and phase description. id and productid are separate fields, though the sample gives both the
 * same value. Every value is a string.
 */
package www.zldj.com.zldj.bean;

public class XuQiuBean {

    /**
     * id : 41
     * productid : 41
     * ctime : 2017-09-12 10:00:00
     * status : 1
     * server_name :
     * phase_name :
     * mode_name :
     * amount : 50.00
     * innings : 1
     * nocare : 0
     * player : {"nickname":"","avatar":"","sex":"1"}
     * coacher : {"userid":"66","nickname":"","avatar":"","sex":"1","score":"4.5","comments":"0","wins":"0","phase_desc":""}
     */

    private String id;
    private String productid;
    private String ctime;
    /**
     * status is a code string, "1" in the sample; it is not mapped to text here.
     */
    private String status;
    private String server_name;
    private String phase_name;
    private String mode_name;
    private String amount;
    private String innings;
    /**
     * nocare is a flag string, "0" in the sample; amount like "50.00" and innings like "1" also
     * need parsing.
     */
    private String nocare;
    private PlayerBean player;
    /**
     * coacher is null when the reply has no such key, so check it before reading its fields.
     */
    private CoacherBean coacher;

    public String getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStatus() {
        return status;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getPhase_name() {
        return phase_name;
    }

    public String getMode_name() {
        return mode_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getInnings() {
        return innings;
    }

    public String getNocare() {
        return nocare;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public CoacherBean getCoacher() {
        return coacher;
    }

    public static class PlayerBean {
        private String nickname;
        private String avatar;
        private String sex;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }
    }

    /**
     * Only this block carries a userid; the PlayerBean in this class has none.
     */
    public static class CoacherBean {
        private String userid;
        private String nickname;
        private String avatar;
        private String sex;
        private String score;
        private String comments;
        private String wins;
        private String phase_desc;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getScore() {
            return score;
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
    }
}
