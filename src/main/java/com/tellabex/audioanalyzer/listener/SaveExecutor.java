/*
 * Lets a receiver either save to a given path or cancel the save.
 */
package com.tellabex.audioanalyzer.listener;

public interface SaveExecutor {
    void onExecutor(String savePath);

    void onCancel();
}
