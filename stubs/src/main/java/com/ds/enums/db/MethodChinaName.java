// Stand-in for the platform's MethodChinaName annotation: the Chinese name of a class or method.
package com.ds.enums.db;

public @interface MethodChinaName {
    String cname() default "";

    String imageClass() default "";
}
