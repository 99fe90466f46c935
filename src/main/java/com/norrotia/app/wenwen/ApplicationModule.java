/*
 * Declares an ActivityRouter module named "app"; the class carries only this annotation and no
 * members.
 */
package com.norrotia.app.wenwen;

import com.github.mzule.activityrouter.annotation.Module;

@Module("app")
public class ApplicationModule {
}
