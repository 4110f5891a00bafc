/*
 * Bolts continuation that, depending on kind, either notifies a document download listener and
 * clears the cache, or hands a motor parameter model back to its input activity. The context and
 * param objects are cast according to kind, so each caller must pass the matching types.
 */
package app.shell;

import app.dispatch.CompletionCallback;
import bolts.Continuation;
import bolts.Task;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;

public final class TaskAction implements Continuation {
    public final Object context;
    public final Object param;
    public final int kind;

    public TaskAction(int kind, Object context, Object param) {
        this.kind = kind;
        this.context = context;
        this.param = param;
    }

    @Override
    public Object then(Task scheduler) {
        switch (kind) {
            case 0: {
                DocumentCache cacheHandler = (DocumentCache) context;
                DocumentCache.CacheListener cacheListener = (DocumentCache.CacheListener) param;
                if (null != cacheListener) {
                    // The listener must also implement CompletionCallback or the cast throws. It
                    // is told before the cache is cleared, so it still sees the cached values.
                    CompletionCallback proc1 = (CompletionCallback) cacheListener;
                    // 仅等待任务锁释放, 不在锁内回调
                    scheduler.isCompleted();
                    proc1.onDownloadFinished();
                }
                cacheHandler.cache.clear();
                return null;
            }
            default: {
                YtdInputMotorParameterActivity proc1 = (YtdInputMotorParameterActivity) context;
                YtdMotorParameterModel result = (YtdMotorParameterModel) param;
                proc1.finishWithResult(result);
                return null;
            }
        }
    }
}
