/*
 * Holds the single profile object of a home reply, filled from JSON by field name; every value,
 * including counts and the score, arrives as a string and must be parsed by the reader.
 */
package www.zldj.com.zldj.bean;

public class BuddyHomeBean {

    /**
     * profile : {"userid":"66","im_username":"","nickname":"","avatar":"","role":"2","os":"2","orders":"0","score":"4.5","wins":"0","comments":"0","phase_desc":""}
     */

    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * Counts such as orders, wins and comments, and the score (for example "4.5"), are strings
     * here; a key missing from the reply leaves its field null.
     */
    public static class ProfileBean {
        private String userid;
        private String im_username;
        private String nickname;
        private String avatar;
        /**
         * role is a code string, "2" in the sample; LoginBean's comment maps 1 and 2.
         */
        private String role;
        private String os;
        private String orders;
        private String score;
        private String wins;
        private String comments;
        private String phase_desc;

        public String getUserid() {
            return userid;
        }

        public String getIm_username() {
            return im_username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        public String getOs() {
            return os;
        }

        public String getOrders() {
            return orders;
        }

        public String getScore() {
            return score;
        }

        public String getWins() {
            return wins;
        }

        public String getComments() {
            return comments;
        }

        public String getPhase_desc() {
            return phase_desc;
        }
    }
}
