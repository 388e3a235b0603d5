/*
 * Holds an order reply: a status code with its text, the amount paid as a decimal string, the
 * ordering player, and a list of matches, each with its earning and a won flag.
 */
package www.zldj.com.zldj.bean;

import java.util.List;

public class CoachOrderBean {

    /**
     * status : 100
     * status_desc : 订单状态描述
     * amount_payed : 50.00
     * player : {"userid":"49","nickname":"","avatar":"","sex":"1","products":"0"}
     * matches : [{"earning":"50.00","wined":"1"}]
     */

    private String status;
    private String status_desc;
    private String amount_payed;
    private PlayerBean player;
    /**
     * Holds one entry per match; if the reply lacks the key, the field is null rather than an
     * empty list.
     */
    private List<MatchesBean> matches;

    public String getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getAmount_payed() {
        return amount_payed;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public List<MatchesBean> getMatches() {
        return matches;
    }

    public static class PlayerBean {
        private String userid;
        private String nickname;
        private String avatar;
        private String sex;
        private String products;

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

        public String getProducts() {
            return products;
        }
    }

    public static class MatchesBean {
        private String earning;
        private String wined;

        public String getEarning() {
            return earning;
        }

        /**
         * wined is a flag string, "1" in the sample, and earning is a decimal string like "50.00"
         * that needs parsing before any sum.
         */
        public String getWined() {
            return wined;
        }
    }
}
