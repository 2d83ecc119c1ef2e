/*
 * A runtime-retained qualifier that keeps apart bindings of the same type.
 */
package com.zenraria.merchantmatebump.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiInfo {
}
