/*
 * Converts a bolts Task outcome into a ResultListener notification or, for any selector outside
 * 0–16, into a payment-result callback. Selectors 0, 1, 3, 5, 11 and 14 check for faults: on
 * failure they log the error, report false and yield FALSE, and on success they yield TRUE without
 * notifying. Selector 13 reports true unless the List result contains FALSE, and the other
 * numbered selectors forward a Boolean result. The default branch reads a Map result, takes the
 * value under "resultStatus" and maps it to onSuccess, onCancel or onFailed of a
 * PayLauncher.AlipayCallback.
 */
package app.dispatch;

import android.text.TextUtils;

import app.net.ResultListener;
import com.tellabex.tools.log.YTDLog;
import pay.gateway.PayLauncher;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 将 Task 结果转换为布尔回调，并处理支付结果。
 */
public final class PayResultHandler implements bolts.Continuation {

    /**
     * Chosen once in the constructor. Values 0 to 16 select listener behaviour, and all other
     * values, negatives included, select the payment-callback branch.
     */
    private final int selector;
    /**
     * Holds a ResultListener or null for selectors 0–16, and a PayLauncher.AlipayCallback or null
     * otherwise. The wrong type throws ClassCastException when then() runs.
     */
    private final Object target;

    public PayResultHandler(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object then(bolts.Task scheduler) {
        switch (selector) {
            case 0: {
                ResultListener listener = (ResultListener) this.target;
                // The result is not read on this path, so the antecedent may produce any type. On
                // success the listener stays silent, and only the returned TRUE signals the
                // outcome to a later continuation.
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 1: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 2: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    // scheduler.getResult() must be a non-null Boolean here, or unboxing or the cast
                    // throws.
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 3: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 4: {
                ResultListener listener = (ResultListener) this.target;
                // Expects the antecedent to have succeeded: isFaulted() is not checked, and a
                // faulted task has no Boolean to unbox.
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 5: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 6: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 7: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 8: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 9: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 10: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 11: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 12: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 13: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    // Example: [TRUE, TRUE] reports true, [TRUE, FALSE] reports false, and an
                    // empty list reports true since it holds no FALSE. A result that is not a List
                    // throws ClassCastException.
                    listener.onResult(!((List) scheduler.getResult()).contains(Boolean.valueOf(false)));
                }
                return null;
            }
            case 14: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 15: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 16: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            default: {
                PayLauncher.AlipayCallback alipayCallback = (PayLauncher.AlipayCallback) this.target;
                // scheduler.getResult() must be a Map or null. Values stored under the three keys must be
                // Strings, or the casts throw ClassCastException.
                Map map = (Map) scheduler.getResult();
                // Starts as null and stays null if the map is null or has no "resultStatus" key.
                // When the callback is non-null, a switch on a null String then throws
                // NullPointerException, so the antecedent must supply that key.
                String status = null;
                if (map != null) {
                    // Every key is assigned to a String, so a map with a non-String key throws
                    // ClassCastException here. TextUtils.equals treats a null key safely and
                    // simply matches none of the three names.
                    for (String key : (Set<String>) map.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            status = (String) map.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            String result = (String) map.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            String memo = (String) map.get(key);
                        }
                    }
                }
                // A null callback skips the status switch entirely. In that case a missing status
                // causes no exception and the step just yields null.
                if (alipayCallback != null) {
                    switch (status) {
                        case "4000":
                            // 该状态不触发任何回调
                            break;
                        case "6001":
                            alipayCallback.onCancel();
                            break;
                        case "6003":
                            alipayCallback.onFailed();
                            break;
                        case "9000":
                            alipayCallback.onSuccess();
                            break;
                        // Any status string not listed above, for example "1234", lands here and
                        // is reported as failure, the same as "6003".
                        default:
                            alipayCallback.onFailed();
                            break;
                    }
                }
                // Yields null whatever the status, so a chained task cannot learn the payment
                // outcome from this step's result.
                return null;
            }
        }
    }
}
