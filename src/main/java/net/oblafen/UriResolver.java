/*
 * Resolves a possibly relative URI string against a base URI and parses the result into an android
 * Uri. getUriIndices splits a string into its scheme, path, query and fragment boundaries. resolve
 * reads those boundaries from both strings to pick which prefix of the base to keep, and copies
 * that prefix and the relative part into one StringBuilder. removeDotSegments then collapses "."
 * and ".." segments in place, but only within the path span of that builder.
 */
package net.oblafen;

import android.net.Uri;
import android.text.TextUtils;

/**
 * URI相对路径解析类
 */
public final class UriResolver {

    /**
     * 返回 URI 各组成部分之间的分界下标：
     * {scheme 后的":"（无 scheme 时为 -1）, <path> 起点, <query> 起点, <fragment> 起点}。
     * 不存在的部分取其后一部分的起点；空字符串时第一个元素为 -1。
     */
    public static int[] getUriIndices(String uri) {
        int[] result = new int[4];
        if (TextUtils.isEmpty(uri)) {
            result[0] = -1;  //非 URI
            return result;
        }
        int length = uri.length();
        // The fragment starts at the first '#', and capping length there keeps the later searches
        // for '?' and ':' out of the fragment.
        int fragmentIndex = uri.indexOf('#');
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }
        int queryIndex = uri.indexOf('?');
        // A '?' after the '#' belongs to the fragment, so the query is empty and starts at length;
        // for example, "a#b?c" gives queryIndex 1.
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }
        int slashIndex = uri.indexOf('/');
        // A ':' counts as the scheme separator only if it comes before both the first '/' and the
        // query; in "a/b:c" the colon at 3 lies past the slash at 1, so schemeColon becomes -1.
        int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
        int schemeColon = uri.indexOf(':');
        if (schemeColon > schemeLimit) {
            schemeColon = -1;
        }
        int secondSlash = schemeColon + 2;
        //确定<path>的起点
        int pathStart;
        boolean hasAuthority = (secondSlash < queryIndex && uri.charAt(schemeColon + 1) == '/'
                && uri.charAt(secondSlash) == '/');
        if (hasAuthority) {  // authority starts with "//"
            pathStart = uri.indexOf('/', schemeColon + 3);
            pathStart = pathStart != -1 && pathStart <= queryIndex ? pathStart : queryIndex;
        } else {  // authority is empty
            // Without an authority the path begins right after the colon, or at 0 when there is no
            // scheme.
            pathStart = schemeColon + 1;
        }
        result[0] = schemeColon;
        result[1] = pathStart;
        result[2] = queryIndex;
        result[3] = length;
        return result;
    }

    /**
     * Edits url in place from pathStart up to pathEnd (exclusive), scanning one segment at a time
     * and shrinking pathEnd by every deletion. A ".." segment removes the segment before it, but
     * nothing before pathStart is ever deleted. For example, "/a/b/../c" becomes "/a/c", and
     * "/../x" becomes "/x".
     */
    public static String removeDotSegments(StringBuilder url, int pathStart, int pathEnd) {
        if (pathStart >= pathEnd) {
            return url.toString();
        } else if (url.charAt(pathStart) == '/') {
            pathStart++;  //忽略<path>最左边的"/"
        }

        int segmentStart = pathStart, segmentEnd = pathStart;
        // The <= lets the loop run once more at pathEnd, so the last segment, which has no
        // trailing '/', is also checked.
        while (segmentEnd <= pathEnd) {
            int nextSegmentStart;
            if (segmentEnd == pathEnd) {
                nextSegmentStart = segmentEnd;
            } else if (url.charAt(segmentEnd) == '/') {
                nextSegmentStart = segmentEnd + 1;
            } else {
                segmentEnd += 1;
                continue;
            }
            if (segmentEnd == segmentStart + 1 && url.charAt(segmentStart) == '.') {
                // "." 段：连同其后的 "/" 一起去除
                url.delete(segmentStart, nextSegmentStart);
                pathEnd -= (nextSegmentStart - segmentStart);
                // After the deletion the next segment begins where the removed one did, so
                // scanning resumes from there.
                segmentEnd = segmentStart;
            } else if (segmentEnd == segmentStart + 2 && url.charAt(segmentStart) == '.'
                    && url.charAt(segmentStart + 1) == '.') {
                // ".." 段：连同上一段一起去除
                int i = url.lastIndexOf("/", segmentStart - 2) + 1;
                // Clamping removeFrom to pathStart keeps a leading ".." from deleting anything
                // before the path.
                int removeFrom = i > pathStart ? i : pathStart;
                url.delete(removeFrom, nextSegmentStart);
                pathEnd -= (nextSegmentStart - removeFrom);
                segmentEnd = segmentStart = i;
            } else {
                segmentEnd += 1;
                segmentStart = segmentEnd;
            }
        }
        return url.toString();
    }

    /**
     * @param base 绝对路径
     * @param relative 相对路径
     */
    public static Uri resolve(String base, String relative) {
        String url;
        StringBuilder sb = new StringBuilder();
        if (base == null) {
            base = "";
        }
        if (relative == null) {
            relative = "";
        }
        int[] indices = getUriIndices(relative);

        // A relative string with its own scheme is taken as it is, and only its path is
        // normalised.
        if (indices[0] != -1) { //相对路径本身就是完整路径
            url = removeDotSegments(sb.append(relative), indices[1], indices[2]);
        } else { //判断相对路径的组成部分，进一步简化逻辑
            int[] cores = getUriIndices(base);
            // indices[3]==0 means the relative part holds at most a fragment, so the base is kept
            // up to its fragment. Otherwise, indices[2]==0 means it starts with a query, so the
            // base is kept up to its query.
            if (indices[3] == 0) {
                url = sb.append(base, 0, cores[3]).append(relative).toString();
            } else if (indices[2] == 0) {
                url = sb.append(base, 0, cores[2]).append(relative).toString();
            } else if (indices[1] != 0) {
                // With no scheme, a nonzero path start means the relative part begins with "//".
                // Only the base scheme and its ':' are kept, and the path offsets are shifted by
                // cores[0]+1.
                url = removeDotSegments(sb.append(base,0,cores[0]+1).append(relative),
                        indices[1]+cores[0]+1,indices[2]+cores[0]+1);
            } else if (relative.charAt(indices[1]) == '/') {
                // An absolute path keeps the base scheme and authority, everything before
                // cores[1].
                url = removeDotSegments(sb.append(base, 0, cores[1]).append(relative),
                        cores[1], indices[2] + cores[1]);
            } else if (cores[0] + 2 < cores[1] && cores[1] == cores[2]) {
                url = removeDotSegments(sb.append(base, 0, cores[1]).append('/').append(relative),
                        cores[1], indices[2] + cores[1] + 1);
            } else {
                int end = base.lastIndexOf('/',cores[2]-1);
                end = end == -1 ? cores[1] : end+1;
                url = removeDotSegments(sb.append(base, 0, end).append(relative), cores[1], end + indices[2]);
            }
        }
        return Uri.parse(url);
    }
}
