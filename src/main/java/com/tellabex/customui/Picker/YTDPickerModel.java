/*
 * Pairs the text a picker shows with the value it stands for; both stay null until their setters
 * run.
 */
package com.tellabex.customui.Picker;

/**
 * 选择器选项：显示名称与取值
 */
public class YTDPickerModel {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
