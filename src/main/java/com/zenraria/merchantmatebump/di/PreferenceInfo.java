/*
 * Runtime-retained javax.inject qualifier that selects one of several same-typed bindings for
 * injection.
 */
package com.zenraria.merchantmatebump.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
