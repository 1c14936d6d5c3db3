/*
 * Contract for components that own an object graph and inject targets through it.
 */
package com.dalbenex.app.inject;

import dagger.ObjectGraph;

public interface ObjectGraphHolder {
	void inject(Object target);

	ObjectGraph getGraph();
}
