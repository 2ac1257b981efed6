// Stand-in for the ad SDK's build-time annotation: names the @ForInvoker method that calls this one.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InvokeBy {

    Class<?> invokerClass();

    String methodId();
}
