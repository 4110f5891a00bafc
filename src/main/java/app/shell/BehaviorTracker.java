/*
 * Tracks app usage, meaning online seconds and timestamps of recording events, in a serialized
 * model file and sends it to the server once an hour has passed since the last upload. The
 * singleton loads the model on first access. Lifecycle callbacks and recordSoundEvent call
 * accumulateOnlineDuration, save the model, then call uploadIfDue, which calls upload when the
 * hour is up. A successful response clears the counters and stamps the upload time, and the model
 * is saved after every response.
 */
package app.shell;

import android.app.Activity;

import com.tellabex.emdoctor.model.YtdBehaviorModel;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDListUtils;

import androidx.biometric.ResponseCallback;
import app.net.HttpClient;
import app.util3.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BehaviorTracker {

    /**
     * Set by the constructor, so it stays null until the singleton is first built; the lifecycle
     * tracker reads it only after touching the holder.
     */
    public static String filePath;
    /**
     * Start of the interval not yet added to onlineDuration; it is reset on foreground entry, on
     * each accumulation and after a successful upload.
     */
    public static long lastTickTime;

    public final YtdBehaviorModel behavior;
    public boolean isRecording;

    public BehaviorTracker() {
        isRecording = false;
        filePath = ContextUtil.getContext().getFilesDir().getAbsolutePath() + File.separator + "behaviorbean";
        ObjectInputStream in = null;
        Object obj = null;
        try {
            in = new ObjectInputStream(new FileInputStream(filePath));
            obj = in.readObject();
        } catch (Exception e) {
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        // Any read failure, a missing file included, or a stored object of another type yields a
        // fresh model stamped with the current time, so its first upload falls due an hour later.
        if (obj instanceof YtdBehaviorModel) {
            behavior = (YtdBehaviorModel) obj;
        } else {
            YtdBehaviorModel model = new YtdBehaviorModel();
            model.setUploadTime(System.currentTimeMillis());
            model.setSoundRecording(new ArrayList<>());
            model.setDownShareReport(new ArrayList<>());
            behavior = model;
        }
    }

    /**
     * 记录一次录音事件
     */
    public void recordSoundEvent() {
        if (!isRecording) return;
        YtdBehaviorModel model = behavior;
        List<Long> list =  model.getSoundRecording();
        long now = System.currentTimeMillis();
        list.add(now);
        accumulateOnlineDuration();
        CommonUtils.saveBehaviorModel(filePath, model);
        uploadIfDue();
    }

    /**
     * 到上传时间间隔
     */
    public void uploadIfDue() {
        long upload = behavior.getUploadTime();
        if (0 == upload) return;
        // Uploads only when at least 3,600,000 ms have passed; for example, 3,599,999 ms after the
        // stamp it returns.
        if (System.currentTimeMillis() - upload < 60 * 60 * 1000) return;
        upload();
    }

    /**
     * 更新app在线时长
     */
    public void accumulateOnlineDuration() {
        long now = System.currentTimeMillis();
        long duration = now - lastTickTime;
        lastTickTime = now;
        YtdBehaviorModel model = behavior;
        long prevDuration = model.getOnlineDuration();
        // Integer division drops the fraction: 2,500 ms adds 2 s, and the 500 ms is lost because
        // lastTickTime has already moved on.
        model.setOnlineDuration(prevDuration + duration / 1000);
    }

    /**
     * 上传缓存
     */
    public void upload() {
        HashMap map = new HashMap();
        HashMap opMap = new HashMap();
        YtdBehaviorModel model =  behavior;
        long duration = model.getOnlineDuration();
        if (duration > 0L) opMap.put("MNA_ONLINE_DURATION", duration);
        List list = model.getSoundRecording();
        if (!YTDListUtils.isEmpty(list)) opMap.put("MNA_SOUND_RECORDING", list);
        list = model.getDownShareReport();
        if (!YTDListUtils.isEmpty(list)) opMap.put("MNA_DOWNLOAD_SHARE_REPORT", list);
        // Only non-empty entries are sent; with nothing to report no request is made and
        // uploadTime stays as it was.
        if (opMap.isEmpty()) return;
        map.put("operationEvent", opMap);
        HttpClient hc = HttpClient.getInstance();
        Activity pa = ActivityStack.getInstance().getTopActivity();
        ResponseCallback oc = new ResponseCallback(2) {
            @Override
            public void onResult(Map resp, boolean success) {
            if (success) {
                lastTickTime = System.currentTimeMillis();
                YtdBehaviorModel model = behavior;
                model.setUploadTime(lastTickTime);
                model.setOnlineDuration(0L);
                model.getSoundRecording().clear();
                model.getDownShareReport().clear();
            }
            String filePath = BehaviorTracker.filePath;
            YtdBehaviorModel model = behavior;
            CommonUtils.saveBehaviorModel(filePath, model);
        }
        };
        hc.post(pa, "portal/motorNoiseAnalyzer/service/member/saveOperationEvent", map, oc);
    }

    public static final class BehaviorSingletonHolder {
        public static final BehaviorTracker INSTANCE = new BehaviorTracker();
    }

}
