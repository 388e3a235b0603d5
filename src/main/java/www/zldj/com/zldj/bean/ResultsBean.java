package www.zldj.com.zldj.bean;

public class ResultsBean {

    /**
     * wined
     * {
     * "wined": "1"
     * }
     * wined ：0 胜利  1 失败   -1 退款
     */

    private String wined;

    public String getWined() {
        return wined;
    }

    public void setWined(String wined) {
        this.wined = wined;
    }
}
