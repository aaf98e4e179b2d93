/*
 * Reads a text file from the app's assets into one string. Lines are joined with no separator
 * because readLine strips line breaks. If an IOException occurs, the result holds only what was
 * read before the failure, which may be empty.
 */
package com.ixdetia.health.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {

        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // The reader is closed automatically, and InputStreamReader decodes with the platform
        // default charset.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
