// Stands in for the app's backend server (not available): packages (SKUs), the discount activity
// and orders of the local replacement server. No call here marks an order paid: orders stay
// unpaid until a test calls BackendServer.markPaid.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Page;
import backend.BackendServer.Route;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

final class Goods {
    private static final List<String> LEVELS = List.of(State.ORDINARY, "TRIAL", "EXPERIENCE", "VIP");
    private final State state;

    Goods(State state) {
        this.state = state;
    }

    void routes(Map<String, Route> r) {
        String g = BackendServer.P + "goods/";
        r.put(g + "queryActivityFlag", new Route(false, c -> state.activity(c.required("activityCode")) != null));
        r.put(g + "querySkuList", new Route(false, this::skuList));
        r.put(g + "orderSkus", new Route(true, this::order));
        r.put(g + "payOrder", new Route(true, this::payOrder));
        r.put(g + "orderCompletePayment", new Route(true, this::completePayment));
        r.put(g + "queryOrder", new Route(true, this::orderPage));
        r.put(g + "cancelOrder", new Route(true, this::cancel));
        r.put(g + "deleteOrder", new Route(true, this::delete));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String currency(String lang) {
        return State.text(state.config.get("currency"), lang);
    }

    /** [origin, current] price of a package in a currency; a running activity may lower the current price. */
    private BigDecimal[] prices(Map<String, Object> sku, String currency) {
        Map<String, Object> p = Json.map(Json.map(sku.get("prices")).get(currency));
        BigDecimal origin = new BigDecimal(Json.str(p, "originPrice"));
        BigDecimal current = new BigDecimal(Json.str(p, "currentPrice"));
        for (Object o : state.activities) {
            Map<String, Object> a = state.activity(Json.str(Json.map(o), "activityCode"));
            if (a != null && Json.list(a.get("spuNoList")).contains(sku.get("spuNo"))) {
                current = current.min(origin.multiply(new BigDecimal(Json.str(a, "discountRate"))));
            }
        }
        return new BigDecimal[] {origin, current.setScale(2, RoundingMode.HALF_UP)};
    }

    private Object skuList(Call c) {
        String spuNo = c.required("spuNo");
        String currency = currency(c.lang);
        List<Object> rows = new ArrayList<>();
        for (Object o : state.skus) {
            Map<String, Object> s = Json.map(o);
            if (!spuNo.equals(s.get("spuNo"))) {
                continue;
            }
            BigDecimal[] p = prices(s, currency);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("skuNo", s.get("skuNo"));
            e.put("spuNo", spuNo);
            e.put("appleSkuNoCn", s.get("appleSkuNoCn"));
            e.put("appleSkuNoEn", s.get("appleSkuNoEn"));
            e.put("name", State.text(s.get("name"), c.lang));
            e.put("description", State.text(s.get("description"), c.lang));
            e.put("currency", currency);
            e.put("originPrice", money(p[0]));
            e.put("currentPrice", money(p[1]));
            e.put("saveAmount", money(p[0].subtract(p[1])));
            e.put("cover", s.get("cover"));
            e.put("maxOrderNumber", Json.integer(s, "maxOrderNumber", 1));
            e.put("benefitMap", s.get("benefitMap"));
            e.put("memberLevel", s.get("memberLevel"));
            e.put("validDays", Json.integer(s, "validDays", 0));
            rows.add(e);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("skuInfoList", rows);
        return e;
    }

    private static String payMethod(Call c) {
        String m = c.required("payMethod");
        if (!List.of("ALIPAY", "WECHAT", "PAYPAL").contains(m)) {
            throw new Fail("PAY_METHOD_ERROR");
        }
        return m;
    }

    /** {orderSkuInfoList: [{orderNumber, skuNo}], payMethod}: one package per order. */
    private Object order(Call c) {
        List<Object> items = Json.list(c.body.get("orderSkuInfoList"));
        if (items == null || items.size() != 1) {
            throw new Fail("PARAM_ERROR");
        }
        Map<String, Object> item = Json.map(items.get(0));
        Map<String, Object> sku = state.sku(Json.str(item, "skuNo"));
        if (sku == null) {
            throw new Fail("SKU_NOT_EXIST");
        }
        int n = Json.integer(item, "orderNumber", 1);
        if (n < 1 || n > Json.integer(sku, "maxOrderNumber", 1)) {
            throw new Fail("PARAM_ERROR");
        }
        String method = payMethod(c);
        State.Order o = new State.Order();
        o.createTime = System.currentTimeMillis();
        o.expireTime = o.createTime + Json.integer(state.config, "orderPayMinutes", 30) * 60000L;
        o.orderNo = State.TIME.format(LocalDateTime.now()).replaceAll("[^0-9]", "") + (1000 + state.next() % 9000);
        o.userNo = c.user.userNo;
        o.skuNo = Json.str(sku, "skuNo");
        o.orderName = State.text(sku.get("name"), c.lang);
        o.orderNumber = n;
        o.currency = currency(c.lang);
        BigDecimal[] p = prices(sku, o.currency);
        BigDecimal total = p[0].multiply(BigDecimal.valueOf(n));
        BigDecimal pay = p[1].multiply(BigDecimal.valueOf(n));
        o.totalAmount = money(total);
        o.payAmount = money(pay);
        o.discountAmount = money(total.subtract(pay));
        o.payMethod = method;
        state.orders.put(o.orderNo, o);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("orderNo", o.orderNo);
        e.put("payResultInfo", payInfo(o));
        return e;
    }

    /** What the payment SDK is started with: appResultInfo for Alipay / WeChat, paypalOrderId for PayPal. */
    private Map<String, Object> payInfo(State.Order o) {
        o.payAttempts++;
        Map<String, Object> cfg = Json.map(state.config.get("payment"));
        Map<String, Object> app = null;
        o.paypalOrderId = null;
        if ("WECHAT".equals(o.payMethod)) {
            Map<String, Object> req = new TreeMap<>();
            req.put("appId", Json.str(cfg, "wechatAppId"));
            req.put("partnerId", Json.str(cfg, "wechatPartnerId"));
            // WeChat Pay hands out a prepay id only from its own order API, but this one is built
            // locally from the order number and attempt count, so the WeChat SDK has no real
            // prepaid order to pay.
            req.put("prepayId", "wx" + o.orderNo + o.payAttempts);
            req.put("nonceStr", state.token());
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("packageValue", "Sign=WXPay");
            StringBuilder plain = new StringBuilder();
            for (Map.Entry<String, Object> en : req.entrySet()) {
                plain.append(en.getKey()).append('=').append(en.getValue()).append('&');
            }
            req.put("sign", md5(plain + "key=" + Json.str(cfg, "wechatKey")));
            app = new LinkedHashMap<>(req);
        } else if ("ALIPAY".equals(o.payMethod)) {
            app = new LinkedHashMap<>();
            // Alipay's app SDK expects a signed order string with out_trade_no and total_amount
            // inside biz_content, but this one carries no sign and puts them at the top level, so
            // it cannot start a real Alipay payment.
            app.put("orderStr", "app_id=" + Json.str(cfg, "alipayAppId") + "&out_trade_no=" + o.orderNo + "&total_amount="
                    + o.payAmount + "&subject=" + o.orderName);
        } else {
            // PayPal order ids come from PayPal's Orders API, but this one is made up locally, so
            // PayPal knows no such order for the app to approve.
            o.paypalOrderId = "LOCAL" + o.orderNo + "P" + o.payAttempts;
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("orderNo", o.orderNo);
        e.put("payMethod", o.payMethod);
        e.put("appResultInfo", app);
        e.put("paypalOrderId", o.paypalOrderId);
        return e;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An order of the caller, with an unpaid order past its pay time turned FAIL. */
    private State.Order own(Call c, String orderNo) {
        State.Order o = state.orders.get(orderNo);
        if (o == null || !o.userNo.equals(c.user.userNo)) {
            throw new Fail("ORDER_NOT_EXIST");
        }
        return refresh(o);
    }

    private static State.Order refresh(State.Order o) {
        if ("TO_BE_PAID".equals(o.orderStatus) && o.expireTime < System.currentTimeMillis()) {
            o.orderStatus = "FAIL";
        }
        return o;
    }

    private Object payOrder(Call c) {
        State.Order o = own(c, c.required("orderNo"));
        if (!"TO_BE_PAID".equals(o.orderStatus)) {
            throw new Fail("ORDER_STATUS_ERROR");
        }
        o.payMethod = payMethod(c);
        return payInfo(o);
    }

    /**
     * Called by the app after PayPal approves. Without PayPal the payment can't be confirmed, so the
     * order only moves to COMPLETE_PAYMENT (awaiting confirmation); it is not paid and gives nothing.
     */
    private Object completePayment(Call c) {
        State.Order o = own(c, c.required("orderNo"));
        if (!"TO_BE_PAID".equals(o.orderStatus) || !"PAYPAL".equals(o.payMethod)) {
            throw new Fail("ORDER_STATUS_ERROR");
        }
        o.orderStatus = "COMPLETE_PAYMENT";
        return null;
    }

    /** {pageNo, pageSize, orderStatus?}: newest first. */
    private Object orderPage(Call c) {
        String status = c.str("orderStatus");
        List<Object> rows = new ArrayList<>();
        for (State.Order o : state.orders.values()) {
            if (o.userNo.equals(c.user.userNo) && (status == null || status.isEmpty() || status.equals(refresh(o).orderStatus))) {
                rows.add(0, row(o));
            }
        }
        return Page.of(rows, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    private static Map<String, Object> row(State.Order o) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("orderNo", o.orderNo);
        e.put("orderName", o.orderName);
        e.put("skuNo", o.skuNo);
        e.put("orderNumber", o.orderNumber);
        e.put("createTime", State.time(o.createTime));
        e.put("expireTime", State.time(o.expireTime));
        e.put("currency", o.currency);
        e.put("totalAmount", o.totalAmount);
        e.put("discountAmount", o.discountAmount);
        e.put("payAmount", o.payAmount);
        e.put("orderStatus", o.orderStatus);
        e.put("payMethod", o.payMethod);
        e.put("leftTimeStamp", "TO_BE_PAID".equals(o.orderStatus) ? Math.max(0, o.expireTime - System.currentTimeMillis()) : 0L);
        e.put("createTimeStamp", o.createTime);
        e.put("expireTimeStamp", o.expireTime);
        return e;
    }

    private Object cancel(Call c) {
        State.Order o = own(c, c.required("orderNo"));
        if (!"TO_BE_PAID".equals(o.orderStatus)) {
            throw new Fail("ORDER_STATUS_ERROR");
        }
        o.orderStatus = "FAIL";
        return null;
    }

    /** {orderNoList}: finished orders only (SUCCESS or FAIL). */
    private Object delete(Call c) {
        List<Object> list = Json.list(c.body.get("orderNoList"));
        if (list == null || list.isEmpty()) {
            throw new Fail("PARAM_ERROR");
        }
        List<State.Order> found = new ArrayList<>();
        for (Object no : list) {
            State.Order o = own(c, String.valueOf(no));
            if (!"SUCCESS".equals(o.orderStatus) && !"FAIL".equals(o.orderStatus)) {
                throw new Fail("ORDER_STATUS_ERROR");
            }
            found.add(o);
        }
        for (State.Order o : found) {
            state.orders.remove(o.orderNo);
        }
        return null;
    }

    /**
     * Tests only: an unpaid order becomes SUCCESS and its package is given. A trial member's
     * remaining trial benefits are replaced; the same level is extended; otherwise the higher level
     * is kept and the benefits are added (-1 = unlimited stays unlimited).
     */
    boolean markPaid(String orderNo) {
        synchronized (state) {
            State.Order o = state.orders.get(orderNo);
            if (o == null || !List.of("TO_BE_PAID", "COMPLETE_PAYMENT").contains(refresh(o).orderStatus)) {
                return false;
            }
            o.orderStatus = "SUCCESS";
            State.User u = state.users.get(o.userNo);
            Map<String, Object> sku = state.sku(o.skuNo);
            if (u == null || sku == null) {
                return true;
            }
            state.expire(u);
            Map<String, Object> benefits = Json.map(sku.get("benefitMap"));
            int analyses = Json.integer(benefits, "noiseAnalyzer", 0) * (o.orderNumber > 0 ? o.orderNumber : 1);
            int reports = Json.integer(benefits, "generateAnalysisReport", 0) * (o.orderNumber > 0 ? o.orderNumber : 1);
            long days = Json.integer(sku, "validDays", 0) * (long) Math.max(1, o.orderNumber) * State.DAY;
            String level = Json.str(sku, "memberLevel");
            long now = System.currentTimeMillis();
            int have = LEVELS.indexOf(u.memberLevel);
            if (have <= 1) {
                u.memberLevel = level;
                u.levelEnd = now + days;
                u.noiseAnalyzer = Math.max(analyses, -1);
                u.generateAnalysisReport = Math.max(reports, -1);
            } else {
                u.levelEnd = level.equals(u.memberLevel) ? Math.max(u.levelEnd, now) + days : Math.max(u.levelEnd, now + days);
                if (LEVELS.indexOf(level) > have) {
                    u.memberLevel = level;
                }
                u.noiseAnalyzer = add(u.noiseAnalyzer, analyses);
                u.generateAnalysisReport = add(u.generateAnalysisReport, reports);
            }
            return true;
        }
    }

    private static int add(int a, int b) {
        return a < 0 || b < 0 ? -1 : a + b;
    }
}
