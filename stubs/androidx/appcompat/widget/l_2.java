/*
 * Stand-in for ExoPlayer's FormatHolder (not on the class path), under the name
 * app/util3/CommonUtils.readData gives it. No member is called. No class of this name exists in
 * appcompat.
 */
package androidx.appcompat.widget;

/**
 * This class is empty, whereas ExoPlayer's FormatHolder holds a format field.
 */
public final class l_2 {
}
