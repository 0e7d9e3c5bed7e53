package net.jalvivia.xray.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.jalvivia.xray.junit5.XrayExtension;

import org.junit.jupiter.api.extension.ExtendWith;

/**
 * Links a test method to an Xray test id; {@link #upload()} tells whether its result should be uploaded.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@ExtendWith(XrayExtension.class)
public @interface Xray {
    String value();

    /**
     * Published as the string "true" or "false"; false keeps the test id but asks that the result
     * not be uploaded.
     */
    boolean upload() default true;
}
