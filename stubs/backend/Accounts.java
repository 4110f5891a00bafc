// Stands in for the app's backend server (not available): accounts, codes, sessions and user info
// of the local replacement server. SMS and mail codes are printed on System.out, never sent.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class Accounts {
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{6,18}$");
    private static final Pattern MAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^[0-9]{5,20}$");
    private final State state;

    Accounts(State state) {
        this.state = state;
    }

    void routes(Map<String, Route> r) {
        String m = BackendServer.P + "member/";
        r.put(m + "sendSmsCaptcha", new Route(false, this::sendCaptcha));
        r.put(m + "registerCodeMail", new Route(false, c -> sendCode("MNA_REGISTER", contact(c.required("mail")), false)));
        r.put(m + "register", new Route(false, this::register));
        r.put(m + "memberLogin", new Route(false, this::login));
        r.put(m + "memberLogout", new Route(false, this::logout));
        r.put(m + "getMemberSettingInfo", new Route(true, c -> state.userInfo(c.user)));
        r.put(m + "sendSmsCodeOnLoggedIn", new Route(true, c -> {
            if (!"RESET_PASSWORD".equals(c.str("businessType"))) {
                throw new Fail("PARAM_ERROR");
            }
            return sendOwn(c.required("mobileNo"), c.user.phone);
        }));
        r.put(m + "sendResetPasswordMail4LoggedIn", new Route(true, c -> sendOwn(c.required("mail"), c.user.mail)));
        r.put(m + "resetLoginPasswordLoginWithPassword", new Route(true, this::changeWithPassword));
        r.put(m + "resetLoginPasswordLoginWithSmsCode", new Route(true, c -> changeWithCode(c, c.user.phone, c.str("smsCode"))));
        r.put(m + "resetLoginPasswordLoginWithMailCode", new Route(true, c -> changeWithCode(c, c.user.mail, c.str("code"))));
        // Not in the app's tree (forgot password, account deletion): named in the same pattern.
        r.put(m + "forgetPassword", new Route(false, this::forgetPassword));
        r.put(m + "cancelAccount", new Route(true, this::cancelAccount));
        r.put("portal/service/member/updateUserInfo", new Route(true, this::updateUserInfo));
    }

    /** A phone number or mail address, checked and normalised (mail in lower case). */
    private static String contact(String target) {
        if (target.contains("@")) {
            if (!MAIL.matcher(target).matches()) {
                throw new Fail("MAIL_ERROR");
            }
            return target.toLowerCase();
        }
        if (!PHONE.matcher(target).matches()) {
            throw new Fail("PHONE_ERROR");
        }
        return target;
    }

    private Object sendCode(String business, String target, boolean mustExist) {
        boolean exists = state.findUser(target) != null;
        if (mustExist && !exists) {
            throw new Fail("ACCOUNT_NOT_EXIST");
        }
        if (!mustExist && exists) {
            throw new Fail("ACCOUNT_EXISTS");
        }
        return issue(business, target);
    }

    private Object issue(String business, String target) {
        String code = String.format("%06d", state.random.nextInt(1000000));
        int minutes = Json.integer(state.config, "codeValidMinutes", 5);
        state.codes.put(business + ":" + target, new Object[] {code, System.currentTimeMillis() + minutes * 60000L});
        System.out.println("[backend] " + (target.contains("@") ? "mail" : "SMS") + " code for " + target + " (" + business + "): " + code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("validSeconds", minutes * 60);
        return m;
    }

    /** Checks and uses up a code sent to target for business. */
    private void useCode(String business, String target, String code) {
        Object[] sent = target == null ? null : state.codes.get(business + ":" + target);
        if (sent == null || code == null || !sent[0].equals(code) || (Long) sent[1] < System.currentTimeMillis()) {
            throw new Fail("CAPTCHA_ERROR");
        }
        state.codes.remove(business + ":" + target);
    }

    private static String password(Call c, String key) {
        String p = c.required(key);
        if (!PASSWORD.matcher(p).matches()) {
            throw new Fail("PASSWORD_RULE_ERROR");
        }
        return p;
    }

    // A phone number comes as mobileNo, a mail address as mail.
    private Object sendCaptcha(Call c) {
        String business = c.required("businessType");
        String mail = c.str("mail");
        String target = contact(mail != null ? mail : c.required("mobileNo"));
        if (target.contains("@") == (mail == null)) {
            throw new Fail(mail == null ? "PHONE_ERROR" : "MAIL_ERROR");
        }
        switch (business) {
            case "MNA_REGISTER":
                return sendCode(business, target, false);
            case "PHONE_LOGIN":
            case "FORGET_PASSWORD":
                return sendCode(business, target, true);
            default:
                throw new Fail("PARAM_ERROR");
        }
    }

    private Object register(Call c) {
        String userName = c.required("userName");
        String phone = c.str("phone");
        String mail = c.str("mail");
        String target = contact(phone != null && !phone.isEmpty() ? phone : c.required("mail"));
        String password = password(c, "password");
        if (state.findUser(userName) != null) {
            throw new Fail("USER_NAME_EXISTS");
        }
        if (state.findUser(target) != null) {
            throw new Fail("ACCOUNT_EXISTS");
        }
        useCode("MNA_REGISTER", target, c.str("smsCode") != null ? c.str("smsCode") : c.str("code"));
        State.User u = target.contains("@") ? state.newUser(userName, null, target, password, c.lang)
                : state.newUser(userName, target, mail, password, c.lang);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userNo", u.userNo);
        m.put("userName", u.userName);
        return m;
    }

    private Object login(Call c) {
        State.User u;
        String type = c.required("memberLoginTypeEnum");
        if ("USERNAME_PASSWORD".equals(type)) {
            u = state.findUser(c.required("userName"));
            String password = c.required("loginPassword");
            if (u == null || !State.hash(u.salt, password).equals(u.passwordHash)) {
                throw new Fail("PASSWORD_ERROR");
            }
        } else if ("PHONE_SMS".equals(type)) {
            String target = contact(c.required("phoneNum"));
            u = state.findUser(target);
            if (u == null) {
                throw new Fail("ACCOUNT_NOT_EXIST");
            }
            useCode("PHONE_LOGIN", target, c.required("smsCode"));
        } else {
            throw new Fail("PARAM_ERROR");
        }
        String sessionId = state.token();
        state.sessions.put(sessionId, u.userNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sessionId", sessionId);
        m.put("userNo", u.userNo);
        m.put("company", u.company);
        m.put("position", u.position);
        m.put("realName", u.realName);
        m.put("memberAuthenticationStatus", "NONE");
        m.put("isFirstLogin", !u.loggedIn);
        m.put("userInfo", state.userInfo(u));
        m.put("statisticModel", state.statistic(u));
        u.loggedIn = true;
        return m;
    }

    private Object logout(Call c) {
        if (c.sessionId != null) {
            state.sessions.remove(c.sessionId);
        }
        return null;
    }

    /** A reset code while logged in goes only to the account's own phone or mail. */
    private Object sendOwn(String target, String own) {
        if (own == null || !own.equalsIgnoreCase(target)) {
            throw new Fail(target.contains("@") ? "MAIL_ERROR" : "PHONE_ERROR");
        }
        return issue("RESET_PASSWORD", own);
    }

    private Object changeWithPassword(Call c) {
        if (!State.hash(c.user.salt, c.required("oldPassword")).equals(c.user.passwordHash)) {
            throw new Fail("OLD_PASSWORD_ERROR");
        }
        state.setPassword(c.user, password(c, "newPassword"));
        return null;
    }

    private Object changeWithCode(Call c, String own, String code) {
        String password = password(c, "newPassword");
        useCode("RESET_PASSWORD", own, code);
        state.setPassword(c.user, password);
        return null;
    }

    /** Forgot password: {mobileNo or mail, smsCode or code, newPassword}, code from sendSmsCaptcha FORGET_PASSWORD. */
    private Object forgetPassword(Call c) {
        String target = contact(c.str("mobileNo") != null ? c.str("mobileNo") : c.required("mail"));
        String password = password(c, "newPassword");
        State.User u = state.findUser(target);
        if (u == null) {
            throw new Fail("ACCOUNT_NOT_EXIST");
        }
        useCode("FORGET_PASSWORD", target, c.str("smsCode") != null ? c.str("smsCode") : c.str("code"));
        state.setPassword(u, password);
        return null;
    }

    /** Deletes the account with its orders, motor models and custom bearings, and ends its sessions. */
    private Object cancelAccount(Call c) {
        String userNo = c.user.userNo;
        state.users.remove(userNo);
        state.dropSessions(userNo);
        state.orders.values().removeIf(o -> o.userNo.equals(userNo));
        return null;
    }

    private Object updateUserInfo(Call c) {
        if (c.body.isEmpty()) {
            throw new Fail("PARAM_ERROR");
        }
        for (String key : c.body.keySet()) {
            String value = c.str(key) == null ? "" : c.str(key);
            switch (key) {
                case "realName":
                    c.user.realName = value;
                    break;
                case "company":
                    c.user.company = value;
                    break;
                case "position":
                    c.user.position = value;
                    break;
                case "mail": {
                    if (!MAIL.matcher(value).matches()) {
                        throw new Fail("MAIL_ERROR");
                    }
                    State.User other = state.findUser(value);
                    if (other != null && other != c.user) {
                        throw new Fail("ACCOUNT_EXISTS");
                    }
                    c.user.mail = value.toLowerCase();
                    break;
                }
                default:
                    throw new Fail("PARAM_ERROR");
            }
        }
        return state.userInfo(c.user);
    }
}
