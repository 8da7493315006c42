/*
 * Static slots for the house-ad answer: a status, an image URL and an app package. Each stays null
 * until something fills it.
 */
package com.bc.generalknowledgequiz.Util;

public class AppConstant {
    public static String STATUS;
    public static String IMGSRC;
    public static String LINK;
}
