package com.tellabex.tools;

public class YTDURLConstant {

    //----------------------------Algorithm----------------------------------
    //Scheme Calculating Web Page
    public static final String LOCAL_URL_SCHEME_CALCULATING = "file:///android_asset/CalculatingAnim/YTDCalculateProgressTop.html";
    //Scheme Map Output
    public static final String LOCAL_URL_OUTPUT_MAP = "file:///android_asset/ContourPlots/mapResult.html";
    //Scheme BarChart Output
    public static final String LOCAL_URL_OUTPUT_BAR_CHART = "file:///android_asset/BarChart/bar.html";
    //Scheme BarChart3D Output
    public static final String LOCAL_URL_OUTPUT_BAR3D = "file:///android_asset/Bar3DChart/vibNoiseResult.html";
    //Scheme MultiAxisCurve Output
    public static final String LOCAL_URL_OUTPUT_MULTI_AXIS_CURVE = "file:///android_asset/MultiAxisDiagram/multiAxisCurveResult.html";
    //Scheme NoiseMap Output
    public static final String LOCAL_URL_OUTPUT_NOISE_MAP = "file:///android_asset/WaterfallChart/noiseMap.html";

    //----------------------------New Laminate------------------------------------
    //New Laminate Web Page
    public static final String LOCAL_URL_NEW_LAMINA = "file:///android_asset/FemModel/femModel.html";

    //----------------------------Import New Laminate-----------------------
    //Import Laminate Web Page
    public static final String LOCAL_URL_IMPORT_LAMINA = "file:///android_asset/FemModel2/femModel.html";


    //----------------------------Others----------------------------------
    public final static String WEB_URL_EASIMOTOR_ONLINE = "https://online.motordesign.example/";


}
