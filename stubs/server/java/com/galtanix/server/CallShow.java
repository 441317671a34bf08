// Stand-in for the app's server: the call-show tabs and pages and the video upload (caller-show).
// See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Call-show pages: each tab (the app's ids: 1 hot, 2 latest, 3 animals, ... 10 3D, 1001 recommended)
 * holds TAB_SIZE shows, PAGE_SIZE per page (page 1 first), as MainClassifyReviewResponse. Uploaded
 * videos are put first in tab 2 (latest).
 */
public class CallShow {
    public static int PAGE_SIZE = 20;
    public static int TAB_SIZE = 45;
    static final String[] TAB_NAMES = {"", "热门", "最新", "动物", "美女", "音乐", "景色", "动漫", "舞蹈", "搞笑", "3D"};

    private final EcoServer server;
    private final List<JsonObject> uploads = new ArrayList<>();

    CallShow(EcoServer server) {
        this.server = server;
    }

    public synchronized int uploadCount() {
        return uploads.size();
    }

    private JsonObject show(int id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("itemType", 1);
        o.addProperty("coverUrl", server.baseUrl() + "/caller-show/media/" + id + ".jpg");
        o.addProperty("videoUrl", server.baseUrl() + "/caller-show/media/" + id + ".mp4");
        o.addProperty("voiceUrl", "");
        o.addProperty("title", title);
        o.addProperty("author", "来电秀");
        o.addProperty("likeCount", (id * 37) % 1000);
        return o;
    }

    synchronized JsonObject page(int tab, int page) {
        List<JsonObject> all = new ArrayList<>();
        if (tab == 2) {
            all.addAll(uploads);
        }
        String name = tab > 0 && tab < TAB_NAMES.length ? TAB_NAMES[tab] : tab == 1001 ? "推荐" : "来电秀";
        for (int i = 1; i <= TAB_SIZE; i++) {
            all.add(show(tab * 1000 + i, name + " " + i));
        }
        int p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(o -> list.add(o.deepCopy()));
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", p);
        o.addProperty("pageSize", PAGE_SIZE);
        o.addProperty("hasNext", to < all.size());
        o.addProperty("total", all.size());
        o.add("showList", list);
        return o;
    }

    void register() {
        server.route("/caller-show/tab/shows", c -> page(c.num("tab", 1), c.num("page", 1)));
        server.route("/caller-show/tab/res", c -> page(c.num("tab", 1), c.num("page", 1)));
        server.route("/caller-show/upload", c -> {
            if (c.raw.length == 0) {
                throw new EcoServer.Fail("907", "没有上传文件");
            }
            synchronized (this) {
                JsonObject o = show(90000 + uploads.size() + 1, "我的来电秀 " + (uploads.size() + 1));
                o.addProperty("author", "我");
                uploads.add(0, o);
                return o.get("id").getAsInt();
            }
        });
    }
}
