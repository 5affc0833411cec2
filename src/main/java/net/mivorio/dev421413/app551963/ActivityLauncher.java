/*
 * Hands screens to AdManager.launch, each wrapped in an IntentLauncher. start passes a ready
 * intent. startByName resolves a class under the application package: an Activity subclass is
 * launched the same way, and any other class is instantiated so that its runIntent methods can be
 * called.
 */
package net.mivorio.dev421413.app551963;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void start(Activity context, Intent intent) {

        AdManager.getInstance();
        AdManager.launch(context, new IntentLauncher(context, intent));
    }
    public static void startByName(Activity context, String packageName, String activityName) {
        Object instance = null;
        // The class name is the application package, a dot, then the given suffix: package a.b
        // with suffix c.Main gives a.b.c.Main; activityName only appears in the warning.
        String name = context.getPackageName() + "." + packageName;
        try {
            Class<?> clazz = Class.forName(name);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(context, clazz);
                // CLEAR_TOP finishes any activities above an existing instance of the target, so
                // it comes back to the top instead of stacking a copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdManager.getInstance();
                AdManager.launch(context, new IntentLauncher(context, intent));
            }
            else {
                // Non-activity classes need an accessible no-argument constructor; when
                // instantiation or access fails, nothing happens and nothing is logged.
                instance = clazz.newInstance();
                Method[] methods = clazz.getDeclaredMethods();
                for (Method method : methods) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            // Each declared method named runIntent gets the activity as its only
                            // argument, and exceptions thrown inside it are dropped.
                            method.invoke(instance, context);
                        }
                        catch (InvocationTargetException ignored) { }
                    }
                }
            }
        }
        catch(ClassNotFoundException e) {
            String msg = "Unknown class '" + name + "' for '" + activityName + "' activity.";
            Log.w("ActivityLauncher", msg);
        }
        catch(InstantiationException ignored) { }
        catch(IllegalAccessException ignored) { }
    }
}
