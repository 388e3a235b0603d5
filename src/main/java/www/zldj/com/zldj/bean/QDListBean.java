/*
 * Holds a list of product entries, each giving product and coach ids, server, phase with its icon,
 * mode, innings, amount, a nocare flag, and a short player block. Every value is a string.
 */
package www.zldj.com.zldj.bean;

import java.util.List;

public class QDListBean {

    /**
     * list : [{"productid":"41","coacherid":"0","server_name":"","phase_name":"","phase_icon":"","mode_name":"","innings":"1","amount":"50.00","nocare":"0","player":{"nickname":"","avatar":""}}]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productid;
        /**
         * coacherid is "0" in the sample; compare it as a string, or parse it before treating it
         * as a number.
         */
        private String coacherid;
        private String server_name;
        private String phase_name;
        /**
         * phase_icon is an image address string, separate from the phase_name text.
         */
        private String phase_icon;
        private String mode_name;
        private String innings;
        private String amount;
        private String nocare;
        private PlayerBean player;

        public String getProductid() {
            return productid;
        }

        public String getCoacherid() {
            return coacherid;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getPhase_name() {
            return phase_name;
        }

        public String getPhase_icon() {
            return phase_icon;
        }

        public String getMode_name() {
            return mode_name;
        }

        public String getInnings() {
            return innings;
        }

        public String getAmount() {
            return amount;
        }

        public String getNocare() {
            return nocare;
        }

        public PlayerBean getPlayer() {
            return player;
        }

        /**
         * A nested type of its own with only nickname and avatar, distinct from the PlayerBean
         * types in LastOrderBean and XuQiuBean.
         */
        public static class PlayerBean {
            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
