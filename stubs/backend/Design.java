// Stands in for the app's backend server (not available): motor models and the bearing libraries
// (standard ones from data/bearings.json, plus each user's custom library) of the local
// replacement server.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Page;
import backend.BackendServer.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Design {
    private static final String CUSTOM = "CUSTOM";
    private final State state;

    Design(State state) {
        this.state = state;
    }

    void routes(Map<String, Route> r) {
        String d = BackendServer.P + "design/";
        r.put(d + "saveMotorInfo", new Route(true, this::saveMotor));
        r.put(d + "queryMotorInfo", new Route(true, this::queryMotor));
        r.put(d + "queryMotorModelInfoList", new Route(true, this::motorList));
        r.put(d + "deleteMotorInfo", new Route(true, this::deleteMotors));
        r.put(d + "queryMyDataCount", new Route(true, this::dataCount));
        r.put(d + "queryBearingLibList", new Route(true, this::libraries));
        r.put(d + "queryBearingList", new Route(true, this::bearingPage));
        r.put(d + "queryBearingDetail", new Route(true, this::bearingDetail));
        r.put(d + "saveBearingInfo", new Route(true, this::saveBearing));
        r.put(d + "deleteBearingInfo", new Route(true, this::deleteBearing));
    }

    // ---- motor models ----

    private Object saveMotor(Call c) {
        String model = c.required("motorModel");
        Map<String, Object> params = Json.map(c.body.get("paramData"));
        if (params == null) {
            throw new Fail("PARAM_ERROR");
        }
        params.putIfAbsent("modelNumber", model);
        long now = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("motorModel", model);
        m.put("paramData", params);
        m.put("updateTimeStamp", now);
        c.user.motors.remove(model);
        c.user.motors.put(model, m);
        return null;
    }

    private Object queryMotor(Call c) {
        Map<String, Object> m = c.user.motors.get(c.required("motorModel"));
        if (m == null) {
            throw new Fail("MOTOR_NOT_EXIST");
        }
        Map<String, Object> e = row(m);
        e.put("paramData", m.get("paramData"));
        return e;
    }

    private static Map<String, Object> row(Map<String, Object> m) {
        long t = (Long) m.get("updateTimeStamp");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("motorModel", m.get("motorModel"));
        e.put("updateTime", State.time(t));
        e.put("updateTimeStamp", String.valueOf(t));
        return e;
    }

    /** Newest first. */
    private Object motorList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : c.user.motors.values()) {
            rows.add(row(m));
        }
        Collections.reverse(rows);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("motorModelInfoList", rows);
        return e;
    }

    /** motorModelList holds model names, or objects with a motorModel. */
    private Object deleteMotors(Call c) {
        List<Object> list = Json.list(c.body.get("motorModelList"));
        if (list == null) {
            throw new Fail("PARAM_ERROR");
        }
        int n = 0;
        for (Object o : list) {
            String model = o instanceof Map ? Json.str(Json.map(o), "motorModel") : o == null ? null : String.valueOf(o);
            if (model != null && c.user.motors.remove(model) != null) {
                n++;
            }
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("deleteNum", n);
        return e;
    }

    private Object dataCount(Call c) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("motorCount", c.user.motors.size());
        e.put("userBearingCount", c.user.bearings.size());
        return e;
    }

    // ---- bearings ----

    private Object libraries(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Object o : state.libraries) {
            Map<String, Object> lib = Json.map(o);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("bearingLibName", State.text(lib.get("name"), c.lang));
            e.put("bearingLibCode", lib.get("bearingLibCode"));
            rows.add(e);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("bearingLibList", rows);
        return e;
    }

    private Map<String, Object> library(String code) {
        for (Object o : state.libraries) {
            if (Json.map(o).get("bearingLibCode").equals(code)) {
                return Json.map(o);
            }
        }
        throw new Fail("PARAM_ERROR");
    }

    /** The bearings of a library as full records (standard ones get code "<lib>-<model>"). */
    private List<Map<String, Object>> bearings(Call c, String libCode) {
        Map<String, Object> lib = library(libCode);
        List<Map<String, Object>> all = new ArrayList<>();
        if (CUSTOM.equals(libCode)) {
            all.addAll(c.user.bearings.values());
            Collections.reverse(all);
            return all;
        }
        long created = State.parseTime(Json.str(lib, "createTime"));
        for (Object o : Json.list(lib.get("bearings"))) {
            Map<String, Object> b = new LinkedHashMap<>(Json.map(o));
            b.put("bearingCode", libCode + "-" + b.get("model"));
            b.put("bearingName", b.get("model"));
            b.put("brand", lib.get("brand"));
            b.put("createTimeStamp", created);
            b.put("updateTimeStamp", created);
            all.add(b);
        }
        return all;
    }

    /** {bearingLibCode, pageNo, pageSize, bearingName?}: bearingName searches name, brand and model. */
    private Object bearingPage(Call c) {
        String key = c.str("bearingName");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : bearings(c, c.required("bearingLibCode"))) {
            String text = (b.get("bearingName") + " " + b.get("brand") + " " + b.get("model")).toLowerCase();
            if (key == null || key.isEmpty() || text.contains(key.toLowerCase())) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("bearingCode", b.get("bearingCode"));
                e.put("bearingName", b.get("bearingName"));
                e.put("createTime", State.time((Long) b.get("createTimeStamp")));
                e.put("updateTime", State.time((Long) b.get("updateTimeStamp")));
                e.put("createTimeStamp", b.get("createTimeStamp"));
                e.put("updateTimeStamp", b.get("updateTimeStamp"));
                rows.add(e);
            }
        }
        return Page.of(rows, c.integer("pageNo", 1), c.integer("pageSize", 15));
    }

    private Map<String, Object> find(Call c, String code) {
        if (code != null) {
            if (c.user.bearings.containsKey(code)) {
                return c.user.bearings.get(code);
            }
            int dash = code.indexOf('-');
            if (dash > 0 && !CUSTOM.equals(code.substring(0, dash))) {
                for (Object o : state.libraries) {
                    String lib = Json.str(Json.map(o), "bearingLibCode");
                    if (lib.equals(code.substring(0, dash)) && !CUSTOM.equals(lib)) {
                        for (Map<String, Object> b : bearings(c, lib)) {
                            if (code.equals(b.get("bearingCode"))) {
                                return b;
                            }
                        }
                    }
                }
            }
        }
        throw new Fail("BEARING_NOT_EXIST");
    }

    private Object bearingDetail(Call c) {
        Map<String, Object> b = find(c, c.required("bearingCode"));
        Map<String, Object> e = new LinkedHashMap<>();
        for (String k : new String[] {"bearingCode", "bearingName", "brand", "model", "bearingDi", "bearingDo", "ballDia",
                "ballNum", "pitchDia", "contactAngle"}) {
            e.put(k, b.get(k));
        }
        return e;
    }

    /** Adds a bearing to the user's custom library, or changes one of them when bearingCode is given. */
    private Object saveBearing(Call c) {
        String brand = c.required("brand");
        String model = c.required("model");
        Double di = Json.num(c.body, "bearingDi");
        Double dOut = Json.num(c.body, "bearingDo");
        Double ball = Json.num(c.body, "ballDia");
        Double num = Json.num(c.body, "ballNum");
        if (di == null || dOut == null || ball == null || num == null) {
            throw new Fail("PARAM_ERROR");
        }
        if (di <= 0 || dOut <= di || ball <= 0 || num < 1 || num != Math.rint(num) || ball >= (dOut - di) / 2) {
            throw new Fail("BEARING_PARAM_ERROR");
        }
        String code = c.str("bearingCode");
        long now = System.currentTimeMillis();
        Map<String, Object> b;
        if (code != null && !code.isEmpty()) {
            b = c.user.bearings.get(code);
            if (b == null) {
                throw new Fail("BEARING_NOT_EXIST");
            }
        } else {
            code = "C" + (1000000 + state.next());
            b = new LinkedHashMap<>();
            b.put("bearingCode", code);
            b.put("createTimeStamp", now);
            c.user.bearings.put(code, b);
        }
        b.put("bearingName", brand + "-" + model);
        b.put("brand", brand);
        b.put("model", model);
        b.put("bearingDi", di);
        b.put("bearingDo", dOut);
        b.put("ballDia", ball);
        b.put("ballNum", num.intValue());
        b.put("pitchDia", (di + dOut) / 2);
        b.put("contactAngle", 0);
        b.put("updateTimeStamp", now);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("bearingCode", code);
        return e;
    }

    /** {bearingCode}: one custom bearing; a null code empties the custom library. */
    private Object deleteBearing(Call c) {
        String code = c.str("bearingCode");
        int n;
        if (code == null || code.isEmpty()) {
            n = c.user.bearings.size();
            c.user.bearings.clear();
        } else if (c.user.bearings.remove(code) != null) {
            n = 1;
        } else {
            throw new Fail("BEARING_NOT_EXIST");
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("deleteNum", n);
        return e;
    }
}
