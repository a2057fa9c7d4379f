// Stand-in for the vendor's annotation (not to be had here): only what Account uses.
package com.mileren.annotation.pojo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SpaceClass {
}
