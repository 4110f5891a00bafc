package app.http;

import httpcore.Headers;

import java.io.IOException;

import streams.BufferedSource;

/** 从包装流解析头部的解析器 */
public final class HeadersReader {

    //region 字段
    public final BufferedSource source;
    public long remainingLimit;
    //endregion

    //region 构造
    /**
     * @param source 源字节流
     */
    public HeadersReader(BufferedSource source) {
        this.source = source;
        // Total header budget of 262,144 characters (256 × 1024), shared across every line this
        // reader reads.
        this.remainingLimit = 256 * 1024;
    }
    //endregion

    //region 功能
    /** 读取头部键值对。
     * @return 头部对象。
     * @throws IOException 读取失败时
     */
    public Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        for (;;) {
            String line = source.readLine(remainingLimit);
            // Each line's length is taken off the budget before the next readLine call.
            remainingLimit -= line.length();
            // 读取到空行时 结束.
            if (line.length() == 0) break;
            builder.add(line);
        }
        return builder.build();
    }
    //endregion

}
