// Stand-in for the app's server: the call-show tabs and pages and the video upload (caller-show).
// See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Call-show pages: each tab (the app's ids: 1 hot, 2 latest, 3 animals, ... 10 3D, 1001 recommended)
 * holds TAB_SIZE shows, PAGE_SIZE per page (page 1 first), as MainClassifyReviewResponse. Uploaded
 * videos are put first in tab 2 (latest). Each listed cover (/caller-show/media/<id>.jpg) is
 * served as a small plain picture in a colour of its own.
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

    /** GET /caller-show/media/<id>.jpg: a 90x160 JPEG of one colour picked by the id. */
    void serveCover(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "");
            if (!name.matches("\\d+\\.jpg")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            int id = Integer.parseInt(name.substring(0, name.length() - 4));
            int[] pixels = new int[90 * 160];
            Arrays.fill(pixels, Color.HSBtoRGB((id % 12) / 12f, 0.5f, 0.85f));
            BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 90, 160, pixels, 0, 90);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, out.size());
            try (OutputStream os = ex.getResponseBody()) {
                out.writeTo(os);
            }
        } finally {
            ex.close();
        }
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
