// Stand-in for the app's server: one user account as the server stand-in (ApiServer) keeps it in memory.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user: sign-in (mobile and/or a platform id), token, chat account, profile, role, coach
 * application and settings, and wallet.
 */
class User {
    final String id;
    String mobile = "";
    String snsKey;
    String token;
    String imUsername;
    String imPassword;
    String nickname = "";
    String avatar = "";
    /** "1" male, "-1" female, "" unknown */
    String sex = "";
    /** "1" player, "2" coach */
    String role = "1";
    /** "0" may apply, "1" application under review, "2" verified coach, "-1" refused */
    String enabled = "0";
    String os = "";
    /** the invitation code given when the profile was completed */
    String rcode = "";
    /** false until the profile has been saved once (user/profile with updating "1") */
    boolean perfected;
    /** the coach application (coacher/apply) as sent */
    Map<String, String> application;
    /** the verified rank's name, shown as 认证段位 */
    String phaseDesc = "";
    /** coacher/received: taking orders or not */
    boolean receiving;
    /** coacher/config: section "1" and "2" (server ids), each serverid, phaseids, modeid, nocare */
    Map<String, Map<String, String>> config;
    final List<Map<String, Object>> cards = new ArrayList<>();
    BigDecimal balance = BigDecimal.ZERO.setScale(2);
    /** wallet records, oldest first: amount (signed), remark, ctime */
    final List<Record> records = new ArrayList<>();

    User(String id) {
        this.id = id;
    }

    void book(BigDecimal amount, String remark, String ctime) {
        balance = balance.add(amount);
        records.add(new Record(amount, remark, ctime));
    }

    static class Record {
        final BigDecimal amount;
        final String remark;
        final String ctime;

        Record(BigDecimal amount, String remark, String ctime) {
            this.amount = amount;
            this.remark = remark;
            this.ctime = ctime;
        }

        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", amount.toPlainString());
            m.put("remark", remark);
            m.put("ctime", ctime);
            return m;
        }
    }
}
