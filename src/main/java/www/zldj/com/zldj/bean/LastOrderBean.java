/*
 * Holds the most recent order: a jump code, order id and status, a player block, and the product
 * ordered. Every value is a string, so ids, amounts and flags must be parsed by whoever reads
 * them.
 */
package www.zldj.com.zldj.bean;

public class LastOrderBean {

    /**
     * jump : 1
     * orderid : 12
     * status : 10
     * player : {"userid":"49","nickname":"","avatar":"","sex":"1"}
     * product : {"server_name":"","phase_name":"","mode_name":"","amount":"50.00","innings":"1","nocare":"0"}
     */

    private String jump;
    private String orderid;
    private String status;
    private PlayerBean player;
    private ProductBean product;

    public String getJump() {
        return jump;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class PlayerBean {
        private String userid;
        private String nickname;
        private String avatar;
        /**
         * sex is a code string; LoginBean's comment gives 1 for male and -1 for female.
         */
        private String sex;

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
    }

    /**
     * amount is a decimal string like "50.00", innings is a count string, and nocare is a flag
     * string, "0" in the sample.
     */
    public static class ProductBean {
        private String server_name;
        private String phase_name;
        private String mode_name;
        private String amount;
        private String innings;
        private String nocare;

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
    }
}
