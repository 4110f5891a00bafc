// Stands in for the app's backend server (not available): member benefits (check and deduct),
// analysis statistics and operation events of the local replacement server.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Benefits {
    private final State state;

    Benefits(State state) {
        this.state = state;
    }

    void routes(Map<String, Route> r) {
        String m = BackendServer.P + "member/";
        r.put(m + "checkUserBenefitDetail", new Route(true, this::check));
        r.put(m + "deductUserBenefit", new Route(true, this::deduct));
        r.put(m + "queryUserAnalyzerStatisticInfo", new Route(true, c -> state.statistic(c.user)));
        r.put(m + "saveOperationEvent", new Route(false, this::operationEvent));
    }

    /** Remaining amount of a benefit (-1 = unlimited), or null for an unknown benefit code. */
    private static Integer remain(State.User u, String code) {
        switch (code) {
            case "noice_analyzer":
            case "noiseAnalyzer":
                return u.noiseAnalyzer;
            case "generate_analysis_report":
            case "generateAnalysisReport":
                return u.generateAnalysisReport;
            default:
                return null;
        }
    }

    private Object check(Call c) {
        state.expire(c.user);
        List<Object> asked = Json.list(c.body.get("benefitList"));
        if (asked == null) {
            throw new Fail("PARAM_ERROR");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Object o : asked) {
            String code = Json.str(Json.map(o), "benefitCode");
            if (code == null) {
                throw new Fail("PARAM_ERROR");
            }
            Integer left = remain(c.user, code);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("hasBenefit", left != null && (left == -1 || left > 0));
            one.put("remainNum", left == null ? 0 : left);
            result.put(code, one);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("checkResult", result);
        return m;
    }

    /** Uses costValue of a benefit; each use of the analysis benefit counts as one analysis. */
    private Object deduct(Call c) {
        state.expire(c.user);
        String code = c.required("benefitCode");
        int cost = c.integer("costValue", 1);
        Integer left = remain(c.user, code);
        if (left == null || cost <= 0) {
            throw new Fail("PARAM_ERROR");
        }
        if (left != -1 && left < cost) {
            throw new Fail("BENEFIT_NOT_ENOUGH");
        }
        boolean analysis = "noice_analyzer".equals(code) || "noiseAnalyzer".equals(code);
        if (left != -1) {
            left -= cost;
            if (analysis) {
                c.user.noiseAnalyzer = left;
            } else {
                c.user.generateAnalysisReport = left;
            }
        }
        if (analysis) {
            for (int i = 0; i < cost; i++) {
                c.user.analyses.add(System.currentTimeMillis());
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("benefitCode", code);
        m.put("remainNum", left);
        return m;
    }

    /** Adds online time and recording / report-sharing times, to the user when logged in. */
    private Object operationEvent(Call c) {
        Map<String, Object> events = Json.map(c.body.get("operationEvent"));
        if (events == null) {
            throw new Fail("PARAM_ERROR");
        }
        Double seconds = Json.num(events, "MNA_ONLINE_DURATION");
        long add = seconds == null ? 0 : Math.max(0, seconds.longValue());
        List<Long> recordings = c.user != null ? c.user.recordings : state.anonymousRecordings;
        List<Long> reports = c.user != null ? c.user.reportDownloads : state.anonymousReportDownloads;
        if (c.user != null) {
            c.user.onlineSeconds += add;
        } else {
            state.anonymousOnlineSeconds += add;
        }
        times(events.get("MNA_SOUND_RECORDING"), recordings);
        times(events.get("MNA_DOWNLOAD_SHARE_REPORT"), reports);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("onlineDuration", c.user != null ? c.user.onlineSeconds : state.anonymousOnlineSeconds);
        m.put("soundRecordingNum", recordings.size());
        m.put("downloadShareReportNum", reports.size());
        return m;
    }

    private static void times(Object value, List<Long> into) {
        List<Object> list = Json.list(value);
        if (list != null) {
            for (Object t : list) {
                if (t instanceof Number) {
                    into.add(((Number) t).longValue());
                }
            }
        }
    }
}
