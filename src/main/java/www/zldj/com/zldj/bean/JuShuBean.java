/*
 * Holds one match result: earning as a decimal string and wined as a flag string; it is
 * Serializable, so it can travel in a Bundle.
 */
package www.zldj.com.zldj.bean;

import java.io.Serializable;

public class JuShuBean implements Serializable {

    /**
     * earning : 50.00
     * wined : 1
     */

    private String earning;
    private String wined;

    public String getEarning() {
        return earning;
    }

    public String getWined() {
        return wined;
    }
}
