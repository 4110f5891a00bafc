// Stands in for the app's backend server (not available): adverts, news, the app version check,
// the install count and the plain files (images, help pages, news pages) of the local replacement
// server.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Page;
import backend.BackendServer.Route;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NonBusiness {
    private final State state;

    NonBusiness(State state) {
        this.state = state;
    }

    void routes(Map<String, Route> r) {
        String n = BackendServer.P + "nonbusiness/";
        r.put(n + "queryAppAdByAdType", new Route(false, this::advert));
        r.put(n + "queryTopList4AppNews", new Route(false, c -> Page.of(news(c, true), 1, 100)));
        r.put(n + "queryList4AppNews", new Route(false, c -> Page.of(news(c, false), c.integer("pageNo", 1), c.integer("pageSize", 10))));
        r.put(BackendServer.P + "member/appVersionUpdate", new Route(false, this::version));
        r.put(BackendServer.P + "member/saveMnaInstallNum", new Route(false, this::install));
    }

    /** The item's language is "zh"/"en" (news) or the app's code "ZH_CN"/"EN_US" (adverts); empty = any. */
    private static boolean forLanguage(Map<String, Object> m, String lang) {
        String l = Json.str(m, "language");
        return l == null || l.isEmpty() || l.equals(lang) || l.toLowerCase().startsWith(lang + "_");
    }

    /** The displayed advert of adType released by now, or appAdvertiseInfo null when there is none. */
    private Object advert(Call c) {
        String type = c.required("adType");
        long now = System.currentTimeMillis();
        Map<String, Object> found = null;
        for (Object o : state.adverts) {
            Map<String, Object> a = Json.map(o);
            if (type.equals(a.get("adType")) && "1".equals(a.get("isDisplay")) && forLanguage(a, c.lang)
                    && State.parseTime(Json.str(a, "releaseTime")) <= now) {
                found = new LinkedHashMap<>(a);
                found.put("dataUrl", c.url(Json.str(a, "dataUrl")));
                found.put("linkUrl", c.url(Json.str(a, "linkUrl")));
                found.put("appDisplayFlg", Json.integer(a, "appDisplayFlg", 0));
                break;
            }
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("appAdvertiseInfo", found);
        return e;
    }

    /** News in the caller's language released by now, newest first; top = only the pinned ones. */
    private List<Object> news(Call c, boolean top) {
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Object o : state.news) {
            Map<String, Object> m = Json.map(o);
            if (forLanguage(m, c.lang) && (!top || Boolean.TRUE.equals(m.get("top"))) && State.parseTime(Json.str(m, "releaseTime")) <= now) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("uuid", m.get("uuid"));
                e.put("title", m.get("title"));
                e.put("releaseTime", m.get("releaseTime"));
                e.put("thumbnailUrl", c.url(Json.str(m, "thumbnailUrl")));
                e.put("linkUrl", c.url("news/" + m.get("uuid") + ".html"));
                e.put("type", m.get("type"));
                rows.add(e);
            }
        }
        rows.sort((a, b) -> String.valueOf(Json.map(b).get("releaseTime")).compareTo(String.valueOf(Json.map(a).get("releaseTime"))));
        return rows;
    }

    /**
     * Compares the app's version code (header "versionCode"; the app sends no body) with
     * data/version.json: below minVersionCode FORCE, below versionCode OPTIONAL, else NO.
     */
    private Object version(Call c) {
        String sent = c.headers.getFirst("versionCode");
        int have;
        try {
            have = Integer.parseInt(sent == null ? "" : sent.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("PARAM_ERROR");
        }
        Map<String, Object> v = state.version;
        String result = have < Json.integer(v, "minVersionCode", 0) ? "FORCE" : have < Json.integer(v, "versionCode", 0) ? "OPTIONAL" : "NO";
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("result", result);
        e.put("versionCode", Json.integer(v, "versionCode", 0));
        e.put("versionName", v.get("versionName"));
        e.put("linkUrl", c.url(Json.str(v, "linkUrl")));
        e.put("message", State.text(v.get("message"), c.lang));
        return e;
    }

    /** Counts installs: the app sends no body and calls once per install, until an answer succeeds. */
    private Object install(Call c) {
        state.installCount++;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("installNum", state.installCount);
        return e;
    }

    /** GET: static/<file> and helpDoc/<file> from data/, news/<uuid>.html made from the news item. */
    byte[] file(String path) {
        if (path.startsWith("static/") || path.startsWith("helpDoc/")) {
            return Json.resourceBytes(path);
        }
        if (path.startsWith("news/") && path.endsWith(".html")) {
            String uuid = path.substring(5, path.length() - 5);
            synchronized (state) {
                for (Object o : state.news) {
                    Map<String, Object> m = Json.map(o);
                    if (uuid.equals(m.get("uuid"))) {
                        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                                + "<title>" + escape(Json.str(m, "title")) + "</title></head><body><h2>" + escape(Json.str(m, "title"))
                                + "</h2><p>" + escape(Json.str(m, "releaseTime")) + "</p><p>" + escape(Json.str(m, "content"))
                                + "</p></body></html>";
                        return html.getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
