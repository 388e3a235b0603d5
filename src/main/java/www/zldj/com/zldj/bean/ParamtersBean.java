/*
 * Holds the lookup tables read from the server: servers, phases with prices, phases grouped for
 * display, modes, betters, price choices, complaint and cancel reasons, and support chat accounts.
 * Where an entry has an id, it is paired with a display name, so a screen can show the name and
 * keep the id. The servers, phases and modes entries are Serializable and can be handed to another
 * screen in a Bundle; the outer class is not.
 */
package www.zldj.com.zldj.bean;

import java.io.Serializable;
import java.util.List;

public class ParamtersBean {

    /**
     * servers : [{"id":1,"name":"区服名称"}]
     * phases : [{"id":1,"name":"段位名称","price":10}]
     * phases_group : [[{"icon":"段位图标","name":"段位名称","price":"10"}]]
     * modes : [{"id":1,"name":"模式名称"}]
     * betters : [{"id":1,"name":"名称"}]
     * prices : [{"name":"50"}]
     * complaints : [{"id":1,"name":"投诉原因"}]
     * cancels : [{"id":1,"name":"取消原因"}]
     * kefus : [{"name":"客服聊天账号"}]
     */

    private List<ServersBean> servers;
    private List<PhasesBean> phases;
    /**
     * A list of lists in which each inner list is one group, e.g. [[a, b], [c]] gives two groups;
     * price is a string here, unlike PhasesBean's int price.
     */
    private List<List<PhasesGroupBean>> phases_group;
    private List<ModesBean> modes;
    private List<BettersBean> betters;
    private List<PricesBean> prices;
    private List<ComplaintsBean> complaints;
    private List<CancelsBean> cancels;
    private List<KefusBean> kefus;

    public List<ServersBean> getServers() {
        return servers;
    }

    public List<PhasesBean> getPhases() {
        return phases;
    }

    public List<List<PhasesGroupBean>> getPhases_group() {
        return phases_group;
    }

    public List<ModesBean> getModes() {
        return modes;
    }

    public List<BettersBean> getBetters() {
        return betters;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public List<ComplaintsBean> getComplaints() {
        return complaints;
    }

    public List<CancelsBean> getCancels() {
        return cancels;
    }

    public List<KefusBean> getKefus() {
        return kefus;
    }

    public static class ServersBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class PhasesBean implements Serializable {
        private int id;
        private String name;
        /**
         * price is an int, e.g. 10; a non-integer value in the JSON makes Gson fail the whole
         * parse.
         */
        private int price;
        /**
         * 是否勾选，只在本地使用
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class PhasesGroupBean {
        private String icon;
        private String name;
        private String price;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class ModesBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class BettersBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Price choices carry only a name, a string such as "50", with no id.
     */
    public static class PricesBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ComplaintsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CancelsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Support accounts carry only a name, the chat account to open.
     */
    public static class KefusBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
