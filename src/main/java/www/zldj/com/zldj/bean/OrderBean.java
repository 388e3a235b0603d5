/*
 * Holds one order from the server, merging two payload shapes in one class. One is flat, with ids,
 * names and price; the other is nested, with orderid, status, the paid amount, player, coacher,
 * product and comment sub-objects, and a list of matches. Fields missing from a payload stay null,
 * or 0 for amount, so callers must check before use. The flat fields have setters, but the
 * nested-shape fields have only getters, so only reflection or deserialization can fill them. The
 * class and its sub-objects implement Serializable so a whole order can pass through Java
 * serialization.
 */
package www.zldj.com.zldj.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    /**
     * id : 41
     * productid : 0
     * getdate : 0000-00-00 00:00:00
     * coacherid : 66
     * gameid : 1
     * serverid : 2
     * phaseid : 3
     * modeid : 1
     * price : 50.00
     * innings : 0
     * nocare : 0
     * ctime : 0
     * amount : 50
     * game_name : 测试游戏名称
     * server_name :
     * phase_name :
     * phase_icon :
     * mode_name : 无法描述的模式
     * ctime_desc : 2017-09-12
     */

    private String id;
    private String productid;
    /**
     * Kept as raw text, and it can be an all-zero date-time that is not a real date, so code
     * reading it must handle that case.
     */
    private String getdate;
    private String coacherid;
    private String gameid;
    private String serverid;
    private String phaseid;
    private String modeid;
    /**
     * Price is text such as "50.00", while amount below is an int such as 50; nothing here links
     * them, so changing one leaves the other as it was.
     */
    private String price;
    private String innings;
    private String nocare;
    /**
     * ctime is raw text and ctime_desc is a ready-made date string; neither is derived from the
     * other here.
     */
    private String ctime;
    /**
     * This is the only primitive field, so it reads 0 when the payload lacks it and cannot be told
     * apart from a real zero.
     */
    private int amount;
    private String game_name;
    /**
     * These names are duplicated in ProductBean, and the flat and nested copies are stored
     * independently.
     */
    private String server_name;
    private String phase_name;
    private String phase_icon;
    private String mode_name;
    private String ctime_desc;

    /**
     * orderid : 12
     * status : 10
     * status_desc : 订单状态描述
     * amount_payed : 50.00
     * player : {"userid":"49","nickname":"","avatar":"","sex":"1"}
     * coacher : {"userid":"66","nickname":"","avatar":"","sex":"1","score":"4.5","phase_desc":"","orders":"0"}
     * product : {"server_name":"","phase_name":"","mode_name":"","price":"50.00","innings":"1","nocare":"0"}
     * comment : {"id":"1","score":"4.5","content":""}
     * matches : [{"earning":"50.00","wined":"1"}]
     */

    private String orderid;
    /**
     * status holds a code and status_desc its display text; the class does not map one to the
     * other.
     */
    private String status;
    private String status_desc;
    /**
     * The amount actually paid, as text, kept separate from both price and amount.
     */
    private String amount_payed;
    /**
     * Each sub-object is null when the payload does not include it.
     */
    private PlayerBean player;
    private CoacherBean coacher;
    private ProductBean product;
    private CommentBean comment;
    /**
     * May be null rather than empty when no match list is present; the getter returns the stored
     * list itself.
     */
    private List<JuShuBean> matches;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getGetdate() {
        return getdate;
    }

    public void setGetdate(String getdate) {
        this.getdate = getdate;
    }

    public String getCoacherid() {
        return coacherid;
    }

    public void setCoacherid(String coacherid) {
        this.coacherid = coacherid;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getPhaseid() {
        return phaseid;
    }

    public void setPhaseid(String phaseid) {
        this.phaseid = phaseid;
    }

    public String getModeid() {
        return modeid;
    }

    public void setModeid(String modeid) {
        this.modeid = modeid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getNocare() {
        return nocare;
    }

    public void setNocare(String nocare) {
        this.nocare = nocare;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getPhase_name() {
        return phase_name;
    }

    public void setPhase_name(String phase_name) {
        this.phase_name = phase_name;
    }

    public String getPhase_icon() {
        return phase_icon;
    }

    public void setPhase_icon(String phase_icon) {
        this.phase_icon = phase_icon;
    }

    public String getMode_name() {
        return mode_name;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }

    public String getCtime_desc() {
        return ctime_desc;
    }

    public void setCtime_desc(String ctime_desc) {
        this.ctime_desc = ctime_desc;
    }

    /**
     * orderid is a separate field from id, and which one a response fills depends on which payload
     * shape it uses.
     */
    public String getOrderid() {
        return orderid;
    }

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

    public CoacherBean getCoacher() {
        return coacher;
    }

    public ProductBean getProduct() {
        return product;
    }

    public CommentBean getComment() {
        return comment;
    }

    public List<JuShuBean> getMatches() {
        return matches;
    }

    /**
     * A player summary with read-only fields; sex is a code string, not a boolean or enum.
     */
    public static class PlayerBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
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
     * Adds rating, phase description and order count to the player fields, all as strings, so a
     * score such as "4.5" must be parsed before it can be compared.
     */
    public static class CoacherBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
        private String sex;
        private String score;
        private String phase_desc;
        private String orders;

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

        public String getPhase_desc() {
            return phase_desc;
        }

        public String getOrders() {
            return orders;
        }
    }

    /**
     * Order terms nested in the order; its price and names mirror OrderBean's flat fields but are
     * stored separately.
     */
    public static class ProductBean implements Serializable {
        private String server_name;
        private String phase_name;
        private String mode_name;
        private String price;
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

        public String getPrice() {
            return price;
        }

        public String getInnings() {
            return innings;
        }

        public String getNocare() {
            return nocare;
        }
    }

    /**
     * The order's review: id, score text and content. OrderBean's comment field is null when the
     * payload carries none.
     */
    public static class CommentBean implements Serializable {
        private String id;
        private String score;
        private String content;

        public String getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
