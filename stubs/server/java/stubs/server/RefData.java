// Stand-in for the app's server: the reference data (server-data.json on the class path) that the server stand-in (ApiServer) answers from.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Games (top level: only player/publish's gameid is checked against them), servers, ranks (phases, made from phase_groups: a group of n levels gives the ranks
 * "name n" down to "name 1", a group of 0 levels the one rank "name"; ids count up from 1),
 * modes, positions, recharge amounts, cancel and complaint reasons, support accounts, notices,
 * questions, the latest version and the WeChat pay account.
 */
class RefData {
    static final String RESOURCE = "/stubs/server/server-data.json";

    final JsonObject root;
    final JsonObject paramters;
    /** id, name, price, group (index in phase_groups) */
    final List<Map<String, Object>> phases = new ArrayList<>();

    RefData() {
        try (InputStream in = RefData.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("找不到参考数据 " + RESOURCE);
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            root = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("读取参考数据失败", e);
        }
        paramters = root.getAsJsonObject("paramters");
        JsonArray groups = paramters.getAsJsonArray("phase_groups");
        int id = 1;
        for (int g = 0; g < groups.size(); g++) {
            JsonObject group = groups.get(g).getAsJsonObject();
            String name = group.get("name").getAsString();
            int levels = group.get("levels").getAsInt();
            for (int level = levels; level >= (levels == 0 ? 0 : 1); level--) {
                Map<String, Object> phase = new LinkedHashMap<>();
                phase.put("id", id++);
                phase.put("name", levels == 0 ? name : name + level);
                phase.put("price", group.get("price"));
                phase.put("group", g);
                phases.add(phase);
            }
        }
    }

    JsonObject item(String list, int id) {
        for (JsonElement e : paramters.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    boolean hasGame(String id) {
        for (JsonElement e : root.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    String name(String list, int id) {
        JsonObject item = item(list, id);
        return item == null ? "" : item.get("name").getAsString();
    }

    Map<String, Object> phase(int id) {
        for (Map<String, Object> phase : phases) {
            if ((Integer) phase.get("id") == id) {
                return phase;
            }
        }
        return null;
    }

    String phaseName(int id) {
        Map<String, Object> phase = phase(id);
        return phase == null ? "" : (String) phase.get("name");
    }

    String phaseIcon(String base, int id) {
        Map<String, Object> phase = phase(id);
        return phase == null ? "" : base + "files/icons/phase-" + phase.get("group") + ".png";
    }

    String allPhaseIds() {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> phase : phases) {
            sb.append(sb.length() == 0 ? "" : ",").append(phase.get("id"));
        }
        return sb.toString();
    }

    /**
     * base/paramters: the lists named (comma separated) that the data has.
     */
    Map<String, Object> paramters(String names, String base) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String name : names.split(",")) {
            name = name.trim();
            if ("phases".equals(name)) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> phase : phases) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", phase.get("id"));
                    m.put("name", phase.get("name"));
                    m.put("price", phase.get("price"));
                    list.add(m);
                }
                data.put(name, list);
            } else if ("phases_group".equals(name)) {
                List<List<Map<String, Object>>> groups = new ArrayList<>();
                for (Map<String, Object> phase : phases) {
                    int g = (Integer) phase.get("group");
                    if (groups.size() <= g) {
                        groups.add(new ArrayList<>());
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("icon", phaseIcon(base, (Integer) phase.get("id")));
                    m.put("name", phase.get("name"));
                    m.put("price", ((JsonElement) phase.get("price")).getAsString());
                    groups.get(g).add(m);
                }
                data.put(name, groups);
            } else if (!name.isEmpty() && !"phase_groups".equals(name) && paramters.has(name)) {
                data.put(name, paramters.get(name));
            }
        }
        return data;
    }

    /**
     * The icon of a group of ranks: a 48x48 square of the group's colour, as PNG.
     */
    byte[] groupIcon(int group) {
        JsonArray groups = paramters.getAsJsonArray("phase_groups");
        if (group < 0 || group >= groups.size()) {
            return null;
        }
        Color color = Color.decode(groups.get(group).getAsJsonObject().get("color").getAsString());
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
