/*
 * Small shared helpers: a null-or-empty string test, a quiet class lookup, dp-to-pixel conversion
 * and reflective JSON serialization.
 */
package com.prirarel;

import android.content.Context;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Ut
{
    public static String deCode(String s)
    {
        // Returns its argument unchanged.
        return s;
    }

    public static boolean isStringEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    public static Class<?> getCls(ClassLoader loader, String name)
    {
        try
        {
            // Runs static initializers; any failure, including linkage errors, gives null instead
            // of a throw.
            return Class.forName(name, true, loader);
        }
        catch (Throwable e)
        {
            return null;
        }
    }

    public static int dip2px(Context context, float dp)
    {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values, so 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String toJson(Object obj)
    {
        return toJsonObject(obj).toString();
    }

    private static JSONObject toJsonObject(Object obj)
    {
        JSONObject json = new JSONObject();
        try
        {
            for (Field f : obj.getClass().getDeclaredFields())
            {
                // Static fields are skipped, so constants don't enter the output.
                if (Modifier.isStatic(f.getModifiers()))
                {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(obj);
                boolean plain = v == null || v instanceof String || v instanceof Number || v instanceof Boolean;
                // Strings, numbers, booleans and nulls go in as they are; any other value is
                // serialized recursively through its own fields.
                json.put(f.getName(), plain ? v : toJsonObject(v));
            }
        }
        catch (Exception e)
        {
            // A failure stops the walk and returns the fields gathered so far.
            e.printStackTrace();
        }
        return json;
    }
}
