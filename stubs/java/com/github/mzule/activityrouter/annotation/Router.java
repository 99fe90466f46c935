// Stand-in for ActivityRouter 1.2.x (not served here): marks an activity with its route keys. The
// route table it would produce is committed (RouterMapping_app), so nothing reads this at run time.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default "";
}
