package com.dalbenex.app.inject;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the application Context bound by the root graph.
 */
@Qualifier @Retention(RUNTIME)
public @interface ForApplication {
}
