// Stand-in for the ad SDK's build-time annotation: marks a method whose calls a build step fills in
// from the @InvokeBy methods of the same methodId. Here the calls are written out by hand.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ForInvoker {

    String methodId();
}
