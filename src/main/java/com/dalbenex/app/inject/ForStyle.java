package com.dalbenex.app.inject;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the Context of a child graph (the activity or service that built it), whose theme
 * views are inflated with.
 */
@Qualifier @Retention(RUNTIME)
public @interface ForStyle {
}
