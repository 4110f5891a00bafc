/*
 * Detects phone shakes from accelerometer samples, and also builds a list of selectable server and
 * payment environments and picks the server entry that matches the stored base URL. Callers
 * construct it with an activity, then call registerSensor, after which the sensor service delivers
 * samples to onSensorChanged. Shake detection keeps its state in the timing and axis fields.
 * Samples are taken at most every 100 ms, and a strong sample counts toward a shake. Three counted
 * samples more than a second after the last shake record a new one. Half a second without a strong
 * sample resets the count.
 */
package app.shell;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tellabex.customui.Picker.YTDPickerModel;
import com.tellabex.tools.YTDPrefUtil;

import java.util.ArrayList;

public final class ShakeDetector implements SensorEventListener {
    public Activity activity;
    public SensorManager sensorManager;
    public Sensor accelerometer;

    /**
     * Starting at -1 makes the first comparison against a sum of -3. Because lastSampleTime starts
     * at 0, the first sample also sees a huge interval, so its speed is tiny and it only seeds
     * these values.
     */
    public float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f; // 上次检测时加速度
    public long lastSampleTime;
    public long lastShakeTime;
    /**
     * Time of the last sample above the speed threshold; more than 500 ms without one resets
     * shakeCount.
     */
    public long lastMotionTime;
    public int shakeCount = 0; // 摇晃计数
    public int eventCount = 0;

    public final ArrayList environments;
    public final YTDPickerModel selectedEnvironment;

    // 摇晃监听回调接口
    public interface ShakeCallback {
    }
    public ShakeCallback shakeListener;

    public boolean shakeActive = false;

    public ShakeDetector(Activity activity) {
        this.activity = activity;

        environments = new ArrayList();
        YTDPickerModel ytdPickerModelDev = new YTDPickerModel();
        ytdPickerModelDev.setName("开发环境");
        ytdPickerModelDev.setCode("http://10.136.101.90:8094/");
        YTDPickerModel ytdPickerModelAliyunTest = new YTDPickerModel();
        ytdPickerModelAliyunTest.setName("阿里云测试");
        ytdPickerModelAliyunTest.setCode("http://203.0.113.10:8094/");
        YTDPickerModel ytdPickerModelTest = new YTDPickerModel();
        ytdPickerModelTest.setName("测试环境");
        ytdPickerModelTest.setCode("http://10.136.101.103:8094/");
        YTDPickerModel ytdPickerModelDemo = new YTDPickerModel();
        ytdPickerModelDemo.setName("演示环境");
        ytdPickerModelDemo.setCode("http://10.136.101.90:8094/");
        YTDPickerModel ytdPickerModelOfficial = new YTDPickerModel();
        ytdPickerModelOfficial.setName("正式环境");
        ytdPickerModelOfficial.setCode("https://service.example/");
        YTDPickerModel ytdPickerModelDevAlipay = new YTDPickerModel();
        ytdPickerModelDevAlipay.setName("沙箱支付");
        ytdPickerModelDevAlipay.setCode("SANDBOX");
        YTDPickerModel ytdPickerModelOfficialAlipay = new YTDPickerModel();
        ytdPickerModelOfficialAlipay.setName("正式支付");
        ytdPickerModelOfficialAlipay.setCode("ONLINE");
        environments.add(ytdPickerModelDev);
        environments.add(ytdPickerModelAliyunTest);
        environments.add(ytdPickerModelTest);
        environments.add(ytdPickerModelDemo);
        environments.add(ytdPickerModelOfficial);
        environments.add(ytdPickerModelDevAlipay);
        environments.add(ytdPickerModelOfficialAlipay);

        String searchBaseUrl = YTDPrefUtil.getString("MOTOR_NOISE_ANALYZER_BASE_URL");
        // An empty stored value falls back to the production entry's code.
        searchBaseUrl = (TextUtils.isEmpty(searchBaseUrl)) ? "https://service.example/" : searchBaseUrl;
        // 只在服务器地址中查找, 跳过最后两个支付选项
        YTDPickerModel found = null;
        // Stops two short of the end so the two payment entries are never matched. Where codes
        // repeat the earlier entry wins, and no match leaves selectedEnvironment null.
        for (int i = 0; i < environments.size() - 2; i++) {
            YTDPickerModel candidate = (YTDPickerModel) environments.get(i);
            if (searchBaseUrl.equals(candidate.getCode())) {
                found = candidate;
                break;
            }
        }
        selectedEnvironment = found;

        shakeListener = new ShakeCallback() {
        };


        ViewGroup layout = (ViewGroup)activity.findViewById(android.R.id.content);
        if (layout.getChildCount() > 0) {
            ViewGroup viewGroup = (ViewGroup)layout.getChildAt(0);
            if (viewGroup != null) {
                viewGroup.setOnClickListener(v -> { });
            }}
    }

    public void registerSensor() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // A refused registration unregisters the listener and throws; a missing sensor service
            // throws as well.
            if (!sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)) {
                sensorManager.unregisterListener(this, accelerometer);
                throw new UnsupportedOperationException("Accelerometer not supported");
            }
        } else {
            throw new UnsupportedOperationException("Sensors not supported");
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastMotionTime > 500) {
            shakeCount = 0;
            if (null != shakeListener && shakeActive) {
                shakeActive = false;
            }
        }
        long timeInterval = currentTime - lastSampleTime; // 间隔时间
        if (timeInterval > 100) { // 检测时间的阀值
            // 摇晃幅度
            float speed = Math.abs(values[0] + values[1] + values[2] - lastX - lastY - lastZ) / timeInterval * 10000.0f;
            if (speed > 2000.0f) { // 摇晃频率
                if (null != shakeListener && !shakeActive) {
                    shakeActive = true;
                }
                // 摇晃计数
                if (++shakeCount >= 3) {
                    // A shake is recorded only if more than 1000 ms have passed since the last
                    // one; otherwise the count keeps rising and the next strong sample tries
                    // again.
                    if (currentTime - lastShakeTime > 1000) { // 间隔至少1秒钟的时间的事件才为有效事件
                        lastShakeTime = currentTime;
                        shakeCount = 0;
                    }
                }
                lastMotionTime = currentTime;
            }
            lastSampleTime = currentTime;
            lastX = values[0];
            lastY = values[1];
            lastZ = values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
}
